/*
 * Gson decodes one goal entry from capitalised JSON keys, and every property is nullable;
 * Serializable lets instances go through Java serialization.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoGoals(

    @SerializedName("Id")
    var id: Int?,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("Definition")
    var definition: String?,

    @SerializedName("Route")
    var route: String?,

    @SerializedName("Image")
    var image: String?,

    ) : Serializable
