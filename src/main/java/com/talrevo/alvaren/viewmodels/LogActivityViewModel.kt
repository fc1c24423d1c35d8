/*
 * Builds and sends log-activity requests for one person's game on one date, and publishes the
 * parsed results through two state flows. The request fields are set on the view model beforehand.
 * loadLogActivity fills logActivityLiveData, while updateLogActivity2 and
 * updateLogActivityForSleep both post to the same update endpoint and fill
 * updateLogActivityLiveData. fetchGoalDetails reads the person game id from the last loaded log
 * activity, so it relies on loadLogActivity having succeeded first. Every network callback clears
 * loading, then either stores the "data" object or passes the failure on to postResponse or
 * postError.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.LogActivityResponse
import com.talrevo.alvaren.models.UpdateLogActivityResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogActivityViewModel : ApiStateViewModel() {
    lateinit var alvaRenApi: AlvaRenApi
    /**
     * Passed as the first argument of every API call in this class.
     */
    var authToken: String? = null
    var personGameId: Long? = null
    var date: String? = null
    var gameId: Int? = null
    var parameterId: Int? = null
    var status: Int? = null
    var value: String? = null
    var target: Long? = null
    var activityType: Int? = null
    var logActivityLiveData = MutableStateFlow<LogActivityResponse?>(null)
    var updateLogActivityLiveData = MutableStateFlow<UpdateLogActivityResponse?>(null)
    fun updateLogActivity2() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        val activityObj = JsonObject()
        // The Activity array always carries exactly one entry, built from the parameter fields.
        val activity = JsonArray()
        activityObj.addProperty("ParameterId", parameterId)
        // With activityType 0, value "30" and target 60, the entry is
        // {"ParameterId":p,"Value":"30","Target":60}. With activityType 1 or null, it is
        // {"ParameterId":p,"Status":status}.
        if (activityType != null && activityType == 0) {
            activityObj.addProperty("Value", value)
            activityObj.addProperty("Target", target)
        } else {
            activityObj.addProperty("Status", status)
        }
        activity.add(activityObj)
        obj.addProperty("PersonGameId", personGameId)
        obj.add("Activity", activity)
        obj.addProperty("Date", date)
        obj.addProperty("GameId", gameId)
        alvaRenApi.updateLogActivity(authToken, obj).enqueue(object : Callback<JsonObject?> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    hideLoading()
                    val json = JsonParser().parse(response.body()?.getAsJsonObject("data").toString())
                    val responseModel = Gson().fromJson(json, UpdateLogActivityResponse::class.java)
                    // The flow is reset to null before the new model is assigned, so its value
                    // passes through null on every successful update.
                    updateLogActivityLiveData.value = null
                    updateLogActivityLiveData.value = responseModel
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
     * Unlike updateLogActivity2, the caller provides the complete Activity array, so several
     * entries can go in one request. parameterId, value, target, status and activityType are not
     * read here.
     */
    fun updateLogActivityForSleep(jsonArray: JsonArray) {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        obj.addProperty("PersonGameId", personGameId)
        Log.e("DEBUG", "updateLogActivityForSleep: 2 " + date +" " +jsonArray )
        obj.addProperty("Date", date)
        obj.addProperty("GameId", gameId)
        obj.add("Activity", jsonArray)

        alvaRenApi.updateLogActivity(authToken, obj).enqueue(object : Callback<JsonObject?> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    hideLoading()
                    val json = JsonParser().parse(response.body()?.getAsJsonObject("data").toString())
                    val responseModel = Gson().fromJson(json, UpdateLogActivityResponse::class.java)
                    updateLogActivityLiveData.value = null
                    updateLogActivityLiveData.value = responseModel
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


    // Clears the cached detail data of the stored goal and saves it back
    fun fetchGoalDetails() {
        viewModelScope.launch {
            // Uses the id from the most recently loaded log activity rather than the personGameId
            // field. Before any load succeeds it falls back to 0, which is looked up as "0".
            val personGameIdValue = logActivityLiveData.value?.logActivity?.personGameId ?: 0L
            // first() suspends until the repository flow emits once and takes only that value.
            val goalDetailResponse = GoalRepository.observeGoalDetail(personGameIdValue.toString()).first()

            goalDetailResponse?.let {
                it.game?.detaildata = null
                GoalRepository.saveGoalDetail(it)
            }
        }
    }
    /**
     * context is used only to read the two preferences that decide whether a DynamicLink value is
     * sent.
     */
    fun loadLogActivity(context: Context) {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        obj.addProperty("PersonGameId", personGameId)
        obj.addProperty("Date", date)

        // DynamicLink is added only when the app was opened from a dynamic link and the
        // "isautologing" preference is true, which is also the case when it is unset. A missing
        // stored link is sent as "0".
        if (AlvaRenApp.isFromDynamicLink && PreferenceUtils.getBoolean(context, "isautologing", true)) {
            obj.addProperty("DynamicLink", PreferenceUtils.getString(context, "DynamicLink", "0"))
        }

        alvaRenApi.getLogActivity(authToken, obj).enqueue(object : Callback<JsonObject?> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful) {
                    hideLoading()
                    val json = JsonParser().parse(response.body()?.getAsJsonObject("data").toString())
                    val responseModel = Gson().fromJson(json, LogActivityResponse::class.java)
                    logActivityLiveData.value = null
                    logActivityLiveData.value = responseModel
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
