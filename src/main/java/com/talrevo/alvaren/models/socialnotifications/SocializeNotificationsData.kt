/*
 * Wraps a response whose "SocializeNotifications" key holds a single notification object, which is
 * null when the key is absent.
 */
package com.talrevo.alvaren.models.socialnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SocializeNotificationsData(
    @SerializedName("SocializeNotifications")
    val socializeNotifications: SocializeNotifications?
) : Serializable
