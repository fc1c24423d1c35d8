/*
 * Same shape as Tab2: one Label string that Gson reads from JSON.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tab3(
    @SerializedName("Label")
    val Label:String):Serializable
