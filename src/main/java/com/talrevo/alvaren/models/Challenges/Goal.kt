package com.talrevo.alvaren.models.Challenges

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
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
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(Gson().toJson(this))
    }

    private fun readObject(input: ObjectInputStream) {
        val v = Gson().fromJson(input.readObject() as String, Goal::class.java)
        GoalIcon = v.GoalIcon
        TodayGoalProgress = v.TodayGoalProgress
        TodayUserProgress = v.TodayUserProgress
        buttons = v.buttons
        label1 = v.label1
        label2 = v.label2
        label3 = v.label3
        totalProgress = v.totalProgress
        progressData = v.progressData
        weightprogressData = v.weightprogressData
        IsTeam = v.IsTeam
        donationsChallenge = v.donationsChallenge
        goals = v.goals
        weightDaysHistory = v.weightDaysHistory
    }
}
