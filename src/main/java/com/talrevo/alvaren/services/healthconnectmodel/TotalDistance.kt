/*
 * Holds one distance entry as a Gson-mapped record, each property bound to the JSON key of the
 * same capitalized name.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin generates a no-arg constructor, so keys missing from the
 * JSON leave 0, 0.0 or null.
 */
data class TotalDistance(
    @SerializedName("DeviceDetails")
    var DeviceDetails: DeviceDetails? = null,
    @SerializedName("EndDate")
    var EndDate: Long = 0,
    @SerializedName("Field")
    var Field: String? = null,
    @SerializedName("StartDate")
    var StartDate: Long =0,
    @SerializedName("Distance")
    var Distance: Double = 0.0,
    @SerializedName("TimeZone")
    var TimeZone: String? = null,
    @SerializedName("Unit")
    var Unit: String? = null,
    @SerializedName("Value")
    var Value: Double = 0.0,
    @SerializedName("WasUserEntered")
    var WasUserEntered: Int = 0
)
