/*
 * Holds one list row decoded by Gson from JSON: a photo, four labels, admin, owner and
 * private-team flags, and a nested button object.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Label2 and IsPrivateTeam are parsed as numbers while IsAdmin and IsOwner stay strings; Java
 * serialization of a row needs Buttons to be Serializable when set.
 */
data class ListData(
    @SerializedName("Photo") var photo: String?,
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Label2") var label2: Int?,
    @SerializedName("Label3") var label3: String?,
    @SerializedName("Label4") var label4: String?,
    @SerializedName("IsAdmin") var isAdmin: String?,
    @SerializedName("IsOwner") var isOwner: String?,
    @SerializedName("IsPrivateTeam") var isPrivateTeam: Int?,
    @SerializedName("Button") var button: Buttons?
) : Serializable
