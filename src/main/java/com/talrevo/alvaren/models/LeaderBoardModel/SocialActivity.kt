/*
 * Gson-mapped, Serializable holder for an optional "Buttons" leaderboard object read from JSON.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SocialActivity(

    @SerializedName("Buttons")
    val buttons: ButtonsLeaderboard?,

    ) : Serializable
