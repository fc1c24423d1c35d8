/*
 * Game object inside the get-goal response, bundling info, start and end goals, definition text,
 * team-average flag, message and the one-activity setting.
 */
package com.talrevo.alvaren.models.AddGoal

import com.talrevo.alvaren.models.Info
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * IsTeamGoalAverage arrives as a String, not a Boolean.
 */
data class Game(

    @SerializedName("Info")
    var info: Info?,
    @SerializedName("StartGoal")
    var startGoal: StartGoal?,
    @SerializedName("EndGoal")
    var endGoal: StartGoal?,
    @SerializedName("Definition")
    var definition: String?,
    @SerializedName("IsTeamGoalAverage")
    var IsTeamGoalAverage: String?,
    @SerializedName("GameMessage")
    var gameMessage: String?,
    @SerializedName("AchieveByOneActivity")
    var achieveByOneActivity:AchieveByOneActivity?




):Serializable
