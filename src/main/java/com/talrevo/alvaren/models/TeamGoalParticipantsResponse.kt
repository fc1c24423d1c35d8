/*
 * Wraps a response's TeamParticipants JSON array as LeaderBoardModel.ChallengeParticipants
 * entries.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class TeamGoalParticipantsResponse(
    @SerializedName("TeamParticipants") var teamParticipants: ArrayList<ChallengeParticipants>?
) : Serializable
