/*
 * Holds one step-count record mapped by Gson from capitalized JSON keys, with numeric start and
 * end dates and optional device details.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Steps and Value are separate Int fields that both default to 0, and WasUserEntered is stored as
 * an Int rather than a Boolean.
 */
data class StepsSession(
    @SerializedName("EndDate") var endDate: Long = 0,
    @SerializedName("Field") var field: String = "",
    @SerializedName("StartDate") var startDate: Long = 0,
    @SerializedName("Steps") var steps: Int = 0,
    @SerializedName("TimeZone") var timeZone: String = "",
    @SerializedName("Unit") var unit: String = "",
    @SerializedName("Value") var value: Int = 0,
    @SerializedName("WasUserEntered") var wasUserEntered: Int = 0,
    @SerializedName("DeviceDetails") var DeviceDetails: DeviceDetails? = null,
    @SerializedName("Source") var source: String = ""
)
