/*
 * Wraps a single nullable label read from the JSON key Label.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DashboardSupport(
    @SerializedName(value = "Label")
    val label: String?
) : Serializable
