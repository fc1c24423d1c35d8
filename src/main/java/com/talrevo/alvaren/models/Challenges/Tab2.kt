/*
 * Gson maps the JSON key Label to one non-nullable string.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tab2(

    @SerializedName("Label")
    val Label: String
):Serializable
