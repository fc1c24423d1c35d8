/*
 * Holds a charity's contacts from JSON: phone numbers as a list plus a social-links object, and
 * either may be null.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Contacts (
    @SerializedName("PhoneNumber")
    var phonenumber: List<String>?,
    @SerializedName("SocialUrls")
    var socialurls: SocialUrls?


) : Serializable
