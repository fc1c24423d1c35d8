/*
 * Backs the dashboard home screen. It declines invitations through the API and reports the outcome
 * through the success and error LiveData. It also reads cached dashboard, achievements and
 * leaderboard JSON from preferences, and saves those payloads to the local database through
 * GoalRepository. Saves run in viewModelScope, so they are cancelled if the ViewModel is cleared.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.DashBoardResponse
import com.talrevo.alvaren.models.LeaderBoardModel.LeaderBoardResponse
import com.talrevo.alvaren.models.achievementsModel.AchievementsResponse
import com.talrevo.alvaren.models.db.DbEntryType
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardHomeViewModel: ViewModel() {
    /**
     * This is assigned only inside declineInvitation2, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alvaRenApi: AlvaRenApi
    /**
     * Set to true only after a successful decline. Nothing here sets it back to false, so it keeps
     * the last true.
     */
    var success: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * False after a successful decline, and true after a refused request or a network failure.
     */
    var error: MutableLiveData<Boolean> = MutableLiveData()
    /** True asks the dashboard to reload; the dashboard resets it once handled. */
    var refreshRequested: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A new API client is created on each call. The request body is {"InvitationId": invitationId}
     * and the token is sent alongside it.
     */
    fun declineInvitation2(token: String, invitationId:String) {
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val request = JsonObject()
        request.addProperty("InvitationId", invitationId)
        alvaRenApi.declineInvitation(token, request).enqueue(object : Callback<JsonObject> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A non-2xx status counts as failure even though a response arrived.
                if (response.isSuccessful){
                    success.value = true
                    error.value = false
                }
                else{
                    error.value = true
                }
            }

            // A network failure sets error, as a refused request does.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                error.value = true
            }
        })
    }
    /**
     * The null check only catches a null returned by PreferenceUtils. Any other stored text goes
     * to Gson, which throws JsonSyntaxException on malformed JSON.
     */
    fun getPreferenceData(key: String?, context: Context?): DashBoardResponse? {
        val data: DashBoardResponse?
        if (PreferenceUtils.getString(context,key,"") != null){
            val json = PreferenceUtils.getString(context,key,"")
            val gson = Gson()
            // The TypeToken gives Gson the exact target type to build from the JSON.
            val type = object : TypeToken<DashBoardResponse>() {}.type
            data = gson.fromJson(json, type)
        }
        else{
            data = null
        }
        return data
    }

    /**
     * Achievements are read with the same pattern as the dashboard cache, parsed into
     * AchievementsResponse.
     */
    fun getPreferenceDataAchievements(key: String?, context: Context?): AchievementsResponse? {
        val data: AchievementsResponse?
        if (PreferenceUtils.getString(context,key,"") != null){
            val json = PreferenceUtils.getString(context,key,"")
            val gson = Gson()
            val type = object : TypeToken<AchievementsResponse>() {}.type
            data = gson.fromJson(json, type)
        }
        else{
            data = null
        }
        return data
    }

    /**
     * Leaderboard data uses the same read pattern, parsed into LeaderBoardResponse.
     */
    fun getPreferenceDataLeaderBoard(key: String?, context: Context?): LeaderBoardResponse?{
        val data: LeaderBoardResponse?
        if (PreferenceUtils.getString(context,key,"") != null){
            val json = PreferenceUtils.getString(context,key,"")
            val gson = Gson()
            val type = object : TypeToken<LeaderBoardResponse>() {}.type
            data = gson.fromJson(json, type)
        }
        else{
            data = null
        }
        return data
    }
    /**
     * The JsonObject is serialised back to a string and stored under the ACHIEVEMENTS entry type.
     */
    fun saveAchievements( achievementsData: JsonObject) {
        viewModelScope.launch {
            val json = Gson().toJson(achievementsData)
            GoalRepository.saveDbEntry(json,DbEntryType.ACHIEVEMENTS)
        }
    }
    /**
     * The dashboard payload is stored under the DASHBOARD entry type, as achievements are.
     */
    fun saveDashboard( dashboard: JsonObject) {
        viewModelScope.launch {
            val json = Gson().toJson(dashboard)
            GoalRepository.saveDbEntry(json,DbEntryType.DASHBOARD)
        }
    }
    /**
     * Leaderboard data is stored under the LEADERBOARD entry type.
     */
    fun saveLeaderBoard( leaderboardData: JsonObject) {
        viewModelScope.launch {
            val json = Gson().toJson(leaderboardData)
            GoalRepository.saveDbEntry(json,DbEntryType.LEADERBOARD)
        }
    }
}
