/*
 * Holds one goal row decoded by Gson: five text labels, a progress value kept as text, an icon and
 * nested team progress.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "Team" fills teamGoalData, and absent keys stay null; Java serialization of a row
 * needs TeamGoalDataProgress to be Serializable when it is present.
 */
data class ListDataGoals(
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Label3") var label3: String?,
    @SerializedName("Label4") var label4: String?,
    @SerializedName("Label5") var label5: String?,
    @SerializedName("GoalProgress") var goalProgress: String?,
    @SerializedName("Icon") var icon: String?,
    @SerializedName("Team") var teamGoalData: TeamGoalDataProgress?
) : Serializable
