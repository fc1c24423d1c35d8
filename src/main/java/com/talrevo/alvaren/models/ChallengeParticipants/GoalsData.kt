/*
 * Holds a pair of optional text labels, read by Gson from the Label1 and Label2 keys.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GoalsData (


    @SerializedName("Label1")
    val label1 : String?,
    @SerializedName("Label2")
    val label2 : String?
) : Serializable
