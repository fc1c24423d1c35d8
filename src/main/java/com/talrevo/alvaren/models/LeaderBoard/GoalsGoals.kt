package com.talrevo.alvaren.models.LeaderBoard

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable

/**
 * Label1 is a raw JsonElement so it can hold an object, array or primitive; read it by checking
 * its kind first.
 */
data class GoalsGoals(
    @SerializedName("Label1")
    val label1: JsonElement?,
    @SerializedName("Label2")
    val label2: String?,
    @SerializedName("Label3")
    val label3: String?,
    @SerializedName("Status")
    val status: Int?
) : Serializable {

    // JsonElement is not Serializable, so the goal is written as its JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
