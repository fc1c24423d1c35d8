/*
 * Gson model of one entry in a Goal's Goals list, with every field nullable since any key may be
 * missing. Label1 and Label2 stay raw JsonElement so they accept any JSON shape, while Label3 and
 * Label4 bind only as strings. Java serialization writes the entry as its Gson JSON text instead.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable

/**
 * As a data class, equality compares all thirteen fields, not GoalId alone.
 */
data class GoalGoals(

    @SerializedName("GoalId")
    val goalid: Int?,
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("Label")
    val label: String?,
    @SerializedName("Label1")
    val label1: JsonElement?,
    @SerializedName("Label2")
    val label2: JsonElement?,
    @SerializedName("Label3")
    val label3: String?,
    @SerializedName("Progress")
    val progress: Double?,
    @SerializedName("TodayGoalProgress")
    val todayGoalProgress: Double?,
    @SerializedName("TodayUserProgress")
    val todayUserProgress: Double?,
    @SerializedName("ActivityProgress")
    val activityProgress: Double?,
    @SerializedName("ActivityUserProgress")
    val activityUserProgress: Double?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Label4")
    val label4: String?

) : Serializable {

    // JsonElement is not Serializable, so the entry is written as its JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
