/*
 * Holds three nullable sub-labels and a nullable goal id that Gson fills by the SerializedName
 * keys; Serializable for passing whole.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubGoalLabels(
    @SerializedName("SubLabel1")
    var SubLabel1:String?,
    @SerializedName("SubLabel2")
    var SubLabel2:String?,
    @SerializedName("SubLabel3")
    var SubLabel3:String?,
    @SerializedName("GoalId")
    var goalId:Int?,
):Serializable
