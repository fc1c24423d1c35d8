/*
 * Loads challenge leaderboards, looks up a team id by its name, and reports a social share, each
 * as one asynchronous Retrofit request sent through an AlvaRenApi service built fresh from
 * RetrofitClient. Callers first set the public request fields (authToken, leaderboardKey,
 * pageSize, page, filter, searchQuery) and then call a fetch method. Results arrive on the
 * StateFlows leaderboardResult and teamIdResult. Unsuccessful HTTP responses go to postResponse
 * and transport failures go to postError, both inherited from ApiStateViewModel. fetchLeaderboard
 * and sendSocialShare bracket their request with showLoading and hideLoading, while fetchTeamId
 * never touches the loading state.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import android.util.Log
import com.talrevo.alvaren.models.LeaderBoard.LeaderBoardResponse
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaderboardViewModel : ApiStateViewModel() {

    /**
     * Every request method reassigns this at its start, so it is initialised before the call that
     * uses it.
     */
    lateinit var alvaRenApi: AlvaRenApi

    /**
     * Stays null until a leaderboard request succeeds; each later success replaces the whole value
     * rather than appending to it.
     */
    var leaderboardResult: MutableStateFlow<LeaderBoardResponse?> = MutableStateFlow(null)
    var teamIdResult: MutableStateFlow<Long?> = MutableStateFlow(null)
    var authToken: String? = null
    var leaderboardKey: String? = null
    var pageSize = 10
    /**
     * Sent as a Long together with pageSize; for example, pageSize 10 and page 2 go out as 10L and
     * 2L. A null page makes fetchLeaderboard send nothing.
     */
    var page: Int? = 0
    /**
     * Only the non-search endpoint sends this; it is ignored while searchQuery is non-null.
     */
    var filter: String? = null
    /**
     * Any non-null value selects the search endpoint in fetchLeaderboard.
     */
    var searchQuery: String? = null

    /**
     * Fetches the team list and stores the teamId of a team whose listData.label1 equals
     * teamNameToMatch, compared case-sensitively. If several teams match, the last one in the list
     * wins. If none match, teamIdResult keeps its previous value.
     */
    fun fetchTeamId(teamNameToMatch: String) {
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        alvaRenApi.getTeams(authToken).enqueue(
                object : Callback<JsonObject?> {
                    @SuppressLint("NullSafeMutableLiveData")
                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        if (response.isSuccessful) {

                            val apiResponse = response.body()
                            // The data object is turned into text and parsed again. A missing body
                            // or data member becomes the text null, which Gson decodes to a null
                            // response, so the loop below is skipped.
                            val jsonObject = JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                            val teamsResponse = Gson().fromJson(jsonObject, UserTeamsListResponse::class.java)
                            if (teamsResponse?.teams != null) {
                                for (team in teamsResponse.teams!!) {
                                    Log.e("DEBUG", "fetchTeamId: ${team.listData?.label1} $teamNameToMatch ${team.teamId}")
                                    if (team.listData?.label1 == teamNameToMatch) {
                                        teamIdResult.value = team.teamId
                                    }
                                }
                            }
                        } else {
                            postResponse(response)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        postError(t)
                    }
                })
    }

    /**
     * Picks the paged or the search endpoint from searchQuery and sends the same key, page size
     * and page to either one.
     */
    fun fetchLeaderboard(dynamicLinkUrl: String) {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        // A search query switches to the search endpoint; nothing is requested without a page
        val pageCall = if (searchQuery == null) {
            // With page null, neither call is built and nothing is enqueued; the indicator is
            // hidden again below.
            page?.let {
                alvaRenApi.getChallengeLeaderboard(authToken, dynamicLinkUrl, leaderboardKey, pageSize.toLong(), it.toLong(), filter)
            }
        } else {
            null
        }

        // Exactly one of pageCall and searchCall is non-null when page is set, so only one
        // request goes out.
        val searchCall = if (searchQuery != null) {
            page?.let {
                alvaRenApi.getChallengeLeaderboardSearch(authToken, dynamicLinkUrl, leaderboardKey, pageSize.toLong(), it.toLong(), searchQuery)
            }
        } else {
            null
        }

        if (pageCall == null && searchCall == null) hideLoading()

        if (pageCall != null) {
            pageCall.enqueue(object : Callback<JsonObject?> {
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // Loading is hidden before the success check, so it is cleared on every HTTP
                    // outcome.
                    hideLoading()
                    if (response.isSuccessful) {

                        val apiResponse = response.body()
                        val jsonObject = JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson = Gson()
                        // Both endpoints decode their data object into LeaderBoardResponse, so
                        // observers read one flow whichever request was sent.
                        leaderboardResult.value = gson.fromJson(jsonObject, LeaderBoardResponse::class.java)
                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    hideLoading()
                    postError(t)
                }
            })
        }

        if (searchCall != null) {
            searchCall.enqueue(object : Callback<JsonObject?> {
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    hideLoading()
                    if (response.isSuccessful) {

                        val apiResponse = response.body()
                        val jsonObject = JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson = Gson()
                        // A null body or a missing data member reparses as JSON null, which sets
                        // leaderboardResult to null.
                        leaderboardResult.value = gson.fromJson(jsonObject, LeaderBoardResponse::class.java)
                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    hideLoading()
                    postError(t)
                }
            })
        }
    }

    /**
     * Posts a share record built from PersonGameId, SocialType and UserId; a null argument is
     * written as a JSON null member. A successful reply body is ignored, and only errors reach the
     * inherited handlers.
     */
    fun sendSocialShare(socialType: Int?, personGameId: Long?, userId: Long?) {
        this.showLoading()
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("PersonGameId", personGameId)
        jsonObject.addProperty("SocialType", socialType)
        jsonObject.addProperty("UserId", userId)

        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val call: Call<JsonObject>? =
            alvaRenApi.getChallengeLeaderboardSpoialize(authToken, jsonObject)
        // The safe call enqueues nothing if the API returns no call object.
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                hideLoading()
                if (!response.isSuccessful) {
                    this@LeaderboardViewModel.hideLoading()
                    this@LeaderboardViewModel.postResponse(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                this@LeaderboardViewModel.postError(t)
            }
        })
    }
}
