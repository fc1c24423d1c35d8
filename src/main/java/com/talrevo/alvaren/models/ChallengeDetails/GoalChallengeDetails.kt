package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Label3 and Label4 stay as raw JsonElement because their JSON shape may vary, so callers must
 * check whether each is a primitive, object or array before reading it.
 */
data class GoalChallengeDetails(
    @SerializedName("Banner") var banner: String?,
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Label3") var label3: JsonElement?,
    @SerializedName("Label4") var label4: JsonElement?
) : Serializable {

    // JsonElement is not Serializable, so the details are written as their JSON text.
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(Gson().toJson(this))
    }

    private fun readObject(input: ObjectInputStream) {
        val v = Gson().fromJson(input.readObject() as String, GoalChallengeDetails::class.java)
        banner = v.banner
        label1 = v.label1
        label2 = v.label2
        label3 = v.label3
        label4 = v.label4
    }
}
