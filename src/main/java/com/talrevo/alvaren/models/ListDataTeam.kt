/*
 * Holds one team entry as Gson reads it from JSON, with each property bound to a JSON key through
 * its SerializedName annotation. Nearly every flag arrives as a nullable String, and only the
 * one-time-goal flag is an Int. The Goal, Donations, Button and Team keys fill nested model
 * objects. Implementing Serializable lets a whole entry, nested objects included, be written
 * through Java serialization.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing the parse. The "0" default on isPaymentPause applies when Kotlin code calls the
 * constructor. Gson can build this class without any constructor, since there is no no-arg one,
 * and then a missing IsPaymentPause stays null. Java serialization of an entry throws
 * NotSerializableException unless every non-null nested object is itself Serializable. As a data
 * class, equals, hashCode and copy cover all these properties, nested objects included.
 */
data class ListDataTeam(@SerializedName("IsGoalOneTimeAndAchivedOrOver")
                               var isGoalOneTimeAndAchivedOrOver: Int?,
                               @SerializedName("Label1")
                               var label1: String?,
                               @SerializedName("Label2")
                               var label2: String?,
                               @SerializedName("Goal")
                               var listDataGoals: ListDataGoals?,
                               @SerializedName("IsPaymentPause")
                               var isPaymentPause: String? = "0",
                               @SerializedName("IsDeviceError")
                               var isDeviceError: String?,
                               @SerializedName("IsGamePublic")
                               var isGamePublic: String?,
                               @SerializedName("IsArchived")
                               var isArchived: String?,
                               @SerializedName("CanDelete")
                               var canDelete: String?,
                               @SerializedName("IsDeleted")
                               var isDeleted: String?,
                               @SerializedName("IsGamePause")
                               var isGamePause: String?,
                               @SerializedName("IsGoalAchieved")
                               var isGoalAchieved: String?,
                               @SerializedName("IsOrganizationHiddenInApp")
                               var isOrganizationHiddenInApp: String?,
                               @SerializedName("CanEditFrequency")
                               var canEditFrequency: String?,
                               @SerializedName("IsTeamGoalAverage")
                               var isTeamGoalAverage: String?,
                               @SerializedName("CanEditCharity")
                               var canEditCharity: String?,
                               @SerializedName("CanEdit")
                               var canEdit: String?,
                               @SerializedName("Route")
                               var route: String?,
                               @SerializedName("IsShowCard")
                               var isShowCard: String?,
                               @SerializedName("IsPledgeSet")
                               var isPledgeSet: String?,
                               @SerializedName("Donations")
                               var donation: Donations?,
                               @SerializedName("Button")
                               var button: com.talrevo.alvaren.models.LeaderBoardModel.Buttons?,
                               @SerializedName("Team")
                               var team: TeamData?) : Serializable
