/*
 * Holds one sponsor entry mapped by Gson. Label1 is plain text, while Label2 is read into a nested
 * SubLabel1 object.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amount is a Double, so fractional values are kept, and IsSponsorshipPause is stored as a String.
 */
data class Sponsors(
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
