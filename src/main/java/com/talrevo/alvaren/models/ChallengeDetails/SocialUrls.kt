/*
 * Holds seven social link strings read by Gson from JSON keys such as Instagram or Mail.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON stays null.
 */
data class SocialUrls  (
    @SerializedName("Instagram")var instagram: String?,
    @SerializedName("Facebook")var facebook: String?,
    @SerializedName("YouTube")var youtube: String?,
    @SerializedName("Twitter")var twitter: String?,
    @SerializedName("LinkedIn")var linkedIn: String?,
    @SerializedName("WhatsApp")var whatsApp: String?,
    @SerializedName("Mail")var mail: String?
) : Serializable
