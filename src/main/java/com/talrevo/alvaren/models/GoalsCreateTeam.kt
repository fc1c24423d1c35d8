/*
 * Holds an icon, one label and a LeaderBoardModel.Buttons button, all nullable and filled by Gson.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoalsCreateTeam(
    @SerializedName("Icon") var icon: String?,
    @SerializedName("Label1") var label1: String?,
    @SerializedName("Button") var button: com.talrevo.alvaren.models.LeaderBoardModel.Buttons?,
) : Serializable
