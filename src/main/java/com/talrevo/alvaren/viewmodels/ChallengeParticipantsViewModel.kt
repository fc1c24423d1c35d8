/*
 * Fetches one page of challenge participants at a time and publishes each parsed page in
 * participantsState, replacing the previous one. The page is set by pageLimit and offset, and
 * offset is never changed here, so each request sends whatever value the caller last set.
 * fetchSocialLeaderboard posts a social action and reloads the participants only when its success
 * argument is 0. Failures in either request go to postError or postResponse.
 */
package com.talrevo.alvaren.viewmodels

import com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse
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

class ChallengeParticipantsViewModel : ApiStateViewModel() {
    var authToken: String? = null
    var challengeId: Long? = null
    var personGameId: Long? = null
    var teamUserId: Long? = null
    var rank: Int? = null
    lateinit var alvaRenApi: AlvaRenApi

    /**
     * This is the fixed page size sent as Limit, while offset is sent unchanged as Offset, and a
     * null offset is sent as JSON null.
     */
    val pageLimit = 10
    var offset: Int? = 0

    var participantsState = MutableStateFlow<ChallengeParticipantsResponse?>(null)


    fun loadParticipants() {
        showLoading()
        val req = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("Rank", rank)
            addProperty("TeamUserId", teamUserId)
            addProperty("ChallengeId", challengeId)
            addProperty("Limit", pageLimit)
            addProperty("Offset", offset)

        }
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        alvaRenApi.getChallengeParticipateTeamDetails(authToken, req)
            .enqueue(object : Callback<JsonObject> {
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
                        // A missing body or "data" member yields the text "null", which ends as a
                        // null response in participantsState.
                        val progressString = response.body()?.getAsJsonObject("data").toString()
                        val parser = JsonParser()
                        val json: JsonElement = parser.parse(progressString)
                        val gson = Gson()
                        // StateFlow skips values equal to the current one. Clearing it first lets
                        // a collector that sees the null treat an identical page, for example a
                        // reload after a leaderboard post, as a new emission.
                        participantsState.value = null
                        participantsState.value = gson.fromJson(
                            json,
                            ChallengeParticipantsResponse::class.java
                        )

                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }
            })
    }

    /**
     * Only success == 0 triggers the reload. For example, a value of 1 posts the action
     * successfully but leaves participantsState untouched.
     */
    fun fetchSocialLeaderboard(socialType: Int?, personGameId: Long?, userId: Long?,success: Int) {
        showLoading()
        val req = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("SocialType", socialType)
            addProperty("UserId", userId)
        }
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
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
                    if (success == 0)
                    {
                        loadParticipants()
                    }
                } else {
                    hideLoading()
                    postResponse(response)
                }
            }
        })
    }
}
