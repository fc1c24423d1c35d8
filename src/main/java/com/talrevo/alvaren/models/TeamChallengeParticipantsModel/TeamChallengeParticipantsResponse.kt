/*
 * Gson target for a response whose "Info" and "Team" keys fill nullable, mutable InfoData and
 * Challenge fields.
 */
package com.talrevo.alvaren.models.TeamChallengeParticipantsModel

import com.talrevo.alvaren.models.LeaderBoard.Challenge
import com.talrevo.alvaren.models.LeaderBoard.InfoData
import com.google.gson.annotations.SerializedName

/**
 * Unlike its neighbours, it does not implement Serializable.
 */
data class TeamChallengeParticipantsResponse(


    @SerializedName("Info")
    var info: InfoData?,

    @SerializedName("Team")
    var team: Challenge?,

    )
