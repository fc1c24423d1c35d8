/*
 * Holds one chat error as Gson reads it, with the ChatErrorData payload nested under the "data"
 * key.
 */
package com.talrevo.alvaren.models.chat

import com.talrevo.alvaren.models.device.DeviceDetails
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a missing JSON key can still leave null despite the non-null
 * types.
 */
data class ChatError(
    @SerializedName("data")
    val chatErrorData: ChatErrorData,
    @SerializedName("device_details")
    val deviceDetails: DeviceDetails,
    @SerializedName("message")
    val message: String,
    @SerializedName("time")
    val time: Long,
    @SerializedName("user")
    val user: String
)
