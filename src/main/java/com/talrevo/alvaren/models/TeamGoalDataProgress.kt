/*
 * Carries a team goal's three text labels and its progress value.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TeamGoalDataProgress(

    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Label3") var label3: String?,
    @SerializedName("GoalProgress") var goalProgress: String?
) : Serializable
