/*
 * Groups a Context, auth token, push-trigger flag and three optional ids into one immutable value.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import android.content.Context

data class PushNotificationEvent(
    val context: Context,
    val isPushTriggered: Boolean,
    val authToken: String,
    val userNotificationId: String?,
    val personGameId: String?,
    val popupNotificationId: String?,
)
