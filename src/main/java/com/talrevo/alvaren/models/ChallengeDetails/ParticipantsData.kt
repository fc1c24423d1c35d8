/*
 * One participant entry from JSON: a label and a photo string, each possibly null.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ParticipantsData(
    @SerializedName("Label1") var label1: String?,
    @SerializedName("UserPhoto") var userphoto: String?
) : Serializable
