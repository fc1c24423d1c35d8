/*
 * Carries one weight reading in the JSON shape Gson maps through @SerializedName keys, with the
 * same date, source and device fields as the walking session but no distance, energy or steps.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every parameter give any key missing from the JSON its zero, empty or null value.
 */
data class WeightSession(
    @SerializedName("EndDate")
    var endDate: Long = 0L,

    @SerializedName("Field")
    var field: String = "",

    @SerializedName("StartDate")
    var startDate: Long = 0L,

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

    @SerializedName("Source")
    var source: String = "",
)
