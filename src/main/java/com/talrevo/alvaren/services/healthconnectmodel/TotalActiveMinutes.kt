/*
 * Holds one active-minutes record read by Gson, where the Kotlin property names match the
 * capitalized JSON keys exactly.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Unlike the sleep and steps models, its text fields default to null rather than empty strings,
 * and Duration and Value are Long.
 */
data class TotalActiveMinutes(
    @SerializedName("DeviceDetails") var DeviceDetails: DeviceDetails? = null,
    @SerializedName("EndDate") var EndDate: Long = 0,
    @SerializedName("Field") var Field: String? = null,
    @SerializedName("StartDate") var StartDate: Long = 0,
    @SerializedName("Duration") var Duration: Long = 0,
    @SerializedName("TimeZone") var TimeZone: String? = null,
    @SerializedName("Unit") var Unit: String? = null,
    @SerializedName("Value") var Value: Long = 0,
    @SerializedName("WasUserEntered") var WasUserEntered: Int = 0
)
