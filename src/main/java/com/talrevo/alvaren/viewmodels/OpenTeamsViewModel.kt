/*
 * Fetches a page of open teams and the details of a single team, each as one asynchronous Retrofit
 * request whose data object Gson decodes into a StateFlow. Callers set authToken and the paging
 * fields or teamId before calling. Every request shows the loading state first and hides it in
 * each callback branch. HTTP errors go to postResponse and transport failures to postError, both
 * from ApiStateViewModel.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import com.talrevo.alvaren.models.CreateTeamResponse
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

class OpenTeamsViewModel : ApiStateViewModel() {
    lateinit var alvaRenApi: AlvaRenApi
    /**
     * Both flows start null and change only when a successful response is decoded; errors leave
     * them as they were.
     */
    var openTeamsResult: MutableStateFlow<UserTeamsListResponse?> = MutableStateFlow(null)
    var teamDetailsResult: MutableStateFlow<CreateTeamResponse?> = MutableStateFlow(null)
    var authToken: String? = null
    var teamId: Long? = null
    var pageSize = 10
    /**
     * Must be non-null when fetchOpenTeams runs, because it is unwrapped with !! there.
     */
    var page: Int? = 0
    /**
     * Passed unchanged with the page request, including when it is null.
     */
    var searchQuery: String? = null

    fun fetchOpenTeams() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        // pageSize and page are sent as Int values, for example 10 and 0 for the first page.
        alvaRenApi.getOpenTeamList(authToken, pageSize, page!!, searchQuery)
            .enqueue(object : Callback<JsonObject?> {
                @SuppressLint("NullSafeMutableLiveData")
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>,
                ) {
                    if (response.isSuccessful) {
                        hideLoading()

                        val apiResponse = response.body()
                        val jsonObject =
                            JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson = Gson()
                        openTeamsResult.value =
                            gson.fromJson(jsonObject, UserTeamsListResponse::class.java)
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
     * Requests details for teamId, sent as the TeamId member; a null teamId is sent as a JSON null
     * member. The decoded CreateTeamResponse replaces teamDetailsResult.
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

                        val apiResponse = response.body()
                        val jsonObject =
                            JsonParser().parse(apiResponse?.getAsJsonObject("data").toString())
                        val gson = Gson()
                        teamDetailsResult.value =
                            gson.fromJson(jsonObject, CreateTeamResponse::class.java)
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
