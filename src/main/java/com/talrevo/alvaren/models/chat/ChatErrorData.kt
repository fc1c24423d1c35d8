/*
 * Carries chat status values under capitalised JSON keys, and every field is a nullable String.
 */
package com.talrevo.alvaren.models.chat

import com.google.gson.annotations.SerializedName

/**
 * The Is- flags stay strings rather than booleans, so callers parse them themselves.
 */
data class ChatErrorData(
    @SerializedName("ChatServiceProvider")
    val chatServiceProvider: String?,
    @SerializedName("Guid")
    val guid: String?,
    @SerializedName("IsChatEnabled")
    val isChatEnabled: String?,
    @SerializedName("IsChatGroupExist")
    val isChatGroupExist: String?,
    @SerializedName("IsChatGroupJoined")
    val isChatGroupJoined: String?,
    @SerializedName("UserChatId")
    val userChatId: String?
)
