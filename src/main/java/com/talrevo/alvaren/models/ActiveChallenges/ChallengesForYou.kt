/*
 * Pairs a heading label with its challenge entries; an absent Challenges key yields null rather
 * than an empty list.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChallengesForYou(
    @SerializedName("Label")
    var label: String?,
    @SerializedName("Challenges")
    var challengesChallengesForYou: List<ChallengesChallengesForYou>?
): Serializable
