/*
 * Gson-mapped model of one button: its label, a RedirectTo target string and two chat settings
 * objects, each nullable and left null when its JSON key is absent.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.talrevo.alvaren.models.chat.ChatSettings
import com.talrevo.alvaren.models.chat.UserChatSettings
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ButtonsSubActiveChallenge(
    @SerializedName("Label")
    var label: String?,
    @SerializedName("RedirectTo")
    var redirectTo: String?,
    @SerializedName("ChatSettings")
    var chatSettings: ChatSettings?,
    @SerializedName("UserChatSettings")
    var userChatSettings: UserChatSettings?
):Serializable
