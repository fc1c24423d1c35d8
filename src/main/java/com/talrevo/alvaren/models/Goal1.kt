package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.Challenges.DonationsChallenge
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.models.Challenges.ProgressData
import com.talrevo.alvaren.models.Challenges.TotalProgress
import com.talrevo.alvaren.models.Challenges.WeightDaysHistory
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every field is nullable because Gson only sets keys found in the response; absent ones stay
 * null. Label1, Label2 and Label3 stay as raw JsonElement, so each may arrive as a string, number,
 * object or array and must be checked before reading. WeightProgress reuses the ProgressData type
 * under a second key. Serializable lets the whole goal be passed between screens; it is written as
 * its JSON text, so nested models need not be Serializable.
 */
data class Goal1(
    @field:SerializedName("GoalIcon")
    var GoalIcon: String?,
    @field:SerializedName("TodayGoalProgress")
    var TodayGoalProgress: Double?,
    @field:SerializedName("TodayUserProgress")
    var TodayUserProgress: Double?,
    @field:SerializedName("Buttons")
    var buttons: com.talrevo.alvaren.models.Challenges.Buttons?,
    @field:SerializedName("Label1")
    var goallabel1: JsonElement?,
    @field:SerializedName("ProgressData")
    var progressData: ProgressData?,
    @field:SerializedName("WeightProgress")
    var weightprogressData: ProgressData?,
    @field:SerializedName("Label2")
    var goallabel2: JsonElement?,
    @field:SerializedName("Label3")
    var goallabel3: JsonElement?,
    @field:SerializedName("TotalProgress")
    var totalProgress: TotalProgress?,

    @field:SerializedName("IsTeam")
    var IsTeam: Int?,
    @field:SerializedName("Donations")
    var donationsChallenge: DonationsChallenge?,
    @field:SerializedName("Goals")
    var goals: ArrayList<GoalGoals>?,
    @field:SerializedName("WeightDaysHistory")
    var weightDaysHistory: ArrayList<WeightDaysHistory>?,
    @field:SerializedName("NoDataMessage")
    var noDataMessage: String?


    ): Serializable {

    // JsonElement and ProgressData are not Serializable, so the goal is written as its JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
