/*
 * Describes one social notification as Gson reads it: six label slots, with the fourth being a
 * nested Label4 object and the rest plain strings, plus a button and two identifiers.
 */
package com.talrevo.alvaren.models.socialnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two ids differ in type: Int for notificationId, Long for userNotificationId.
 */
data class SocializeNotifications(
    @SerializedName("Button")
    val button: Button?,
    @SerializedName("Label1")
    val label1: String?,
    @SerializedName("Label2")
    val label2: String?,
    @SerializedName("Label3")
    val label3: String?,
    @SerializedName("Label4")
    val label4: Label4?,
    @SerializedName("Label5")
    val label5: String?,
    @SerializedName("Label6")
    val label6: String?,
    @SerializedName("NotificationId")
    val notificationId: Int?,
    @SerializedName("UserNotificationId")
    val userNotificationId: Long?
) : Serializable
