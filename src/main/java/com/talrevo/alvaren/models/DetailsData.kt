/*
 * Carries permission flags, labels, a photo, goals, donations, and member and button lists that
 * Gson maps from JSON keys via @SerializedName; all properties are nullable, so absent keys stay
 * null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Is and Can flags are typed as strings, not booleans; serializing an instance also needs
 * GoalsCreateTeam, DonationCreate, TeamMembers and Buttons to be serializable.
 */
data class DetailsData(
    @SerializedName("IsOpen")
    var isOpen: String?,

    @SerializedName("IsTeamPublic")
    var isTeamPublic: String?,

    @SerializedName("CanEdit")
    var canEdit: String?,

    @SerializedName("CanDelete")
    var canDelete: String?,

    @SerializedName("IsAdmin")
    var isAdmin: String?,

    @SerializedName("IsOwner")
    var isOwner: String?,

    @SerializedName("IsMember")
    var isMember: String?,

    @SerializedName("Photo")
    var photo: String?,

    @SerializedName("Label1")
    var label1: String?,

    @SerializedName("Label2")
    var label2: String?,

    @SerializedName("Label3")
    var label3: String?,

    @SerializedName("Goals")
    var goals: GoalsCreateTeam?,

    @SerializedName("Donations")
    var donations: DonationCreate?,

    @SerializedName("TeamMembers")
    var teamMembers: List<TeamMembers>?,

    @SerializedName("Buttons")
    var buttons: List<Buttons>?

) : Serializable
