/*
 * Maps one button's "Icon" string and integer "Action" and "Id" values; Gson leaves absent keys
 * null.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonLeaderBoardData(
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("Action")
    val action: Int?,
    @SerializedName("Id")
    val id: Int?
) : Serializable
