/*
 * Carries reward settings such as type, frequency, currency and amount, which Gson maps to and
 * from capitalised JSON keys.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * NumberofDays is a string while RewardAmount, SplitEvenly and AchieveWithOneActivity are
 * integers; the key "NumberofDays" must match the JSON spelling exactly.
 */
data class Reward(
    @SerializedName("RewardType")
    var rewardType: String?,
    @SerializedName("RewardFrequency")
    var rewardFrequency: String?,
    @SerializedName("NumberofDays")
    var numberofDays: String?,
    @SerializedName("RewardCurrency")
    var rewardCurrency: String?,
    @SerializedName("RewardAmount")
    var rewardAmount: Int?,
    @SerializedName("SplitEvenly")
    var splitEvenly: Int?,
    @SerializedName("AchieveWithOneActivity")
    var achieveWithOneActivity: Int?
): Serializable
