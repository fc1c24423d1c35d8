/*
 * Holds a Gson-decoded summary of today's goal progress, with an icon, two labels and a list of
 * GoalGoals entries.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class subGoal(
    @SerializedName("Label1"             ) var label1             : JsonElement?,
    @SerializedName("Label2"             ) var label2             : JsonElement?,
    @SerializedName("GoalIcon"           ) var goalIcon           : String?,
    @SerializedName("TodayGoalProgress"  ) var todayGoalProgress  : Int?,
    @SerializedName("TodayUserProgress"  ) var todayUserProgress  : Int?,
    @SerializedName("Goals"              ) var goals              : List<GoalGoals>?,
): Serializable
