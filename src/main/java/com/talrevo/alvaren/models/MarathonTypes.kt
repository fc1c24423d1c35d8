/*
 * Describes one marathon type from JSON; Gson can still leave the non-null type and runDistance
 * null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MarathonTypes(
    @SerializedName("Id") var id: Int?,
    @SerializedName("Type") var type: String,
    @SerializedName("RunDistance") var runDistance: String
) : Serializable
