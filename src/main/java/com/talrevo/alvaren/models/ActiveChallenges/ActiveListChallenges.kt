/*
 * Gson model for one active challenge entry, linking its challenge id and team user id to its goal
 * and button details.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing an entry also serializes its goal, which is written as JSON text through
 * writeReplace. A non-null ButtonActiveChallenge must itself be Serializable, or writing the entry
 * fails.
 */
data class ActiveListChallenges(

    @SerializedName("ChallengeId")
    var challengeId: Long?,

    @SerializedName("Goal")
    var activeGoalChallenge: ActiveGoalChallenge?,

    @SerializedName("Buttons")
    var buttonActiveChallenge: ButtonActiveChallenge?,

    @SerializedName("AllowRewardData")
    var allowRewardData: Int?,

    @SerializedName("TeamUserId")
    var teamUserId: Long?

) : Serializable
