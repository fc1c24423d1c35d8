/*
 * Gson fills a notification button's label, redirect target, three Long ids and an Int highlight
 * flag from JSON; ActiveNotificationsDetails holds one under its "Button" key.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonsNotification(
   @SerializedName("Label")var label: String?,
   @SerializedName("RedirectTo")var redirectTo: String?,
   @SerializedName("PersonGameId")var personGameId: Long?,
   @SerializedName("TeamUserId")var teamUserId: Long?,
   @SerializedName("NotifcationBy")var notifcationBy: Long?,
   @SerializedName("IsHighlighted")var isHighlighted: Int?
):Serializable
