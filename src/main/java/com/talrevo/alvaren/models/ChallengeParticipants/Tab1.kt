/*
 * Gathers the content of one tab decoded by Gson: two labels, a list of Goals, a list of
 * GoalsData, a Donations block and a ButtonsParticipants pair.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.talrevo.alvaren.models.dashboard.Donations
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any field may be null, including both lists, so readers must check each one before use.
 */
data class Tab1 (


    @SerializedName("Label")
    val label : String?,
    @SerializedName("Label1")
    val label1 : String?,
    @SerializedName("Goals")
    val goals : List<Goals>?,
    @SerializedName("GoalsData")
    val goalsData : List<GoalsData>?,
    @SerializedName("Donations")
    val donations : Donations?,
    @SerializedName("Buttons")
    val buttons : ButtonsParticipants?
) : Serializable
