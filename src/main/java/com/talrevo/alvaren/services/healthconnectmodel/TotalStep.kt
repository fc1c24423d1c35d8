/*
 * Holds one step-count entry as a Gson-mapped record, shaped like the distance record but with
 * integer Steps and Value plus a Source key.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so when Source is absent from the JSON it stays "Android", while
 * missing numeric keys stay 0.
 */
data class TotalStep(
    @SerializedName("DeviceDetails")
    var DeviceDetails: DeviceDetails? = null,
    @SerializedName("EndDate")
    var EndDate: Long = 0,
    @SerializedName("Field")
    var Field: String? = null,
    @SerializedName("StartDate")
    var StartDate: Long = 0,
    @SerializedName("Steps")
    var Steps: Int = 0,
    @SerializedName("TimeZone")
    var TimeZone: String? = null,
    @SerializedName("Unit")
    var Unit: String? = null,
    @SerializedName("Value")
    var Value: Int = 0,
    @SerializedName("WasUserEntered")
    var WasUserEntered: Int = 0,
    @SerializedName("Source")
    var Source: String? = "Android"
)
