/*
 * Holds one JSON reply decoded by Gson: a challenge id, redirect target, device and data-source
 * flags, a message, and nested team and info objects.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches keys by exact case, so "message" must arrive lowercase unlike the rest; missing
 * keys leave fields null, and Java serialization needs TeamJoinData and Info to be Serializable
 * when set.
 */
data class JoinTeamResponse(
    @SerializedName("ChallengeId") var challengeId: Long?,
    @SerializedName("RedirectTo") var redirectTo: String?,
    @SerializedName("SelectDevice") var selectDevice: Int?,
    @SerializedName("message") var message: String?,
    @SerializedName("Team") var team: TeamJoinData?,
    @SerializedName("IsDataSourceExisted") var isDataSourceExisted: Int?,
    @SerializedName("PersonGameId") var personGameId: Long?,
    @SerializedName("Info") var info: Info?
) : Serializable
