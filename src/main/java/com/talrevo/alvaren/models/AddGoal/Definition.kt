/*
 * Gson model for a goal definition: title, goal text, icon and id, plus nested info, goals,
 * reward, reward frequencies, duration and marathon, all Serializable so it can be passed whole.
 */
package com.talrevo.alvaren.models.AddGoal

import com.talrevo.alvaren.models.Info
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field except marathon is nullable, so readers must null-check them.
 */
data class Definition(

    @SerializedName("Title")
    var title: String?,
    @SerializedName("Goal")
    var goal: String?,
    @SerializedName("Icon")
    var icon: String?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Info")
    var info: Info?,
    @SerializedName("Goals")
    var goals: ArrayList<Goals>?,
    @SerializedName("Reward")
    var reward: Reward?,
    @SerializedName("RewardFrequency")
    var rewardFrequency:List<RewardFrequency>?,
    @SerializedName("GoalDuration")
    var goalDuration: GoalDuration?,


    @SerializedName("Marathon")
    var marathon: DefMarathon



):Serializable
