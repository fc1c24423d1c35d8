/*
 * Gson model carrying a single optional label read from the "Label" key.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tab2 (
        @SerializedName("Label")
        var label: String?

): Serializable
