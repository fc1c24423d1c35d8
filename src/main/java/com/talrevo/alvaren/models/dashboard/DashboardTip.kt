/*
 * Holds a tip's two text lines and an icon, mapped from the Label1, Label2 and Icon keys, each
 * nullable.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardTip(

    @SerializedName(value = "Label1")
    val label1: String?,
    @SerializedName(value = "Label2")
    val label2: String?,
    @SerializedName(value = "Icon")
    val icon: String?

) : Serializable
