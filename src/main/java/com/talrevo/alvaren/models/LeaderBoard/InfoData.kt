/*
 * Gson-parsed, Java-serializable pair of nullable title and description strings.
 */
package com.talrevo.alvaren.models.LeaderBoard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InfoData(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?
) : Serializable
