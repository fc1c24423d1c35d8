/*
 * Gson fills one calendar goal entry from JSON: two labels, a message and a nested NewActivity
 * object.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also needs NewActivity to be Serializable whenever activity is
 * non-null.
 */
data class CalenderGoals(
    @SerializedName("Label1")
    var label1: String?,

    @SerializedName("Label2")
    var label2: String?,

    @SerializedName("Activity")
    var activity: NewActivity?,

    @SerializedName("Message")
    var message: String?
) : Serializable
