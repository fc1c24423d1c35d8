/*
 * Holds a Gson-mapped response of info, label, goal and notifications, each nullable so that
 * absent JSON keys leave them null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DonationsResponseModel(
    @SerializedName("Info")
    val info: Info?,
    @SerializedName("Label")
    val label: String?,
    @SerializedName("Goal")
    val goal: Goal1?,
    @SerializedName("Notifications")
    val notifications: Notifications?
): Serializable
