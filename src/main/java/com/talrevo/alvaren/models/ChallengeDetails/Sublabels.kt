/*
 * Pairs two sublabel strings, mapped by Gson from the JSON keys SubLabel1 and SubLabel2.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Sublabels     (
    @SerializedName("SubLabel1")var sublabel1: String?,
    @SerializedName("SubLabel2")var sublabel2: String?
) : Serializable
