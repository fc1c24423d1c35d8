/*
 * Combines the Info, UserDetails and TeamDetails sections of one Gson-decoded reply. Only
 * teamDetails is a var, so callers can replace it after parsing.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.talrevo.alvaren.models.LeaderBoard.InfoData
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChallengeParticipantsResponse (


    @SerializedName("Info")
    val info : InfoData?,
    @SerializedName("UserDetails")
    val userDetails : UserDetails?,
    @SerializedName("TeamDetails")
    var teamDetails : TeamDetails?
) : Serializable
