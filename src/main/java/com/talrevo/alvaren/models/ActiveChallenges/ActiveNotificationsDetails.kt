package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps each property from the JSON key in its annotation; a payload without "Button" leaves
 * button null.
 */
data class ActiveNotificationsDetails(
    @SerializedName("Icon")var icon: String?,
    @SerializedName("Icon1")var icon1: String?,
    @SerializedName("Label")var label: String?,
    @SerializedName("Label1")var label1: String?,
    @SerializedName("Label2")var label2: String?,
    @SerializedName("Icon2")var icon2: String?,
    @SerializedName("UserNotificationId")var userNotificationId: Long?,
    @SerializedName("FeedId")var feedId: Int?,
    @SerializedName("IsHighlighted")var isHighlighted: Int?,
    @SerializedName("NotificationId")var notificationId: Int?,
    @SerializedName("Button") var button: ButtonsNotification?
): Serializable
