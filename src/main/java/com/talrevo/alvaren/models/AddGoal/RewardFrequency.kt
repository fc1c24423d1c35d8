/*
 * Describes one reward frequency with its default day count and Min and Max bounds, mapped by Gson
 * from capitalised JSON keys.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Unlike Parameter, its bounds are integers.
 */
data class RewardFrequency(
    @SerializedName("Frequency")
    var frequency: String?,
    @SerializedName("DefaultNumberofDays")
    var defaultNumberofDays: Int?,
    @SerializedName("IsFrequencyHidden")
    var isFrequencyHidden: Int?,
    @SerializedName("Min")
    var min: Int?,
    @SerializedName("Max")
    var max: Int?
): Serializable
