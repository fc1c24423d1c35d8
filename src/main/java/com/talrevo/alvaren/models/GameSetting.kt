/*
 * Gson maps a game's settings JSON onto this class: each @SerializedName gives the exact JSON key,
 * and every property is nullable, so a missing key leaves null rather than failing. GoalDuration
 * and RewardFrequency are types nested in AddGoal, shared with that model. RewardFrequency is read
 * as a list, while the other nested objects are single values.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.AddGoal.GoalDuration
import com.talrevo.alvaren.models.AddGoal.RewardFrequency
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are var, so an instance can be changed after parsing. Java serialization writes
 * every nested object as well, so InfoGoal, Reward, Marathon and the other nested types must also
 * be Serializable.
 */
data class GameSetting(
    @SerializedName("Id")
    var Id: Int?,
    @SerializedName("Goal")
    var goal: String?,
    @SerializedName("Icon")
    var icon: String?,
    @SerializedName("Info")
    var info: InfoGoal?,
    @SerializedName("Goals")
    var goals: List<parameterGoals>?,
    @SerializedName("Title")
    var title: String?,
    @SerializedName("Reward")
    var reward: Reward?,
    @SerializedName("RewardFrequency")
    var rewardFrequency: List<RewardFrequency>?,
    @SerializedName("GoalDuration")
    var goalDuration: GoalDuration?,
    @SerializedName("WebInfo")
    var webInfo: WebInfo?,
    @SerializedName("ChallengeIcon")
    var challengeIcon: String?,
    @SerializedName("ChallengeInfo")
    var challengeInfo: ChallengeInfo?,
    @SerializedName("ChallengeBanner")
    var challengeBanner: String?,
    @SerializedName("DisplaySettings")
    var displaySettings: DisplaySettings?,
    @SerializedName("ChallengeBannerInApp")
    var challengeBannerInApp: String?,
    @SerializedName("IsOrganizationHiddenInApp")
    var isOrganizationHiddenInApp: String?,
    @SerializedName("Marathon")
    var marathon: Marathon?

) : Serializable {
}
