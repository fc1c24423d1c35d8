/*
 * Holds two optional ButtonsSubActiveChallenge entries that Gson reads from the keys "Button1" and
 * "Button2"; either may be null.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ButtonActiveChallenge(
    @SerializedName("Button1")var button1: ButtonsSubActiveChallenge?,
    @SerializedName("Button2")var button2: ButtonsSubActiveChallenge?
):Serializable
