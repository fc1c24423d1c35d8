/*
 * Holds an optional percentage as a Double and an icon string, both nullable fields read by Gson.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubGoals (
    @SerializedName("Percentage")
    val percentage : Double?,
    @SerializedName("Icon")
    val Icon : String?
) : Serializable
