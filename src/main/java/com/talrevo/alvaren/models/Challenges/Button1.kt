/*
 * Describes a button read from JSON. Each Gson SerializedName ties a capitalised JSON key to a
 * nullable Kotlin property. Serializable lets instances pass through Java serialization, which
 * also needs ChatSettings and UserChatSettings to be serializable.
 */
package com.talrevo.alvaren.models.Challenges

import com.talrevo.alvaren.models.chat.ChatSettings
import com.talrevo.alvaren.models.chat.UserChatSettings
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key may be absent. IsAnimateEnabled defaults to 0 only when
 * Kotlin code calls the constructor and omits it.
 */
data class Button1(
    @SerializedName("Label") var label: String?,
    @SerializedName("RedirectTo") val redirectTo: String?,
    @SerializedName("DynamicLink") var DynamicLink: String?,
    @SerializedName("CalendarChallengeRoute") var CalendarChallengeRoute: String?,

    @SerializedName("ParameterIds") var ParameterIds: String?,
    @SerializedName("Action") var action: Int?,
    @SerializedName("Id") var id: Int?,
    @SerializedName("ChatSettings") var chatSettings: ChatSettings?,
    @SerializedName("UserChatSettings") var userChatSettings: UserChatSettings?,
    @SerializedName("IsAnimateEnabled") var isAnimateEnabled: Int? = 0
) : Serializable
