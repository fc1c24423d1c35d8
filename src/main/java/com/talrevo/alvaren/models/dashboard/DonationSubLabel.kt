/*
 * Holds an icon and three sub-label texts; unlike the icon, the sub-labels are var, so they can be
 * rewritten after parsing.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DonationSubLabel(

    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("SubLabel1")
    var subLabel1: String?,
    @SerializedName("SubLabel2")
    var subLabel2: String?,
    @SerializedName("SubLabel3")
    var subLabel3: String?

) : Serializable
