/*
 * Parses a sub-goal's "Percentage" integer and "Icon" string; Gson leaves absent keys null.
 */
package com.talrevo.alvaren.models.LeaderBoard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubGoals(
    @SerializedName("Percentage")
    val percentage: Int?,
    @SerializedName("Icon")
    val icon: String?
) : Serializable
