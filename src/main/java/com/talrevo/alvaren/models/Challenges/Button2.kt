/*
 * Reads the same JSON keys as Button1, with the same nullability and default. Only the Kotlin
 * names for the label and redirect differ, and the redirect is mutable here.
 */
package com.talrevo.alvaren.models.Challenges

import com.talrevo.alvaren.models.chat.ChatSettings
import com.talrevo.alvaren.models.chat.UserChatSettings
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, two instances with equal field values compare equal, but a Button1 never equals
 * a Button2.
 */
data class Button2(
    @SerializedName("Label") var Label: String?,
    @SerializedName("RedirectTo") var RedirectTo: String?,
    @SerializedName("DynamicLink") var DynamicLink: String?,
    @SerializedName("CalendarChallengeRoute") var CalendarChallengeRoute: String?,
    @SerializedName("ParameterIds") var ParameterIds: String?,
    @SerializedName("Action") var action: Int?,
    @SerializedName("Id") var id: Int?,
    @SerializedName("ChatSettings") var chatSettings: ChatSettings?,
    @SerializedName("UserChatSettings") var userChatSettings: UserChatSettings?,
    @SerializedName("IsAnimateEnabled") var isAnimateEnabled: Int? = 0
): Serializable
