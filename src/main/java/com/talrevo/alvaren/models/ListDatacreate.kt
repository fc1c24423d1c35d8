/*
 * Holds one list row decoded by Gson, with each @SerializedName giving the exact JSON key for its
 * property; Serializable lets the row be written by Java serialization.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.LeaderBoardModel.Buttons
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null, and Java
 * serialization succeeds only if Buttons is serializable too.
 */
data class ListDatacreate(
    @SerializedName("Photo") var photo: String?,
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: Int?,
    @SerializedName("Label3") var label3: String?,
    @SerializedName("Label4") var label4: String?,
    @SerializedName("IsAdmin") var isAdmin: String?,
    @SerializedName("IsOwner") var isOwner: String?,
    @SerializedName("Button") var button: Buttons?
) : Serializable
