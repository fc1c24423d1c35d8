/*
 * Holds one goal entry that Gson reads from JSON. Each annotation maps a capitalised key, such as
 * GoalId or Label1, to a nullable property, so a missing key leaves that property null.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization writes goal along with the other fields, so serializing fails if goal is
 * non-null and Goal is not Serializable.
 */
data class Tab1(
    @SerializedName("GoalId")
    var goalId: Int?,
    @SerializedName("Label")
    var label: String?,
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Label3")
    var label3: String?,
    @SerializedName("Label4")
    var label4: String?,
    @SerializedName("Label5")
    var label5: String?,
    @SerializedName("Goal")
    var goal: Goal?
): Serializable
