/*
 * Holds two nullable strings that Gson reads from the "Label1" and "Label2" JSON keys.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChallengeStats(
    @SerializedName("Label1") val label1: String?,
    @SerializedName("Label2") val label2: String?
) : Serializable
