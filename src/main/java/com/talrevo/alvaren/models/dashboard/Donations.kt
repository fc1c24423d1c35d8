/*
 * Models the donations block: a title, Label1 kept as a raw JsonElement so any JSON shape is
 * accepted, three DonationSubLabel rows and a button. When Java serialization runs, writeReplace
 * hands over a JsonText holding Gson's JSON of this object plus its class, in place of the object
 * itself.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.talrevo.alvaren.models.JsonText

import java.io.Serializable

data class Donations(

    @SerializedName(value = "Label")
    val label: String?,
    @SerializedName(value = "Label1")
    val label1: JsonElement?,
    @SerializedName(value = "Label2")
    val label2: DonationSubLabel?,
    @SerializedName(value = "Label3")
    val label3: DonationSubLabel?,
    @SerializedName(value = "Label4")
    val label4: DonationSubLabel?,
    @SerializedName(value = "Button")
    val button: ButtonLabel?

) : Serializable {

    // JsonElement is not Serializable, so the donations are written as their JSON text.
    private fun writeReplace(): Any = JsonText(Gson().toJson(this), javaClass)
}
