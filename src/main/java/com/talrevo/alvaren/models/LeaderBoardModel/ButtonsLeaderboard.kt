/*
 * Groups two optional button entries from "Button1" and "Button2", each parsed as
 * ButtonLeaderBoardData and Java-serializable.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonsLeaderboard(
    @SerializedName("Button1")
    val button1: ButtonLeaderBoardData?,
    @SerializedName("Button2")
    val button2: ButtonLeaderBoardData?
) : Serializable
