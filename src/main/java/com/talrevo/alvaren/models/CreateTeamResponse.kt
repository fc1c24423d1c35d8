/*
 * Holds the server's reply to a create-team request, filled by Gson from the JSON keys named in
 * each SerializedName annotation and made Serializable so it can be written with Java
 * serialization.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.LeaderBoard.InfoData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets fields reflectively, so info can still end up null at runtime if Info is absent,
 * despite its non-null type; serializing fails unless InfoData and createTeam are Serializable.
 */
data class CreateTeamResponse(
    @SerializedName("Info") var info: InfoData,
    @SerializedName("message") var message: String?,
    @SerializedName("Team") var team: createTeam?,
    @SerializedName("RedirectTo") var redirectTo: String?,
    @SerializedName("PersonGameId") var personGameId: Long?,
    @SerializedName("ChallengeId") var challengeId: Long?,
    @SerializedName("SelectDevice") var selectDevice: Int?,
    @SerializedName("IsDataSourceExisted") var isDataSourceExisted: Int?
) : Serializable
