/*
 * Gson model for a challenge's goal: its banner, four labels and a list of data rows. For Java
 * serialization, writeReplace swaps the object for a JsonText built from its own Gson JSON and its
 * class. This is needed because the JsonElement labels cannot be written by Java serialization.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable
import java.util.ArrayList

/**
 * Label3 and Label4 stay raw JsonElement, so their JSON may take any shape, and readers must check
 * the element type before reading it.
 */
data class ActiveGoalChallenge(

    @SerializedName("Banner")
    var banner: String?,

    @SerializedName("BannerLabel")
    var bannerLabel: String?,

    @SerializedName("Label1")
    var label1: String?,

    @SerializedName("Label2")
    var label2: String?,

    @SerializedName("Label3")
    var label3: JsonElement?,

    @SerializedName("Label4")
    var label4: JsonElement?,

    @SerializedName("Data")
    var datalist: ArrayList<ActivedataList>?

) : Serializable {

    // JsonElement is not Serializable, so the challenge is written as its JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
