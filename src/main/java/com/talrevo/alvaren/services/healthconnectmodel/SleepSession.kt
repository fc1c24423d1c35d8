/*
 * Holds one sleep record whose capitalized JSON keys Gson binds to these properties through the
 * SerializedName annotations.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON leave 0, empty strings or null
 * device details.
 */
data class SleepSession(
    @SerializedName("EndDate") var endDate: Long = 0,
    @SerializedName("Source") var source: String = "",
    @SerializedName("StartDate") var startDate: Long = 0,
    @SerializedName("TimeZone") var timeZone: String = "",
    @SerializedName("Activity") var activity: String = "",
    @SerializedName("SleepType") var sleepType: String = "",
    @SerializedName("DeviceDetails") var DeviceDetails: DeviceDetails? = null
)
