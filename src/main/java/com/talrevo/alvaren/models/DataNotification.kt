/*
 * Carries one notification record decoded by Gson, with every property nullable so that missing
 * JSON keys simply leave null instead of failing.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because label2 is typed Any?, Gson returns whatever JSON shape arrives there, such as a String,
 * a Double for numbers, a map or a list. Java serialization also requires Donations to be
 * Serializable.
 */
data class DataNotification(
    @SerializedName("Label1")val label1: String?,
    @SerializedName("Photo")val photo: String?,
    @SerializedName("TotalAmount")val totalAmount: String?,
    @SerializedName("Label2")val label2: Any?,
    @SerializedName("Donations")val donations: Donations?,
    @SerializedName("Id")val id: Long?,
    @SerializedName("NotificationId")val notificationId: Long?,
    @SerializedName("Type")val type: Int?,
    @SerializedName("CanShare")val canShare: String?,
    @SerializedName("CanDelete")val canDelete: String?,
    @SerializedName("SocialPost")val socialPost: String?,
    @SerializedName("Icon")val icon: String?,
    @SerializedName("SelfNotification")val selfNotification: Int?,
    @SerializedName("Label3")val label3: String?,
    @SerializedName("Subject")val subject: String?,
    @SerializedName("ShortUrl")val shortUrl: String?,
) : Serializable
