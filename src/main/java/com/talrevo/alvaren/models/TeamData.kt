/*
 * Holds one team's record as Gson reads it from JSON, each property bound to the capitalized key
 * named in its annotation.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Flags such as IsOpen and IsOwner are String?, so callers compare text values, not booleans.
 */
data class TeamData(

    @SerializedName("TeamUserId") var teamUserId: String?,
    @SerializedName("TeamId") var teamId: String?,
    @SerializedName("IsOpen") var isOpen: String?,
    @SerializedName("IsOwner") var isOwner: String?,
    @SerializedName("IsTeamPublic") var isTeamPublic: String?,
    @SerializedName("IsMember") var isMember: String?,
    @SerializedName("Name") var name: String?,
    @SerializedName("IsAdmin") var isAdmin: String?,
    @SerializedName("Description") var description: String?

) : Serializable
