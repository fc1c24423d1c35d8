/*
 * Holds one blood glucose reading as a Gson-mapped record. The JSON keys are capitalised, such as
 * "StartDate" and "WasUserEntered", while the Kotlin properties keep their own casing.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Keys absent from the
 * JSON keep 0, an empty string or null, and device details stay null unless present.
 */
data class BloodGlucoseSession(
    @SerializedName("EndDate")
    var endDate: Long = 0,
    @SerializedName("Source")
    var source: String = "",
    @SerializedName("StartDate")
    var startDate: Long = 0,
    @SerializedName("TagType")
    var tagType: String = "",
    @SerializedName("TimeZone")
    var timeZone: String = "",
    @SerializedName("Unit")
    var unit: String = "",
    @SerializedName("Value")
    var value: Double = 0.0,
    @SerializedName("WasUserEntered")
    var wasUserEntered: Int = 0,
    @SerializedName("DeviceDetails")
    var DeviceDetails: DeviceDetails? = null,
)
