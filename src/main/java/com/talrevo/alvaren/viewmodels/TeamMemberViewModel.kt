/*
 * Drives the team-member screen's API calls: loading a member's detail, granting and removing
 * admin rights, removing a member, and a leaderboard request that reloads the member detail on
 * success. Each method builds a JSON body, creates the API service from RetrofitClient and
 * enqueues the call with authToken. Every method except the leaderboard request then parses the
 * response's "data" object into the model published by its own state flow. Unsuccessful HTTP
 * responses go to postResponse and transport errors go to postError. loadTeamMemberDetail reads
 * teamId, teamUserId and userId from fields, whereas the admin and removal methods take their ids
 * as arguments.
 */
package com.talrevo.alvaren.viewmodels

import android.util.Log
import com.talrevo.alvaren.models.TeamMemberDetailModel
import com.talrevo.alvaren.models.teams.MakeAdminResponse
import com.talrevo.alvaren.models.teams.RemoveMemberResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamMemberViewModel : ApiStateViewModel() {
    lateinit var alvaRenApi: AlvaRenApi
    var authToken: String? = null
    var userId: Long? = null
    var teamId: Long? = null
    var teamUserId: Long? = null
    /**
     * Holds null until the first successful detail load.
     */
    var teamMemberDetailLiveData = MutableStateFlow<TeamMemberDetailModel?>(null)
    var makeAdminLiveData = MutableStateFlow<MakeAdminResponse?>(null)
    /**
     * removeAdminLiveData and removeMemberLiveData share the RemoveMemberResponse type but are
     * filled by different requests: removeAdmin3 and removeTeamMember3.
     */
    var removeAdminLiveData = MutableStateFlow<RemoveMemberResponse?>(null)
    var removeMemberLiveData = MutableStateFlow<RemoveMemberResponse?>(null)
     /**
      * Any of the three id fields left null is written into the body as JSON null.
      */
     fun loadTeamMemberDetail() {
        showLoading()
        val obj = JsonObject()
        obj.addProperty("TeamId", teamId)
        obj.addProperty("TeamUserId", teamUserId)
        obj.addProperty("UserId", userId)

        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        alvaRenApi.getTeamMembers(authToken, obj).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful){
                    hideLoading()
                    // Gson parses the "data" string directly. A missing body or "data" member
                    // becomes the text "null", which parses to a null model.
                    val responseModel = Gson().fromJson(response.body()?.getAsJsonObject("data").toString(), TeamMemberDetailModel::class.java)
                    teamMemberDetailLiveData.value = responseModel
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

    /**
     * The ids arrive as strings, so they are sent as JSON strings rather than numbers. The teamId
     * parameter shadows the teamId field, which is not read here.
     */
    fun makeAdmin(teamId: String, teamMemberId: String) {

        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        obj.addProperty("TeamMemberId", teamMemberId)
        obj.addProperty("TeamId", teamId)
        alvaRenApi.addAdmin(authToken, obj).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful){
                    hideLoading()
                    Log.e("TMM", "onResponse: "+response.body()?.getAsJsonObject("data").toString(), )
                    val responseModel = Gson().fromJson(response.body()?.getAsJsonObject("data").toString(), MakeAdminResponse::class.java)
                    makeAdminLiveData.value= responseModel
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

    /**
     * socialtype, PersonGameId and UserId are written into the body as given, and any null one
     * becomes JSON null. None of them is stored in a field.
     */
    fun loadChallengeLeaderboard(socialtype: Int?, PersonGameId: Long?, UserId: Long?) {
        showLoading()
        val obj = JsonObject()
        obj.addProperty("PersonGameId", PersonGameId)
        obj.addProperty("SocialType", socialtype)
        obj.addProperty("UserId", UserId)
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        // The call is made through a safe call, so if getChallengeLeaderboardSpoialize returns
        // null, nothing is enqueued and no callback runs.
        alvaRenApi.getChallengeLeaderboardSpoialize(authToken, obj)?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful){
                    hideLoading()
                    // The leaderboard response body is not parsed. Success only triggers a detail
                    // reload, which uses the stored teamId, teamUserId and userId fields and shows
                    // loading again.
                    loadTeamMemberDetail()

                } else {
                    hideLoading()
                    postResponse(response)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

        } )
    }
    /**
     * Uses the same body and error handling as makeAdmin, but the "data" object is parsed as a
     * RemoveMemberResponse and published on removeAdminLiveData.
     */
    fun removeAdmin3(teamId: String, teamMemberId: String) {
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        obj.addProperty("TeamMemberId", teamMemberId)
        obj.addProperty("TeamId", teamId)
        alvaRenApi.removeAdmin(authToken, obj).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful){
                    hideLoading()
                    val jsonData = response.body()?.getAsJsonObject("data").toString()
                    val responseModel = Gson().fromJson(jsonData, RemoveMemberResponse::class.java)
                    removeAdminLiveData.value= responseModel
                    Log.e("TMM", "onResponse: "+jsonData, )


                } else {
                    hideLoading()
                    postResponse(response)
                }

            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

        } )
    }

    /**
     * Sends the same TeamMemberId and TeamId body as removeAdmin3, but to the removeTeamMember
     * endpoint. Its result goes to removeMemberLiveData.
     */
    fun removeTeamMember3(teamId: String, teamMemberId: String) {

        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        obj.addProperty("TeamMemberId", teamMemberId)
        obj.addProperty("TeamId", teamId)
        alvaRenApi.removeTeamMember(authToken, obj).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful){
                    hideLoading()
                    val responseModel = Gson().fromJson(response.body()?.getAsJsonObject("data").toString(), RemoveMemberResponse::class.java)
                    removeMemberLiveData.value= responseModel
                    Log.e("TMM", "onResponse: "+response.body()?.getAsJsonObject("data").toString(), )
                } else {
                    hideLoading()
                    postResponse(response)
                }

            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

        } )
    }
}
