/*
 * Holds one reward entry read by Gson, which binds each property to the JSON key named in its
 * @SerializedName.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable, so a missing key leaves null. The key NumberofDays differs in case from
 * numberOfDays.
 */
data class Reward(
    @SerializedName("RewardType")
    var rewardType: String?,
    @SerializedName("SplitEvenly")
    var splitEvenly: Int?,
    @SerializedName("NumberofDays")
    var numberOfDays: String?,
    @SerializedName("RewardAmount")
    var rewardAmount: Int?,
    @SerializedName("RewardCurrency")
    var rewardCurrency: String?,
    @SerializedName("RewardFrequency")
    var rewardFrequency: String?,
    @SerializedName("AchieveWithOneActivity")
    var achieveWithOneActivity: Int?
) : Serializable
