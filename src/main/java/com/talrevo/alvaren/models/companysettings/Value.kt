/*
 * One option, made of a nullable Id and Name.
 */
package com.talrevo.alvaren.models.companysettings

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being Serializable lets it be serialized inside FormField and CompanySetting.
 */
data class Value(
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("Name")
    val name: String?
): Serializable
