/*
 * Carries one dashboard message (label, image, description and redirect target), read by Gson from
 * the matching keys; any of them may be null.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardMessage(

    @SerializedName("Label")
    val lable: String?,
    @SerializedName("Image")
    val image: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("RedirectTo")
    val redirectTo: String?

) : Serializable
