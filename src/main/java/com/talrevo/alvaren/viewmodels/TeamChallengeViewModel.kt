/*
 * Loads a paged team leaderboard for a challenge and publishes the parsed page in
 * teamParticipantsState. searchQuery picks between the plain request and the search request.
 * fetchTeamId reads the user's team list and puts into teamIdState the teamId of the entry whose
 * teamUserId matches the given user. fetchSocialLeaderboard posts a social action and only reports
 * loading and errors. Every request reads authToken, and the leaderboard also reads challengeCode,
 * teamCode, offset and teamKey, at the moment the call is built, so these must be set beforehand.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import android.util.Log
import com.talrevo.alvaren.models.TeamChallengeParticipantsModel.TeamChallengeParticipantsResponse
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamChallengeViewModel : ApiStateViewModel() {
    var authToken: String? = null
    var challengeCode: String? = null
    var teamCode: String? = null
    var searchQuery: String? = null
    lateinit var alvaRenApi: AlvaRenApi

    var teamParticipantsState = MutableStateFlow<TeamChallengeParticipantsResponse?>(null)

    val pageLimit = 10
    var offset: Int? = 0
    /**
     * Exactly one of the two branches below runs, so this is reassigned on every
     * fetchTeamParticipants call, and it becomes null when offset is null.
     */
    var leaderboardCall: Call<JsonObject>? = null
    fun fetchTeamParticipants(dynamicLinkUrl: String) {
        showLoading()
        alvaRenApi =
            RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        // The branch depends on null only, so an empty searchQuery still uses the search request.
        // That request sends searchQuery in the slot where the plain request sends teamKey.
        if (searchQuery == null) {
            // With a null offset no call is built and nothing is enqueued; the indicator is hidden
            // again below.
            leaderboardCall = offset?.toLong()?.let {
                // teamKey is declared at the end of the class but is read here at call time. It
                // affects only the non-search request.
                alvaRenApi.getChallengeLeaderboardTeam(
                    authToken,
                    dynamicLinkUrl,
                    challengeCode,
                    teamCode, pageLimit.toLong(), it,
                    teamKey
                )
            }
        }
        if (searchQuery != null) {
            leaderboardCall = offset?.toLong()?.let {
                alvaRenApi.getChallengeLeaderboardTeamSearch(
                    authToken,
                    dynamicLinkUrl,
                    challengeCode,
                    teamCode,
                    pageLimit.toLong(),
                    it,
                    searchQuery
                )
            }
        }
        leaderboardCall?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                hideLoading()
                if (response.isSuccessful) {
                    val progressString = response.body()?.getAsJsonObject("data").toString()
                    val parser = JsonParser()
                    val json: JsonElement = parser.parse(progressString)
                    val gson = Gson()
                    // Clearing the value first lets a collector that sees the null receive a page
                    // equal to the previous one as a fresh emission, since StateFlow drops equal
                    // values.
                    teamParticipantsState.value = null
                    teamParticipantsState.value = gson.fromJson(json, TeamChallengeParticipantsResponse::class.java
                    )

                } else {
                    hideLoading()
                    postResponse(response)
                }
            }
        }) ?: hideLoading()
    }

    /**
     * Starts null and changes only when fetchTeamId finds a matching team, so an earlier match
     * stays in place when a later lookup finds none.
     */
    var teamIdState = MutableStateFlow<Long?>(null)
    /**
     * This request neither shows nor hides the loading indicator, but its failures are still
     * posted.
     */
    fun fetchTeamId(userId: Long) {
        alvaRenApi =
            RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        alvaRenApi.getTeams(authToken).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    val progressString = response.body()?.getAsJsonObject("data").toString()
                    val parser = JsonParser()
                    val json: JsonElement = parser.parse(progressString)
                    val gson = Gson()
                    // A missing "data" member makes res null, and then teamIdState is left
                    // unchanged.
                    val res = gson.fromJson(json, UserTeamsListResponse::class.java)
                    // The first team that matches wins.
                    res?.teams?.firstOrNull { challenge ->
                        Log.e("DEBUG", "fetchTeamId: ${challenge.listData?.label1} $userId ${challenge.teamId}")
                        challenge.teamUserId == userId
                    }?.let { teamIdState.value = it.teamId }

                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * On success the reply is ignored and nothing is reloaded, so callers must refresh the
     * leaderboard themselves.
     */
    fun fetchSocialLeaderboard(socialType: Int?, personGameId: Long?, userId: Long?) {
        showLoading()
        val req = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("SocialType", socialType)
            addProperty("UserId", userId)
        }
        alvaRenApi =
            RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val call = alvaRenApi.getChallengeLeaderboardSpoialize(authToken, req)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                hideLoading()
                if (response.isSuccessful) {

                } else {
                    hideLoading()
                    postResponse(response)
                }
            }
        })
    }

    /**
     * This is sent only by the non-search leaderboard request in fetchTeamParticipants.
     */
    var teamKey: String? = null
}
