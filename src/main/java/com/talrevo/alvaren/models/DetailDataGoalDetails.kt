/*
 * Carries goal-detail values that Gson reads from JSON, each property bound to its capitalized key
 * by @SerializedName; every property is nullable, so a missing key leaves null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing an instance also requires the nested Tab1, Tab2 and StartEndGoal values to be
 * serializable.
 */
data class DetailDataGoalDetails(

    @SerializedName("ChallengeId")
    var challengeId: Long?,

    @SerializedName("AllowRewardData")
    var allowRewardData: Int?,

    @SerializedName("Tab1")
    var tab1: Tab1?,

    @SerializedName("Tab2")
    var tab2: Tab2?,

    @SerializedName("ShowDataFrequency")
    var showDataFrequency: Int?,

    @SerializedName("ShowHistoryDates")
    var showHistoryDates: Int?,

    @SerializedName("IsTeamGoalAverage")
    var isTeamGoalAverage: String?,

    @SerializedName("StartGoal")
    var startGoal: StartEndGoal?,

    @SerializedName("EndGoal")
    var endGoal: StartEndGoal?,

    @SerializedName("EndDt")
    var endDt: String?

) : Serializable
