/*
 * Describes the device behind a reading and is nested in both session records under the
 * "DeviceDetails" key.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Unlike the session classes, every property is read-only and has no default, so each value must
 * be passed at construction.
 */
data class DeviceDetails(
    @SerializedName("Manufacturer")
    val Manufacturer: String,
    @SerializedName("Model")
    val Model: String,
    @SerializedName("StreamIdentifier")
    val StreamIdentifier: String,
    @SerializedName("StreamName")
    val StreamName: String,
    @SerializedName("UdiDeviceIdentifier")
    val UdiDeviceIdentifier: String
)
