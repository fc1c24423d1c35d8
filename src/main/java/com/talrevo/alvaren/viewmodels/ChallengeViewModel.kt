/*
 * A view model that sends the app's goal, challenge, notification, team and marathon requests
 * through Retrofit and publishes the parsed results to flows and LiveData that the UI observes.
 * Each method builds its request from authToken plus its own arguments and enqueues it
 * asynchronously. On success, the "data" object is turned back into text, parsed into a tree and
 * mapped by Gson onto a model class. Failures and unsuccessful HTTP responses go to the inherited
 * postError and postResponse. authToken, and for some calls goalRequest or dynamicLinkId, must be
 * set before the matching method runs.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.ActiveChallenges.ActiveChallengesResponse
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.models.GetMarathonList
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChallengeViewModel:ApiStateViewModel() {
    /**
     * Every fetch method except saveGoal assigns this before using it, so reading it before any of
     * them has run throws UninitializedPropertyAccessException.
     */
    lateinit var alvaRenApi: AlvaRenApi
    var authToken:String? = null
    var dynamicLinkId:String? = null
    val activeChallengesLoading = MutableStateFlow(false)
    /**
     * The StateFlows keep the latest value for new collectors. The two SharedFlows below have no
     * replay, so a response that arrives while nothing is collecting is dropped.
     */
    var activeChallenges = MutableStateFlow<ActiveChallengesResponse?>(null)
    var challengeDetails = MutableSharedFlow<GetChallengeDetailsResponse>()
    var goalDetails = MutableSharedFlow<GoalDetailResponse>()
    var marathon = MutableStateFlow<GetMarathonList?>(null)

    /**
     * Holds the action argument that saveNotification echoes back on success, not a count read
     * from the server.
     */
    var notificationCount = MutableLiveData<Int?>()
    /**
     * Request body for saveGoal, sent exactly as it is stored here.
     */
    var goalRequest: JsonObject? = null
    var teamId = MutableStateFlow<Long?>(null)


    /**
     * Uses a locally created API instance rather than the alvaRenApi field, so calling it leaves
     * that field untouched.
     */
    fun saveGoal() {
        showLoading()
        val retrofitClient =
            RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java).setGoal(
                authToken,
                goalRequest
            )
        retrofitClient.enqueue(object : Callback<JsonObject> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    hideLoading()
                    // emit is a suspend function, so it needs a coroutine even though the callback
                    // itself is not suspending.
                    viewModelScope.launch {
                        // If the body or its "data" field is absent, toString on the null yields
                        // the text "null", which JsonParser reads as a JSON null.
                        val jsonObj =
                            ((response.body()?.getAsJsonObject("data")).toString())
                        val jsonParser = JsonParser()
                        val jsonTree = jsonParser.parse(jsonObj)
                        val gson = Gson()
                        goalDetails.emit(
                            gson.fromJson(
                                jsonTree,
                                GoalDetailResponse::class.java
                            )
                        )
                        // Persist the goal detail locally once it has been emitted
                        viewModelScope.launch {
                            // Gson maps the same tree a second time, so the repository gets a
                            // separate instance from the one handed to collectors, and a null
                            // mapping skips the save.
                            gson.fromJson(
                                jsonTree,
                                GoalDetailResponse::class.java
                            )?.let { GoalRepository.saveGoalDetail(it) }
                        }
                    }

                } else {
                    hideLoading()
                    // Hands the unsuccessful response to the base class, which decides how to
                    // report it.
                    postResponse(response)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }
        })


    }


    /**
     * The body pairs the stored dynamicLinkId with the link passed in. If dynamicLinkId was never
     * set, that property is added as a JSON null.
     */
    fun fetchChallengeByLink(dynamicLinkUrl:String) {
        showLoading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("DynamicLinkId", dynamicLinkId)
        jsonObject.addProperty("DynamicLink", dynamicLinkUrl)
        alvaRenApi = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        alvaRenApi.getChallengev2(authToken,jsonObject)
            .enqueue(object : Callback<JsonObject?> {

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    hideLoading()
                    postError(t)
                }

                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                    hideLoading()
                    if (response.isSuccessful) {
                        // The parsed details go out through the non-replaying challengeDetails
                        // flow, so the screen must already be collecting.
                        viewModelScope.launch {
                            val jsonObj =
                                (response.body()?.getAsJsonObject("data")).toString()
                            val jsonParser = JsonParser()
                            val jsonTree = jsonParser.parse(jsonObj)
                            val gson = Gson()
                            challengeDetails.emit(
                                gson.fromJson(
                                    jsonTree,
                                    GetChallengeDetailsResponse::class.java
                                )
                            )

                        }
                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }
            })

    }

    /**
     * Only the notification id and a fixed AnalyticsType are sent. The action value stays local
     * and is published only after a successful reply.
     */
    fun saveNotification(userNoti:String?,action:Int){
        showLoading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("UserNotificationId", userNoti)
        jsonObject.addProperty("AnalyticsType", 1)
        alvaRenApi =
            RetrofitClient.apiRetrofit
                .create(AlvaRenApi::class.java)
        alvaRenApi.saveSocializeNotifications(authToken, jsonObject)
            .enqueue(object : Callback<JsonObject?> {

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    hideLoading()
                    postError(t)

                }

                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                  hideLoading()
                    if (response.isSuccessful) {
                        // setValue must run on the main thread, so this line relies on Retrofit
                        // delivering the callback there.
                        notificationCount.value = action

                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }
            })



    }

    /**
     * Shows no loading indicator. It looks up which of the user's teams contains userId and stores
     * that team's id in teamId.
     */
    fun fetchTeamId(userId:Long){
        alvaRenApi = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        alvaRenApi.getTeams(authToken)
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {

                    postError(t)
                }
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                    if (response.isSuccessful) {

                        val jsonObj =
                            (response.body()?.getAsJsonObject("data")).toString()
                        val jsonParser = JsonParser()
                        val jsonTree = jsonParser.parse(jsonObj)
                        val gson = Gson()
                        val details  =
                            gson.fromJson(
                                jsonTree,
                                UserTeamsListResponse::class.java
                            )
                        // details?. skips the scan when the data maps to null. If no team matches,
                        // teamId keeps whatever value it had before.
                        details?.teams?.forEach {
                            Log.e("DEBUG", "fetchTeamId: ${it.listData?.label1} $userId ${it.teamId}", )
                            // Each match overwrites teamId, so the last one wins. For example,
                            // with userId 42 and two teams whose teamUserId converts to 42, teamId
                            // ends as the second team's id.
                            if (it.teamUserId!=null&& it.teamUserId!!.toLong()==userId ) {
                                teamId.value = it.teamId
                            }
                        }

                    } else {
                        postResponse(response)
                    }
                }
            })
    }
   fun fetchActiveChallenges() {
        // Uses activeChallengesLoading instead of the shared showLoading/hideLoading, so this
        // fetch can run alongside another request without either one clearing the other's
        // indicator.
        activeChallengesLoading.value = true
        alvaRenApi = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        alvaRenApi.getallchallenges(authToken)
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    activeChallengesLoading.value = false
                    postError(t)
                }

                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                    // The flag is cleared before parsing, so the indicator stops even if the
                    // mapping that follows fails.
                    activeChallengesLoading.value = false
                    if (response.isSuccessful) {

                            val jsonObj =
                                (response.body()?.getAsJsonObject("data")).toString()
                            val jsonParser = JsonParser()
                            val jsonTree = jsonParser.parse(jsonObj)
                            val gson = Gson()
                            // If "data" is missing, the text "null" maps to a null response and
                            // activeChallenges is reset to null.
                            activeChallenges.value =
                                gson.fromJson(
                                    jsonTree,
                                    ActiveChallengesResponse::class.java
                                )

                    } else {
                        postResponse(response)
                    }
                }
            })
    }
    /**
     * A null marathonId is added to the body as a JSON null rather than omitted.
     */
    fun fetchMarathonDetails(marathonId:String?) {
        showLoading()
        val jsonObject = JsonObject()
        jsonObject.addProperty("MarathonId", marathonId)
        alvaRenApi = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        alvaRenApi.getMarathonDetails(authToken,jsonObject)
            .enqueue(object : Callback<JsonObject?> {
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    hideLoading()
                    postError(t)
                }

                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>, response: Response<JsonObject?>
                ) {
                    hideLoading()
                    if (response.isSuccessful) {
                        val jsonObj =
                            (response.body()?.getAsJsonObject("data")).toString()
                        val jsonParser = JsonParser()
                        val jsonTree = jsonParser.parse(jsonObj)
                        val gson = Gson()
                        // As with active challenges, a missing "data" object leaves marathon set
                        // to null rather than to an empty model.
                        marathon.value = gson.fromJson(
                            jsonTree,
                            GetMarathonList::class.java
                        )
                    } else {
                        hideLoading()
                        postResponse(response)
                    }
                }
            })
    }

}
