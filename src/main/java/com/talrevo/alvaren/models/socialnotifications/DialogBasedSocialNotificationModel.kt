/*
 * Models a notification response holding a numeric code, a status text and a data payload, read by
 * Gson.
 */
package com.talrevo.alvaren.models.socialnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All three fields are nullable, so callers must handle a missing code, data or status.
 */
data class DialogBasedSocialNotificationModel(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: SocializeNotificationsData?,
    @SerializedName("status")
    val status: String?
):Serializable
