/*
 * Gson-mapped goal entry with an id, six labels and a nested subGoal; every field is nullable.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The subgoal property reads the JSON key Goal, so the annotation, not the property name, sets
 * that mapping.
 */
data class GoalsTeam(
    @SerializedName("GoalId") var goalId: Int?,
    @SerializedName("Label") var label: String?,
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Label3") var label3: String?,
    @SerializedName("Label4") var label4: String?,
    @SerializedName("Label5") var label5: String?,
    @SerializedName("Goal") var subgoal: subGoal?
) : Serializable
