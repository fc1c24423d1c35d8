/*
 * Maps one notification activity record from JSON to nullable properties; only the type id and
 * notification id are var, so they can be reassigned after parsing.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Timestamps stay raw strings, so no date format is checked during parsing.
 */
data class GameActivity(
    @SerializedName("NotificationTypeId")
    var notificationTypeId: Int?,

    @SerializedName("Title")
    val title: String?,

    @SerializedName("NotificationId")
    var notificationId: Long?,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("NotificationAt")
    val notificationAt: String?,

    @SerializedName("ActivityDate")
    val activityDate: String?,

    @SerializedName("CreatedAt")
    val createdAt: String?

) : Serializable
