/*
 * Carries a systolic and diastolic pair with start and end times, unit, time zone, source and
 * optional device details. Gson serialises it under the capitalised keys given in each annotation.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so missing keys stay zero, empty or null. wasUserEntered is stored
 * as an Int rather than a Boolean.
 */
data class BloodPressureSession(
    @SerializedName("EndDate")
    var endDate: Long = 0,
    @SerializedName("StartDate")
    var startDate: Long = 0,
    @SerializedName("TimeZone")
    var timeZone: String = "",
    @SerializedName("Unit")
    var unit: String = "",
    @SerializedName("Blood_pressure_systolic")
    var blood_pressure_systolic: Double = 0.0,
    @SerializedName("Blood_pressure_diastolic")
    var blood_pressure_diastolic: Double = 0.0,
    @SerializedName("WasUserEntered")
    var wasUserEntered: Int = 0,
    @SerializedName("DeviceDetails")
    var DeviceDetails: DeviceDetails? = null,
    @SerializedName("Source")
    var source: String = ""
)
