/*
 * Pairs a tab label with a list of ChallengeParticipants.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The participants list is a var, so it can be swapped after parsing, and it may be null.
 */
data class Tab2 (


    @SerializedName("Label")
    val label : String?,
    @SerializedName("Participants")
     var participants : List<ChallengeParticipants>?
) : Serializable
