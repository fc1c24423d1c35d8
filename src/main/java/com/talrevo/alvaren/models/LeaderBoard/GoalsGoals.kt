package com.talrevo.alvaren.models.LeaderBoard

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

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
) : Serializable
