/*
 * Describes one challenge as read by Gson: a label, its ids, a joined flag, three tab payloads and
 * a goal, each under its capitalised JSON key.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * IsJoined is held as text, not a Boolean; Gson does not enforce Kotlin non-null types, so an
 * absent key can still leave a field null.
 */
data class ChallengeDetails(
    @SerializedName("Label")
    var label: String,
    @SerializedName("ChallengeId")
    var ChallengeId: Long,
    @SerializedName("IsJoined")
    var IsJoined: String,
    @SerializedName("PersonGameId")
    var PersonGameId: Long,
    @SerializedName("TeamId")
    var TeamId: Long,
    @SerializedName("Tab1")
    var tab1: Tab1,
    @SerializedName("Tab2")
    var tab2: Tab2,
    @SerializedName("Tab3")
    var tab3: Tab3,
    @SerializedName("Goal")
    var goal: Goal
): Serializable
