/*
 * Carries two text labels and a numeric Progress read by Gson. Every property is nullable, so a
 * missing key leaves it null.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TotalProgress(
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Progress")
    var progress: Double?
): Serializable
