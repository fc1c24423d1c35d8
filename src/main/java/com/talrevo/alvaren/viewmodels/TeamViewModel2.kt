/*
 * Loads a user's teams and one team's details, and saves a goal, through the API, putting each
 * parsed result into its own state flow. Each request gets an AlvaRenApi from RetrofitClient,
 * sends authToken with whatever request fields were set beforehand, and handles the reply in a
 * Retrofit callback. Team detail and goal saving share the inherited loading state, while the team
 * list uses its own flag so the two can run together. A successfully saved goal is also written to
 * GoalRepository.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamViewModel2:ApiStateViewModel() {


    lateinit var alvaRenApi: AlvaRenApi
    var authToken:String? = null
    // user teams acc to authToken
    var userTeams = MutableStateFlow<UserTeamsListResponse?>(null)
    /**
     * Only loadUserTeams sets this flag, independent of showLoading and hideLoading.
     */
    val userTeamsLoading=MutableStateFlow(false)
    /**
     * Must be set before loadTeamDetail, because it is read when that request body is built.
     */
    var teamId:Long?=null

    // team detail
    var teamDetail = MutableStateFlow<CreateTeamResponse?>(null)

    // user teams acc to authToken
    fun loadUserTeams() {
        // This list tracks its own userTeamsLoading flag rather than showLoading(), so it can load
        // alongside team detail without one clearing the other's spinner.
        userTeamsLoading.value=true
        // A new API instance is created on every call and overwrites alvaRenApi, which
        // loadTeamDetail also assigns.
        alvaRenApi = RetrofitClient.apiRetrofit
            .create(AlvaRenApi::class.java)
        // authToken is passed unchanged and stays null if the caller never set it.
        alvaRenApi.getTeams(authToken)
            .
            enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    userTeamsLoading.value=false
                   postError(t)
                }

                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    // Cleared before the success check, so the flag drops for both good and error
                    // responses.
                    userTeamsLoading.value=false
                    if (response.isSuccessful) {
                        // A missing body or data object becomes the text "null", so userTeams ends
                        // up null rather than the call throwing.
                        val jsonObject = response.body()?.getAsJsonObject("data").toString()
                        val jsonElement = JsonParser().parse(jsonObject)
                        val gson = Gson()
                        userTeams.value=gson.fromJson(jsonElement,UserTeamsListResponse::class.java)

                    }else{
                       postResponse(response)

                    }

                }

            })
    }

    // team detail
    fun loadTeamDetail(){
        showLoading()
        alvaRenApi = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        // Only TeamId goes in the body; authToken is passed as its own argument.
        val params = JsonObject().apply { addProperty("TeamId",teamId) }
        alvaRenApi.getTeamDetails(authToken,params)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    hideLoading()
                    postError(t)
                }
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        hideLoading()
                        val jsonObject = response.body()?.getAsJsonObject("data").toString()
                        val jsonElement = JsonParser().parse(jsonObject)
                        val gson = Gson()
                        teamDetail.value=gson.fromJson(jsonElement,CreateTeamResponse::class.java)
                    }else{
                        hideLoading()
                        postResponse(response)
                    }
                }

            })

    }

    // set goal team
    var goalPayload: JsonObject? = null
    var goalDetail = MutableStateFlow<GoalDetailResponse?>(null)
    /**
     * goalPayload must be assigned before this call, because it is sent exactly as it is.
     */
    fun saveGoal() {
        showLoading()
        // Unlike the loaders, this builds a fresh API instance without storing it in alvaRenApi.
        RetrofitClient.apiRetrofit
            .create(AlvaRenApi::class.java)
            .setGoal(authToken, goalPayload)
            .enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    hideLoading()
                    postError(t)

                }

                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    if (response.isSuccessful) {
                        hideLoading()
                        val data = response.body()?.getAsJsonObject("data")
                        // A missing data object turns into the text "null", giving a null
                        // dashboardData, which still overwrites goalDetail below.
                        val dashboardData = Gson().fromJson(
                            data.toString(),
                            GoalDetailResponse::class.java
                        )
                        // Saved in a coroutine, so goalDetail is set below before the write
                        // finishes; a null dashboardData is not saved.
                        viewModelScope.launch {
                            dashboardData?.let { GoalRepository.saveGoalDetail(it) }
                        }
                        goalDetail.value=dashboardData

                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }
            })
    }
}
