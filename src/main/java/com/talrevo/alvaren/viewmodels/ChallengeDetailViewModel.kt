/*
 * Builds JSON request bodies from the public fields and sends them through a newly created
 * AlvaRenApi with Retrofit's asynchronous enqueue. Progress and errors go through the
 * ApiStateViewModel helpers. loadParticipants parses the reply's "data" object into
 * participantsState, the only state the screen reads here. fetchSocialLeaderboard posts its own
 * request and, when the server answers successfully, calls loadParticipants to refetch the list,
 * so the fields must be set before either call.
 */
package com.talrevo.alvaren.viewmodels

import com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChallengeDetailViewModel : ApiStateViewModel() {
    /**
     * These fields are read only when loadParticipants builds its request, and a null value is
     * added to the JSON as a null member.
     */
    var authToken: String? = null
    var personGameId: Long? = null
    var rank: Int? = null
    var userId: Long? = null
    var challengeId: Long? = null

    lateinit var alvaRenApi: AlvaRenApi

    var participantsState = MutableStateFlow<ChallengeParticipantsResponse?>(null)

    fun loadParticipants() {
        showLoading()
        val req = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("Rank", rank)
            addProperty("UserId", userId)
            addProperty("ChallengeId", challengeId)
        }
        // The client is rebuilt on every request and stored in the lateinit field, which stays
        // uninitialized until the first call.
        alvaRenApi =
            RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val call = alvaRenApi.getChallengeParticipateDetails(authToken, req)
        call?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>?, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                hideLoading()
                if (response != null && response.isSuccessful) {
                    // If the body is null or has no "data" member, the text becomes "null", which
                    // parses to JsonNull, and Gson maps that to null, so participantsState is
                    // cleared.
                    val progressString = response.body()?.getAsJsonObject("data").toString()
                    val parser = JsonParser()
                    val json = parser.parse(progressString)

                    val gson = Gson()
                    participantsState.value = gson.fromJson(json, ChallengeParticipantsResponse::class.java)

                } else {
                    hideLoading()
                    response?.let { postResponse(it) }
                }
            }
        })
    }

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

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>?) {
                hideLoading()
                if (response != null && response.isSuccessful) {
                    // The leaderboard reply body is not read. Success only reloads the
                    // participants, using the class fields rather than this method's personGameId
                    // and userId arguments, and that reload shows the indicator again.
                    loadParticipants()

                } else {
                    hideLoading()
                    response?.let { postResponse(it) }
                }
            }
        })
    }
}
