/*
 * Groups two optional buttons, read by Gson from the Button1 and Button2 keys; either one may be
 * missing.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ButtonsParticipants (


    @SerializedName("Button1")
    val button1 : ButtonParticipantData?,
    @SerializedName("Button2")
    val button2 : ButtonParticipantData?
) : Serializable
