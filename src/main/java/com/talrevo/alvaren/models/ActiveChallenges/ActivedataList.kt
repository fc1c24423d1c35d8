/*
 * Gson fills three labels and a priority from JSON; priority reads the key "Prority", and absent
 * keys stay null.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivedataList(
    @SerializedName("Label1")var label1: String?,
    @SerializedName("Label2")var label2: String?,
    @SerializedName("Label3")var label3: String?,
    @SerializedName("Prority") var priority: String?
):Serializable
