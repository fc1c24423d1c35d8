/*
 * Describes one loggable activity decoded by Gson, with each property bound to the capitalised
 * JSON key named in its SerializedName annotation.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the payload leaves it null rather than zero or
 * empty.
 */
data class NewActivity(

    @SerializedName("Label1")
    var label1: String?,

    @SerializedName("Label2")
    var label2: String?,

    @SerializedName("Label3")
    var label3: String?,

    @SerializedName("InputType")
    var InputType: String?,

    @SerializedName("Progress")
    var progress: List<Progress>?,

    @SerializedName("Button")
    var button: Buttons?,

    @SerializedName("ParameterId")
    var ParameterId: Int?,

    @SerializedName("Status")
    var status: Int?,

    @SerializedName("AllowLogActivity")
    var allowLogActivity: Int?

) : Serializable
