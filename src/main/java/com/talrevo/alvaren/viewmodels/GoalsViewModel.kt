/*
 * Links goal data from a remote API to a local repository and exposes a combined stream for the
 * UI. fetchGoalsList refreshes the repository and noActiveGoals from the server when forced, or
 * when the cached copy is stale or empty. seeGoals merges the repository stream with noActiveGoals
 * and the personGameIds filter. listingFilter is the query argument for both network calls, so it
 * must be set before they run. loadGoalsListings tracks an asynchronous request through
 * goalsListingsLoading.
 */
package com.talrevo.alvaren.viewmodels

import android.util.Log
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.ActiveGoalsList
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.NoActiveGoals
import com.talrevo.alvaren.models.SeeGoalsResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalsViewModel : ApiStateViewModel() {
    /**
     * Reassigned on each loadGoalsListings call; being lateinit, reading it before the first call
     * throws.
     */
    lateinit var alvaRenApi: AlvaRenApi

    var listingFilter: String? = null

    val goalsListingsLoading = MutableStateFlow(false)

    private val goals: Flow<List<GameDetails?>?> = GoalDetailsFlow(GoalRepository.observeGoalDetails())
    var noActiveGoals : MutableStateFlow<NoActiveGoals?> = MutableStateFlow(null)

    /**
     * When null, seeGoals keeps every goal; otherwise it keeps only goals whose personGameId, as a
     * string, is in this list.
     */
    var personGameIds : MutableStateFlow<List<String>?> = MutableStateFlow(null)

    fun loadGoalsListings(forceRefresh: Boolean) {
        goalsListingsLoading. value = true
        alvaRenApi = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        val call = alvaRenApi.getGoalsListings(listingFilter)
        // goalsListingsLoading is cleared on both success and failure, so the flag cannot stay
        // set after the call ends.
        call?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                goalsListingsLoading. value = false
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                goalsListingsLoading. value = false
            }

        })
    }

    /**
     * Emits only after each source has produced a value; both state flows start at null, so the
     * first result waits for the repository stream. It is declared after the three sources, so
     * they are already initialised when combine captures them.
     */
    var seeGoals: Flow<SeeGoalsResponse> = combine(goals, noActiveGoals, personGameIds) { goalList: List<GameDetails?>?, noActive: NoActiveGoals?, ids: List<String>? ->
        val filtered = goalList?.filterNotNull()?.filter { ids == null || ids.contains(it.personGameId.toString()) }
        SeeGoalsResponse(
            teamUserId = null,
            noActiveGoals = noActive,
            activeGoals = ActiveGoalsList(filtered),
            card = null,
            isFavouriteExist = null
        )

    }

    suspend fun fetchGoalsList(forceRefresh: Boolean) {
        // Without forcing, fetch only when the cache is stale or empty
        if (!forceRefresh) {
            val goalsLastSync = GoalRepository.getGoalsLastSync()
            // True only when a sync record with updatedAt exists and isExpired reports it expired;
            // with no record, the goal count alone decides.
            val ran = goalsLastSync?.updatedAt?.let { SpanUtils.isExpired(it, 10) } == true

            if (!ran && GoalRepository.countGoals() != 0) {
                return
            }
        }

        val apiInstance = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
        val getGoalsList = apiInstance.getGoalsList(listingFilter)
        if (getGoalsList?.isSuccessful == true) {
            val data = getGoalsList.body()?.getAsJsonObject("data")
            // A missing data object becomes the text "null", which Gson parses to null, so the
            // check below skips the update.
            val toString = data.toString()
            val gson = Gson()
            Log.d("TAG", "getAllGoalsList_returned: $toString")

            val seeGoalsResponse = gson.fromJson(toString, SeeGoalsResponse::class.java)
            if (seeGoalsResponse != null) {
                noActiveGoals.value = seeGoalsResponse.noActiveGoals
                // A missing active-goals list is passed as an empty list.
                GoalRepository.syncGoals(seeGoalsResponse.activeGoals?.goals.orEmpty())
            }

        } else {
            // A null call result is ignored; otherwise the failed response goes to postResponse.
            if (getGoalsList != null) {
                postResponse(getGoalsList)
            }
        }
    }
    suspend fun getCacheTimeLeft(): Long {
        val goalsLastSync = GoalRepository.getGoalsLastSync()
        // The deadline is updatedAt parsed as a number plus ValueUtils.toMillis(10); e.g.
        // updatedAt 1000 with toMillis returning 5000 gives 6000, and at time 4000 the result is
        // 2000.
        val updatedAtMillis =
            goalsLastSync?.updatedAt?.toLongOrNull()?.plus(ValueUtils.toMillis(10))
        // Negative once the deadline has passed; 0 when there is no sync record or updatedAt is
        // not numeric.
        return updatedAtMillis?.minus(System.currentTimeMillis()) ?: 0L
    }

    suspend fun clearCachedGoals() {
        // Runs the repository clear on the IO dispatcher rather than on the caller's thread.
        return withContext(Dispatchers.IO) {
            GoalRepository.clearDatabase()
        }
    }


}
