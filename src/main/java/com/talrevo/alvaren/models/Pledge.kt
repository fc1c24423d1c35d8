/*
 * Maps a pledge's JSON record through Gson: Label1 arrives as plain text while Label2 is parsed
 * into a nested SubLabel1 object.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pledge(
    @SerializedName("Amount")
    var amount: Double?,
    @SerializedName("Photo")
    var photo: String?,
    @SerializedName("UserId")
    var userId: Long?,
    @SerializedName("IsSponsorshipPause")
    var isSponsorshipPause: String?,
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: SubLabel1?
) : Serializable
