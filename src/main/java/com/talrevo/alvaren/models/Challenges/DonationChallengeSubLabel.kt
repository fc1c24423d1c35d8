/*
 * Two optional sub-label strings read by Gson from SubLabel1 and SubLabel2; either may be null.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DonationChallengeSubLabel(
    @SerializedName("SubLabel1")
    val subLabel1: String?,
    @SerializedName("SubLabel2")
    val subLabel2: String?
): Serializable
