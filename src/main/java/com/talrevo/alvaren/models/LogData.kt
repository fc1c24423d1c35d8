/*
 * Holds one log record read by Gson from capitalized JSON keys; every field is nullable, so absent
 * keys leave null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LogData(
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Activity") var Activity: Activity?,
    @SerializedName("Message") var message: String?,
    @SerializedName("Label") var label: String?
) : Serializable
