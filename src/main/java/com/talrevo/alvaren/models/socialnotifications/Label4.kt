/*
 * Models a nested label block of a social notification, which Gson fills from capitalized JSON
 * keys such as "Icon" and "SubLabel1" to "SubLabel5".
 */
package com.talrevo.alvaren.models.socialnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null.
 */
data class Label4(
    @SerializedName("Button")
    val button: Button4?,
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("SubLabel1")
    val subLabel1: String?,
    @SerializedName("SubLabel2")
    val subLabel2: String?,
    @SerializedName("SubLabel3")
    val subLabel3: String?,
    @SerializedName("SubLabel4")
    val subLabel4: String?,
    @SerializedName("SubLabel5")
    val subLabel5: String?
) : Serializable
