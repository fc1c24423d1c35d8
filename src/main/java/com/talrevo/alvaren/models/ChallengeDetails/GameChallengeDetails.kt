/*
 * Holds one game challenge's details as Gson reads them from JSON, each property bound to the key
 * named in its SerializedName annotation. Every property is nullable, and flags such as CanEdit,
 * IsTeamChallenge or AlreadyJoined are held as strings, not booleans, while the start and end
 * dates are Long values.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization writes every property, including a non-null achieveByOneActivity, so
 * AchieveByOneActivity must be Serializable too or writing fails with NotSerializableException.
 */
data class GameChallengeDetails(
    @SerializedName("Name") var name: String?,
    @SerializedName("ChallengeId") var challengeid: Long?,
    @SerializedName("GameId") var gameid: Int?,
    @SerializedName("Definition") var definition: String?,
    @SerializedName("CanEdit") var canedit: String?,
    @SerializedName("CanEditCharity") var caneditcharity: String?,
    @SerializedName("Route") var route: String?,
    @SerializedName("DynamicLink") var dynamiclink: String?,
    @SerializedName("ChallengeStartDt") var challengeStartDt: Long?,
    @SerializedName("ChallengeEndDt") var challengeEndDt: Long?,
    @SerializedName("IsTeamChallenge") var isTeamChallenge: String?,
    @SerializedName("IsTeamGoalAverage") var isTeamGoalAverage: String?,
    @SerializedName("CanEditFrequency") var canEditFrequency: String?,
    @SerializedName("AlreadyJoined") var alreadyJoined: String?,
    @SerializedName("PersonGameId") var PersonGameId: Long?,
    @SerializedName("AutoRedirectLogActivity") var AutoRedirectLogActivity: Int?,
    @SerializedName("AchieveByOneActivity") var achieveByOneActivity: AchieveByOneActivity?,
    @SerializedName("GameMessage") var gameMessage: String?,
) : Serializable {
}
