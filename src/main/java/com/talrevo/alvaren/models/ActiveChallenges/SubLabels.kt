/*
 * Carries two optional caption strings, read by Gson from the SubLabel1 and SubLabel2 JSON keys.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubLabels(
    @SerializedName("SubLabel1")
    var subLabel1: String?,
    @SerializedName("SubLabel2")
    var subLabel2: String?
): Serializable
