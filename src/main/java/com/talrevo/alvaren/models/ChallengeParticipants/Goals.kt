/*
 * Holds one goal entry decoded by Gson. Label1 is kept as a raw JsonElement, so it can hold any
 * JSON shape, not only a string.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable

data class Goals (
    @SerializedName("Label1")
    val label1 : JsonElement?,
    @SerializedName("Label2")
    val label2 : String?,
    @SerializedName("Label3")
    val label3 : String?,
    @SerializedName("Status")
    val status : Int?,
    @SerializedName("Progress")
    val progress : Int?
) : Serializable {

    // JsonElement is not Serializable, so the entry is written as its JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
