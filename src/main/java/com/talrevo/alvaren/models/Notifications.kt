/*
 * Groups two tabs of notifications decoded by Gson, and both keys use the same Tab2Notifications
 * type.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notifications(

    @SerializedName("Tab1")
    val tab1: Tab2Notifications?,

    @SerializedName("Tab2")
    val tab2: Tab2Notifications?
) : Serializable
