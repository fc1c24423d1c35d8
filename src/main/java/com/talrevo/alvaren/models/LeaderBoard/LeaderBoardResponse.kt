/*
 * Holds the parsed "Info" and "Challenge" JSON objects; Gson leaves either null if the key is
 * absent.
 */
package com.talrevo.alvaren.models.LeaderBoard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeaderBoardResponse(
    @SerializedName("Info")
    val info: InfoData?,
    @SerializedName("Challenge")
    val challenge: Challenge?
) : Serializable
