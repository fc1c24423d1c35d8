/*
 * Holds a challenge's banner and four labels as Gson reads them from JSON; Label3 and Label4 stay
 * raw JsonElement values, so each may be a string, number, object, array or JSON null.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable

data class GoalChallengeDetails(
    @SerializedName("Banner") var banner: String?,
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Label3") var label3: JsonElement?,
    @SerializedName("Label4") var label4: JsonElement?
) : Serializable {

    // JsonElement is not Serializable, so the details are written as their JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
