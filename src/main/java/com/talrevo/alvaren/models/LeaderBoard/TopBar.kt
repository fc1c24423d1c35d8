/*
 * Carries two label strings read from "Label1" and "Label2"; either stays null if missing.
 */
package com.talrevo.alvaren.models.LeaderBoard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopBar(
    @SerializedName("Label1")
    val label1: String?,
    @SerializedName("Label2")
    val label2: String?
) : Serializable
