/*
 * Loads, caches and updates one goal's details and related data for the goal screens. Each loader
 * builds a JSON request, enqueues a Retrofit call and, on success, parses the body's data member
 * into a state flow. Failures and unsuccessful responses go to postError or postResponse after the
 * loader is hidden. Goal details take their own path: refreshGoalDetails checks the GoalRepository
 * cache and then hands the response to GoalDetailsCallback, which fills goalDetails and the cache.
 * observeGoalDetails exposes that cache as a state flow, and personGameId and authorization should
 * be set before most calls, since most requests carry them.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.GetSponsors
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.GoalHistoryResponse
import com.talrevo.alvaren.models.InviteEmailStatus
import com.talrevo.alvaren.models.TeamGoalParticipantsResponse
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalDetailsViewModel2 : ApiStateViewModel() {
    /**
     * Set through setGoalId or observeGoalDetails. It is sent as PersonGameId by the sponsor,
     * history, reward, participants and detail requests.
     */
    var personGameId: String? = null
        private set

    /**
     * lateinit: reading it before observeGoalDetails has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goalDetailsResponseStateFlow: StateFlow<GoalDetailResponse?>
    /**
     * Sent as the authorization of most requests. updateGoalVisibility overwrites it with "Bearer
     * " plus the stored token.
     */
    var authorization: String? = null
    var teamId: Long? = null
    var pageSize: Int = 10
    /**
     * When null, loadTeamGoalParticipants builds no call at all.
     */
    var pageNumber: Int? = 0
    var searchText: String? = null
    /**
     * History start date. When null, refreshHistory skips the history request, and
     * GoalDetailsCallback does not post cardAddedStatus.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Written by GoalDetailsCallback after each successful detail load and read by
     * updateRewardAmount2 to decide on a card event.
     */
    internal var cardAdded = false
    var goalPublic = false
    /**
     * Last details parsed by GoalDetailsCallback. It stays null until the first successful
     * response.
     */
    internal var goalDetails: GoalDetailResponse? = null
    /**
     * GoalDetailsCallback posts true here after saving details, and only when startDate is set.
     */
    var cardAddedStatus = MutableLiveData<Boolean>()
    var searchQuery: String? = null
    var teamGoalParticipants = MutableStateFlow<TeamGoalParticipantsResponse?>(null)
    var goalHistory = MutableStateFlow<GoalHistoryResponse?>(null)
    var inviteEmailStatus = MutableStateFlow<InviteEmailStatus?>(null)
    var sponsors = MutableStateFlow<GetSponsors?>(null)


    /**
     * These SharedFlows have no replay or buffer: emit suspends until every current subscriber
     * takes the event, and an event with no subscribers is dropped.
     */
    val cardRefreshEvents = MutableSharedFlow<Unit>()
    /**
     * Emitted by refreshGoalDetails just before each goal-details request is built and enqueued.
     */
    val goalRefreshEvents = MutableSharedFlow<Unit>()
    /**
     * Installed on the setGoalId and refreshHistory launches, so an uncaught exception there hides
     * the loader instead of propagating further.
     */
    private val exceptionHandler = GoalDetailsExceptionHandler(this)
    /**
     * Reads personGameId and authorization as they stand at call time. A successful result
     * replaces sponsors.
     */
    fun fetchSponsors() {
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
        }

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .getGoalSponsers(authorization, jsonObject)

        results.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    // A missing body or data member becomes the text "null" here, which parses to
                    // JSON null.
                    val jsonResp = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement: JsonElement = JsonParser().parse(jsonResp)
                    sponsors.value = Gson().fromJson(jsonElement, GetSponsors::class.java)
                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * Returns how many milliseconds the cached details stay fresh: the window plus the save time
     * minus now. For a 60000 ms window and details saved 45000 ms ago, it returns 15000. Past the
     * window the result is zero or negative, and a missing row, missing detaildata or a
     * non-numeric localUpdatedAt each give 0.
     */
    suspend fun getCacheTimeLeft(): Long {
        val cachedData =
            GoalRepository.observeGoalDetail(personGameId ?: "").first() ?: return 0
        if (cachedData.game?.detaildata != null) {
            val timestamp = cachedData.localUpdatedAt?.toLongOrNull() ?: return 0
            return ValueUtils.cacheTimeMillis(10) + timestamp - System.currentTimeMillis()
        }
        return 0
    }

    fun hideProgress() = hideLoading()

    /**
     * Milliseconds to wait before the next reload: what is left of the cache window, or a whole
     * window once it has run out (a reload is then on its way).
     */
    suspend fun fetchRefreshInterval(): Long = getCacheTimeLeft().takeIf { it > 0 } ?: ValueUtils.cacheTimeMillis(10)

    /**
     * Reloads the goal with this id; unforced, so fresh cached details are kept.
     */
    fun setGoalId(id: String?) {
        // Set before launching so refreshGoalDetails reads the new id.
        personGameId = id
        viewModelScope.launch(exceptionHandler) { refreshGoalDetails() }
    }

    /**
     * Unlike refreshHistory, the date range comes from the arguments, and startDate and endDate
     * are left unchanged.
     */
    fun loadGoalHistory(fromDate: String, toDate: String) {
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty(BundleKeys.FromDate, fromDate)
            addProperty(BundleKeys.ToDate, toDate)
        }
        Log.i("DEBUG","debug_date_change: params $personGameId $fromDate $toDate")
        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .getGoalDetailsHistory(authorization,jsonObject)

        results.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    val jsonResp = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement: JsonElement = JsonParser().parse(jsonResp)
                    // StateFlow ignores assigning a value equal to the current one. Clearing to
                    // null first makes the assignment below a change even when the new history
                    // equals the old.
                    goalHistory.value = null
                    goalHistory.value = Gson().fromJson(jsonElement, GoalHistoryResponse::class.java)
                } else {
                    postResponse(response)
                }
            }
        })

    }

    /**
     * Loads history from startDate to endDate, leaving out ToDate when endDate is null. With
     * loader false the loader is not shown here, though both callbacks still hide it.
     */
    fun refreshHistory(loader: Boolean = true) {
        if (loader) showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty(BundleKeys.FromDate, startDate)
            // Because apply is inline, the return below leaves refreshHistory itself. No history
            // request is sent; a forced detail reload runs instead and passes loader on.
            if (startDate == null) {
                hideLoading()
                viewModelScope.launch(exceptionHandler) {
                    refreshGoalDetails(true,loader)
                }
                Log.i("DEBUG","from data is missing !! api will not work ")
                return
            }
            if (endDate != null) {
                addProperty(BundleKeys.ToDate, endDate)
            }
        }

        Log.i("DEBUG","debug_date_change: params $personGameId $startDate $endDate")

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .getGoalDetailsHistory(authorization,jsonObject)

        results.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    val jsonResp = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement: JsonElement = JsonParser().parse(jsonResp)
                    goalHistory.value = null
                    goalHistory.value = Gson().fromJson(jsonElement, GoalHistoryResponse::class.java)

                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * The parameters shadow the personGameId and goalPublic fields, so the request uses the given
     * values and neither field changes.
     */
    fun updateGoalVisibility(personGameId: Long?, goalPublic: Boolean?,context: Context) {
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("IsGamePublic", goalPublic)
        }

        // Replaces the stored authorization for this request and for every later one that reads
        // the field.
        authorization = "Bearer " + PreferenceUtils.getString(context, "token", "")

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .isGoalPublic(authorization,jsonObject)

        results.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    viewModelScope.launch {
                        // This reload is unforced, so cached details that SpanUtils.isExpired
                        // still counts as fresh are kept and no detail request is sent.
                        refreshGoalDetails()
                    }
                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * Posts the leaderboard request but never reads the response body. On success only type 0
     * reloads goal details, and the personGameId parameter shadows the field.
     */
    fun loadChallengeLeaderboard(socialType: Int?, personGameId: Long?, userId: Long?, type: Int) {
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("SocialType", socialType)
            addProperty("UserId", userId)
        }

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .getChallengeLeaderboardSpoialize(authorization,jsonObject)

        results?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    if (type == 0) {
                        viewModelScope.launch {
                            refreshGoalDetails()
                        }
                    }
                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * Must run before goalDetailsResponseStateFlow is read. The flow starts collecting at once in
     * viewModelScope and holds null until the repository emits.
     */
    fun observeGoalDetails(personGameId: String?) {
        this.personGameId = personGameId
        goalDetailsResponseStateFlow = GoalRepository.observeGoalDetail(personGameId ?: "")
            .onEach {
                // A cached row without detaildata triggers a fetch, because the unforced refresh
                // finds no detaildata and goes to the network. A missing row fetches nothing.
                if (it != null && it.game?.detaildata == null) refreshGoalDetails()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Uses the given token and id rather than the authorization and personGameId fields.
     */
    fun loadInviteEmailStatus(authToken: String, mPersonGameId: String) {
        Log.e("Debug_PGI", "getInviteEmailSponsors: $mPersonGameId")
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", mPersonGameId)
        }

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .getInviteEmailStatus(authToken, jsonObject)

        results.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    val jsonResp = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement: JsonElement = JsonParser().parse(jsonResp)
                    inviteEmailStatus.value =
                        Gson().fromJson(jsonElement, InviteEmailStatus::class.java)
                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * Sends the new reward amount, then force-reloads goal details on success and may emit a card
     * refresh event.
     */
    fun updateRewardAmount2(reqAmt: Int) {
        showLoading()

        val jsonObject = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
            addProperty("RewardAmount", reqAmt)
        }

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .updateRewardAmount(authorization, jsonObject)

        results.enqueue(object : Callback<JsonObject?> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    val jsonResp = response.body()?.getAsJsonObject("data").toString()
                    Log.e("DEBUG", "onResponse: $jsonResp")
                    viewModelScope.launch {
                        Log.e("DEBUG", "showAddCard UPDATE : ${goalDetails?.card?.lastFour} req $reqAmt isCardAddedAlready $cardAdded")

                        // refreshGoalDetails only enqueues the request and returns, so the check
                        // below reads goalDetails and cardAdded from before this reload's response
                        // arrives. A card event goes out only when neither shows a card and reqAmt
                        // is above zero, so reqAmt 0 never sends one.
                        refreshGoalDetails(true)
                        if (!cardAdded && (goalDetails?.card?.lastFour == null) && reqAmt > 0)
                            cardRefreshEvents.emit(Unit)
                    }
                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * Chooses the endpoint by searchText: null uses the plain one with a null search, anything
     * else uses the search one. teamId and personGameId go through toString, so a null is sent as
     * the text "null".
     */
    fun loadTeamGoalParticipants() {
        showLoading()

        val results = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        var api: Call<JsonObject>? = null

        if (searchText == null) {
            pageNumber?.let {
                api = results.getTeamGoalParticipants(
                    authorization,
                    teamId.toString(),
                    personGameId.toString(),
                    pageSize,
                    it,null,startDate)
            }
        }

        if (searchText != null) {
            pageNumber?.let {
                api = results.getTeamGoalParticipantswithsearch(
                    authorization,
                    teamId.toString(),
                    personGameId.toString(),
                    pageSize,
                    it,searchText,startDate)
            }
        }

        // With pageNumber null no call is built, so the loader is hidden and nothing is requested.
        if (api == null) hideLoading()
        api?.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                hideLoading()
                if (response.isSuccessful) {
                    val jsonResp = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement: JsonElement = JsonParser().parse(jsonResp)
                    teamGoalParticipants.value = Gson().fromJson(jsonElement, TeamGoalParticipantsResponse::class.java)

                } else {
                    postResponse(response)
                }
            }
        })
    }

    /**
     * Fetches goal details unless forceRefresh is false and the cache holds detaildata that is
     * still fresh. It returns once the call is enqueued, and GoalDetailsCallback handles the
     * response later.
     */
    suspend fun refreshGoalDetails(forceRefresh: Boolean = false,loader: Boolean = true) {

        if (!forceRefresh){
            val cachedData =
                GoalRepository.observeGoalDetail(personGameId ?: "").first()
            if (cachedData?.game?.detaildata != null) {
                // Cached details without a timestamp or not yet expired are used as they are
                val localUpdatedAt = cachedData.localUpdatedAt
                if (localUpdatedAt == null || !SpanUtils.isExpired(localUpdatedAt, 10)) return
            }
        }

        // With loader false no loader is shown, yet GoalDetailsCallback still calls hideLoading.
        if (loader){
            showLoading()
        }

        val json = JsonObject().apply {
            addProperty("PersonGameId", personGameId)
        }

        // Only exceptions thrown before the call is enqueued land in this catch. Network failures
        // reach GoalDetailsCallback.onFailure instead.
        try {
            goalRefreshEvents.emit(Unit)
            val response = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
                .getGoalDetails(authorization, json)

            response.enqueue(GoalDetailsCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoading()
        }
    }
}
