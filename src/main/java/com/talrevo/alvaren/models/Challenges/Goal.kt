package com.talrevo.alvaren.models.Challenges

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable
import java.util.ArrayList

/**
 * Gson model of one goal's progress; every field is nullable because any key may be absent from
 * the JSON. Label1 to Label3 stay raw JsonElement so each may arrive as a string, number, object
 * or array and is read at use. It is Serializable so it can travel in a Bundle or Intent; it is
 * written as its JSON text, so nested types need not be Serializable.
 */
data class Goal(

    @SerializedName("GoalIcon")
    var GoalIcon: String?,
    @SerializedName("TodayGoalProgress")
    var TodayGoalProgress: Double?,
    @SerializedName("TodayUserProgress")
    var TodayUserProgress: Double?,
    @SerializedName("Buttons")
    var buttons: Buttons?,
    @SerializedName("Label1")
    var label1: JsonElement?,
    @SerializedName("Label2")
    var label2: JsonElement?,
    @SerializedName("Label3")
    var label3: JsonElement?,
    @SerializedName("TotalProgress")
    var totalProgress: TotalProgress?,
    @SerializedName("ProgressData")
    var progressData: ProgressData?,
    @SerializedName("WeightProgress")
    var weightprogressData: ProgressData?,
    @SerializedName("IsTeam")
    var IsTeam: Int?,
    @SerializedName("Donations")
    var donationsChallenge: DonationsChallenge?,
    @SerializedName("Goals")
    var goals: ArrayList<GoalGoals>?,
    @SerializedName("WeightDaysHistory")
    var weightDaysHistory: ArrayList<WeightDaysHistory>?

) : Serializable {

    // JsonElement and ProgressData are not Serializable, so the goal is written as its JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
