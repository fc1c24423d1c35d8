/*
 * Maps one progress entry's JSON record through Gson, with every property nullable so missing keys
 * stay null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Target is kept as text, while ParameterId and Status are parsed as integers.
 */
data class Progress(
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Label3")
    var label3: String?,
    @SerializedName("InputType")
    var InputType: String?,
    @SerializedName("ParameterId")
    var ParameterId: Int?,
    @SerializedName("Target")
    var target: String?,
    @SerializedName("Status")
    var status: Int?
) : Serializable
