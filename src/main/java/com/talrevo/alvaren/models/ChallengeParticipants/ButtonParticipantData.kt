/*
 * Holds one button read by Gson from the Label, Action and Id keys; any of the fields may be null.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ButtonParticipantData (
    @SerializedName("Label")
    val label : String?,
    @SerializedName("Action")
    val action : Int?,
    @SerializedName("Id")
    val id : Int?
) : Serializable
