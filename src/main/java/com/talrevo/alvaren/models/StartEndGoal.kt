/*
 * Gson-mapped record with integer Display and Required values, two text labels, and a Date kept as
 * an unparsed String.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartEndGoal(
    @SerializedName("Display")
    var display: Int?,
    @SerializedName("Required")
    var required: Int?,
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Date")
    var date: String?,
) : Serializable
