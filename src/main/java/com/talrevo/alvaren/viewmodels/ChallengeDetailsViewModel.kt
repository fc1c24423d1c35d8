/*
 * Sends challenge, marathon and goal requests through Retrofit callbacks and publishes the decoded
 * results into state flows, while failures and unsuccessful responses go to the inherited error
 * and response flows. Each call raises the loading flag first and clears it when the callback
 * arrives. Callers must set dynamicLinkId, authToken and goalPayload before the matching call,
 * because those fields are read when the request is built. saveGoal also stores the decoded goal
 * through GoalRepository.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.models.GetMarathonList
import com.talrevo.alvaren.models.GoalDetailResponse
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

class ChallengeDetailsViewModel : ApiStateViewModel() {

    /**
     * Read into the DynamicLinkId property; if it is still null, addProperty writes a JSON null.
     */
    var dynamicLinkId: String? = null
    /**
     * Assigned by the two fetch methods; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alvaRenApi: AlvaRenApi
    var authToken: String? = null
    /**
     * Sent unchanged as the body of saveGoal.
     */
    var goalPayload: JsonObject? = null
    var challengeDetails = MutableStateFlow<GetChallengeDetailsResponse?>(null)
    var goalDetails = MutableStateFlow<GoalDetailResponse?>(null)
    var marathonList = MutableStateFlow<GetMarathonList?>(null)

    fun fetchChallengeFromLink(dynamicLinkUrl: String) {
        showLoading()

        val jsonObject = com.google.gson.JsonObject()
        jsonObject.addProperty("DynamicLinkId", dynamicLinkId)
        jsonObject.addProperty("DynamicLink", dynamicLinkUrl)

        // Replaces any earlier alvaRenApi instance on each call.
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        // getChallengev2 receives the token and the two-property body; both callbacks clear
        // loading before doing anything else.
        alvaRenApi.getChallengev2(authToken, jsonObject).enqueue(object : Callback<JsonObject?> {

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                hideLoading()
                if (response.isSuccessful) {
                    val model = response.body()
                    // Only the data object is decoded. A missing body or missing data yields the
                    // text "null", which parses to a JSON null, so resModel becomes null.
                    val jsonResponse = model?.getAsJsonObject("data").toString()

                    val parser = JsonParser()
                    val element = parser.parse(jsonResponse)

                    val gson = Gson()
                    val resModel: GetChallengeDetailsResponse? = gson.fromJson(element, GetChallengeDetailsResponse::class.java)
                    challengeDetails.value = resModel
                } else {
                    hideLoading()
                    // Non-success responses are not decoded here; collectors of responses handle
                    // them.
                    postResponse(response)
                }
            }
        })
    }

    fun fetchMarathonDetails(marathonId: String?) {
        showLoading()

        val jsonObject = JsonObject()
        jsonObject.addProperty("MarathonId", marathonId)


        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        alvaRenApi.getMarathonDetails(authToken, jsonObject).enqueue(object : Callback<JsonObject?> {

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                hideLoading()
                if (response.isSuccessful) {
                    val model = response.body()
                    // Unlike the other calls, the whole body is decoded rather than its data
                    // object; a null body becomes "null" and decodes to null.
                    val jsonResponse = model?.asJsonObject.toString()
                    val gson = Gson()
                    val resModel: GetMarathonList? = gson.fromJson(jsonResponse, GetMarathonList::class.java)
                    marathonList.value = resModel
                } else {
                    hideLoading()
                    postResponse(response)
                }
            }
        })
    }

    fun saveGoal() {
        showLoading()

        // Uses a fresh API instance without storing it in alvaRenApi
        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java).setGoal(authToken, goalPayload).enqueue(object : Callback<JsonObject?> {

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)

            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Unlike the fetch methods, loading is cleared inside each branch rather than
                // before the check.
                if (response.isSuccessful) {
                    hideLoading()
                    val model = response.body()
                    val jsonResponse = model?.getAsJsonObject("data").toString()

                    val parser = JsonParser()
                    val element = parser.parse(jsonResponse)
                    val gson = Gson()
                    val resModel: GoalDetailResponse? = gson.fromJson(element, GoalDetailResponse::class.java)
                    // Published before the save is started, so observers see the goal without
                    // waiting for the repository.
                    goalDetails.value = resModel
                    viewModelScope.launch {
                        // Decodes a separate object from the same element for the save; a null
                        // decode skips saving.
                        gson.fromJson(element, GoalDetailResponse::class.java)?.let { GoalRepository.saveGoalDetail(it) }
                    }
                } else {
                    hideLoading()
                    postResponse(response)
                }
            }
        })
    }
}
