package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.AddGoal.GetGoalResponse
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.MarathonTypesResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalViewModel : ApiStateViewModel() {

    // Properties
    private var token: String? = null
    private var requestBody: JsonObject? = null
    private var gameId: Int? = null

    // Token accessors
    fun setToken(token: String?) {
        this.token = token
    }

    fun getToken(): String? {
        return this.token
    }

    // Game ID accessors
    fun setGameId(gameId: Int?) {
        this.gameId = gameId
    }

    fun getGameId(): Int? {
        return this.gameId
    }

    // Request body accessors
    fun setRequestBody(requestBody: JsonObject?) {
        this.requestBody = requestBody
    }

    fun getRequestBody(): JsonObject? {
        return this.requestBody
    }

    // StateFlow
    private var goalState = MutableStateFlow<GetGoalResponse?>(null)
    private var goalDetailState = MutableStateFlow<GoalDetailResponse?>(null)
    private var marathonTypesState = MutableStateFlow<MarathonTypesResponse?>(null)

    // State flows
    fun getGoalState(): MutableStateFlow<GetGoalResponse?> = goalState
    fun getMarathonTypesState(): MutableStateFlow<MarathonTypesResponse?> = marathonTypesState
    fun getGoalDetailState(): MutableStateFlow<GoalDetailResponse?> = goalDetailState

    /**
     * Swapping the flow replaces the object observers hold; collectors started on the old flow
     * stop getting updates from later fetches.
     */
    fun setGoalState(goalState: MutableStateFlow<GetGoalResponse?>) {
        this.goalState = goalState
    }

    fun setMarathonTypesState(marathonTypesState: MutableStateFlow<MarathonTypesResponse?>) {
        this.marathonTypesState = marathonTypesState
    }

    fun setGoalDetailState(goalDetailState: MutableStateFlow<GoalDetailResponse?>) {
        this.goalDetailState = goalDetailState
    }

    /**
     * API Functions
     */
    fun fetchGoal() {
        // Show loading state
        showLoading()

        // Get service object
        val retrofit = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        // Create the request body
        val requestBody = JsonObject()
        // A null game id is sent as a JSON null, so the request goes out even if setGameId was
        // never called.
        requestBody.addProperty("GameId", gameId)

        // Make the API call using enqueue with JSON request body
        val call = retrofit.getGoal(token, requestBody)

        call.enqueue(object : Callback<com.google.gson.JsonObject> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(
                call: Call<com.google.gson.JsonObject>, response: Response<com.google.gson.JsonObject>
            ) {
                // Every branch, including failure, hides loading, so each showLoading in these
                // calls is matched by exactly one hideLoading.
                if (response.isSuccessful) {
                    // Hide loading state
                    hideLoading()

                    // If you successfully get the data, update the state
                    val data = response.body()?.getAsJsonObject("data")
                    // The "data" object is turned back into text and parsed again so Gson can map
                    // it onto the model; if "data" is absent the text is "null" and the state
                    // becomes null.
                    val json = "${data}"
                    val jsonElement: JsonElement = JsonParser().parse(json)
                    val gson = Gson()
                    val goalData = gson.fromJson(jsonElement, GetGoalResponse::class.java)
                    goalState.value = goalData
                } else {
                    // Hide loading state
                    hideLoading()

                    // Else post error response
                    postResponse(response = response)
                }
            }

            override fun onFailure(call: Call<com.google.gson.JsonObject>, t: Throwable) {
                // Hide loading state
                hideLoading()

                // Post error message
                postError(t = t)
            }
        })
    }

    fun fetchMarathonTypes() {
        // Show loading state
        showLoading()

        // Get the service object
        val retrofit = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        // Make the API call using enqueue
        val call = retrofit.getMarathonTypes(tokendetails = token)

        call.enqueue(object : Callback<com.google.gson.JsonObject> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(
                call: Call<com.google.gson.JsonObject>, response: Response<com.google.gson.JsonObject>
            ) {
                if (response.isSuccessful) {
                    // Hide loading state
                    hideLoading()

                    // If you successfully get the data, update the state
                    val data = response.body()?.getAsJsonObject("data")
                    val json = "${data}"
                    val jsonElement: JsonElement = JsonParser().parse(json)
                    val gson = Gson()
                    val marathonTypes = gson.fromJson(jsonElement, MarathonTypesResponse::class.java)
                    marathonTypesState.value = marathonTypes
                } else {
                    // Hide loading state
                    hideLoading()

                    // Else post error response
                    postResponse(response = response)
                }
            }

            override fun onFailure(call: Call<com.google.gson.JsonObject>, t: Throwable) {
                // Hide loading state
                hideLoading()

                // Post error message
                postError(t = t)
            }
        })
    }

    /**
     * The body sent is whatever setRequestBody stored last; setGoal and editGoal build nothing
     * themselves, so the caller must set token and body first.
     */
    fun setGoal() {
        // Show loading state
        showLoading()

        // Get the service object
        val retrofit = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        // Make the API call using enqueue
        val call = retrofit.setGoal(tokendetails = token, goalId = requestBody)

        call.enqueue(object : Callback<com.google.gson.JsonObject> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(
                call: Call<com.google.gson.JsonObject>, response: Response<com.google.gson.JsonObject>
            ) {
                if (response.isSuccessful) {
                    // Hide loading state
                    hideLoading()

                    val data = response.body()?.getAsJsonObject("data")
                    // When "data" is missing, "$data" is the text "null", so fromJson returns null
                    // and the save below is skipped.
                    val goalDetail = Gson().fromJson("$data", GoalDetailResponse::class.java)

                    // Save in the local database
                    viewModelScope.launch {
                        // The save runs in its own coroutine, so the state below is updated before
                        // the row is written; readers of the database right after may still see
                        // the old goal.
                        if (goalDetail != null) GoalRepository.saveGoalDetail(goalDetail)
                    }

                    goalDetailState.value = goalDetail
                } else {
                    hideLoading()
                    postResponse(response)
                }
            }

            override fun onFailure(call: Call<com.google.gson.JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }
        })
    }

    fun editGoal() {
        // Show loading state
        showLoading()

        // Get the service object
        val retrofit = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)

        // Make the API call using enqueue
        val call = retrofit.editGoal(tokendetails = token, goalId = requestBody)

        call.enqueue(object : Callback<com.google.gson.JsonObject> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(
                call: Call<com.google.gson.JsonObject>, response: Response<com.google.gson.JsonObject>
            ) {
                if (response.isSuccessful) {
                    // Hide loading state
                    hideLoading()

                    val data = response.body()?.getAsJsonObject("data")
                    // Same handling as setGoal: a missing "data" gives null here and the save below
                    // is skipped.
                    val goalDetail = Gson().fromJson("$data", GoalDetailResponse::class.java)

                    // Save in the local database
                    viewModelScope.launch {
                        if (goalDetail != null) GoalRepository.saveGoalDetail(goalDetail)
                    }

                    goalDetailState.value = goalDetail
                } else {
                    hideLoading()
                    postResponse(response)
                }
            }

            override fun onFailure(call: Call<com.google.gson.JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }
        })
    }

    /**
     * Reads the stored goal once rather than observing it; returns null when no goal with this id
     * is stored or it has no game.
     */
    suspend fun getGameDetails(goalId: String) : GameDetails? {
        // This first read only feeds the log line; the return value comes from a second, separate
        // read of the same goal.
        val roomData = GoalRepository.observeGoalDetail(goalId).first()
        println("getGoalData ${roomData?.game}")
        return GoalRepository.observeGoalDetail(goalId).first()?.game
    }
}
