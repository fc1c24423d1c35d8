/*
 * Holds a label and a nullable list of message strings, both read from JSON through Gson.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserMessageChallengeDetails(
    @SerializedName("Label") var label: String?,
    @SerializedName("Messages") var messages : List<String>?
) : Serializable
