/*
 * Drives team membership actions: checking an invitation's status, requesting to join, joining
 * directly, and reloading a team's details. Each method reads authToken and the public id fields,
 * builds a small JSON body, and sends one asynchronous request through a freshly created
 * AlvaRenApi service. Decoded data objects land in invitationStatus, joinTeamResult or
 * teamDetailsResult. Loading is shown before each request and hidden in every callback branch;
 * HTTP errors go to postResponse and failures to postError. A successful requestToJoin2 chains
 * into fetchTeamDetails, so the details flow refreshes after a join request.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.InviteEmailStatus
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamViewModel : ApiStateViewModel() {

    lateinit var alvaRenApi: AlvaRenApi

    /**
     * Callers set these before calling the request methods. Any null id is sent as a JSON null
     * member rather than left out of the body.
     */
    var authToken: String? = null
    var teamId: Long? = null
    var adminUserId: Long? = null
    var teamUserId: Long? = null

    /**
     * All three flows start null and are replaced only by decoded successful responses.
     */
    var joinTeamResult: MutableStateFlow<CreateTeamResponse?> = MutableStateFlow(null)
    var teamDetailsResult: MutableStateFlow<CreateTeamResponse?> = MutableStateFlow(null)
    var invitationStatus: MutableStateFlow<InviteEmailStatus?> = MutableStateFlow(null)
    /**
     * Sends TeamUserId and TeamId and publishes the decoded InviteEmailStatus.
     */
    fun checkInvitationStatus() {
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("TeamUserId", teamUserId)
            addProperty("TeamId", teamId)
        }


        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        alvaRenApi.getTeamInvitationStatus(authToken, jsonObject)
            .enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>,
                ) {
                    if (response.isSuccessful) {
                        hideLoading()

                        val apiResponse= response.body()
                        // A missing body or data member reparses as JSON null, which sets
                        // invitationStatus to null.
                        val jsonObject =
                            JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson  = Gson()
                        invitationStatus.value =  gson.fromJson(jsonObject,InviteEmailStatus::class.java)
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
     * Sends TeamId and AdminUserId. The reply body is not read; on success the team details are
     * fetched again instead.
     */
    fun requestToJoin2() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("TeamId", teamId)
            addProperty("AdminUserId", adminUserId)
        }
        alvaRenApi.requestToJoin(authToken, jsonObject)
            .enqueue(object : Callback<JsonObject?> {
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>,
                ) {
                    if (response.isSuccessful) {
                        hideLoading()
                        // hideLoading runs before fetchTeamDetails calls showLoading again, so
                        // each of the two requests is bracketed on its own. Observers see the join
                        // result only through the refreshed teamDetailsResult.
                        fetchTeamDetails()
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
     * Also runs after a successful join request. Each success replaces teamDetailsResult with the
     * decoded CreateTeamResponse.
     */
    fun fetchTeamDetails() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("TeamId", teamId)
        }
        alvaRenApi.getTeamDetails(authToken, jsonObject)
            .enqueue(object : Callback<JsonObject?> {
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>,
                ) {
                    if (response.isSuccessful) {
                        hideLoading()

                        val apiResponse= response.body()
                        val jsonObject =
                            JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson  = Gson()
                        teamDetailsResult.value = gson.fromJson(jsonObject, CreateTeamResponse::class.java)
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
     * Joins teamId directly, with no admin id, and publishes the decoded CreateTeamResponse on
     * joinTeamResult, which is kept separate from teamDetailsResult.
     */
    fun joinTeam3() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val jsonObject = JsonObject().apply {
            addProperty("TeamId", teamId)
        }
        alvaRenApi.joinTeam(authToken, jsonObject)
            .enqueue(object : Callback<JsonObject?> {
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>,
                ) {
                    if (response.isSuccessful) {
                        hideLoading()

                        val apiResponse= response.body()
                        val jsonObject =
                            JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson  = Gson()
                        joinTeamResult.value = gson.fromJson(jsonObject, CreateTeamResponse::class.java)
                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }

                // Failures never touch joinTeamResult, so observers keep the previous value.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    hideLoading()
                    postError(t)
                }
            })
    }
}
