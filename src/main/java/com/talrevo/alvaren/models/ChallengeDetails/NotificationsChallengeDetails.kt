/*
 * Gson-mapped notification entry: an icon string and two labels, each read from its capitalised
 * JSON key.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NotificationsChallengeDetails (
    @SerializedName("Icon")var icon: String?,
    @SerializedName("Label1")var label1: String?,
    @SerializedName("Label2")var label2: String?
) : Serializable
