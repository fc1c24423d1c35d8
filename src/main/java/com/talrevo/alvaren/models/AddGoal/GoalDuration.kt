/*
 * Pairs start and end goals, both nullable and both typed StartGoal, as Definition's goal
 * duration.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoalDuration(
    @SerializedName("StartGoal")
    var startGoal: StartGoal?,
    @SerializedName("EndGoal")
    var endGoal: StartGoal?
):Serializable
