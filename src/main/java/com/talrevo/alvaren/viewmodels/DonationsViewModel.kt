/*
 * Loads paged donation lists for a notification screen, and deletes a notification before
 * reloading the current list. Callers set authToken, offset, pageLimit and the ids before calling.
 * The two fetch methods send these as JSON parameters, parse the reply's "data" object into
 * DonationsResponseModel and publish it through LiveData. After each page, hasMoreData records
 * whether a full page came back, which tells the caller whether to ask for another.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.talrevo.alvaren.models.DonationsResponseModel
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DonationsViewModel : ApiStateViewModel() {
    var donationsResponse: DonationsResponseModel? = null
    lateinit var alvaRenApi: AlvaRenApi
    var authToken: String? = null
    /**
     * Paging position sent with each fetch. 0 starts a fresh cached list and any other value
     * appends to it; this class never changes it.
     */
    var offset: Int = 0
    var userId: Long? = null
    var personGameId: Long? = null
    var teamMemberCount: Int = 0
    /**
     * Set after each successful page and read by the caller to decide whether to load more.
     */
    var hasMoreData: Boolean = true
    var donationGoalData: MutableLiveData<DonationsResponseModel> = MutableLiveData()
    var contributionData: MutableLiveData<DonationsResponseModel> = MutableLiveData()
    /**
     * Page size sent with each request. A page with exactly this many items is taken to mean more
     * may follow.
     */
    var pageLimit = 10
    /**
     * Sent as IsTeam; only the value 1 lets UserId be added to the contributions request.
     */
    var isTeam: Int? = 0

    /**
     * Deletes one notification, then reloads the list for the given tab. A failed delete reports
     * the error and reloads nothing.
     */
    fun deleteNotification4(userNotificationId: Long?, tabPosition: Int?) {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val param = JsonObject()
        param.addProperty("UserNotificationId", userNotificationId)
        val call = alvaRenApi.deleteNotification(
            authToken,
            param
        )
        return call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful.not()) {
                    hideLoading()
                    postResponse(response)
                    return
                }
               // Tabs 0 and 2 list contributions; any other tab lists the donation goal.
               if(tabPosition==0 || tabPosition==2){
                   fetchDonationContributions()
               }else{
                   fetchDonationGoal()
               }
            }
        })
    }


    /**
     * Requests one page of donation goals for personGameId. These parameter names are lower-case
     * limit/offset, while the contributions request uses Limit/Offset.
     */
    fun fetchDonationGoal() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val param = JsonObject()
        param.addProperty("limit", pageLimit)
        param.addProperty("offset", offset)
        // A null personGameId is added as a JSON null rather than being left out.
        param.addProperty("PersonGameId", personGameId)
        val call = alvaRenApi.getDonationGoal(
            authToken,
            param,
        )
        return call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    hideLoading()
                    val result = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement = JsonParser().parse(result)
                    val gameGson = Gson().fromJson(jsonElement, DonationsResponseModel::class.java)
                    // With pageLimit 10, offset 0 publishes the first page as a new cached list. A
                    // later offset appends its tab1 items to donationsResponse and republishes the
                    // combined list, so an earlier offset-0 load must have filled the cache.
                    if (offset == 0) {
                        donationGoalData.setValue(gameGson)
                        donationsResponse = gameGson
                    } else {
                        donationsResponse!!.notifications!!.tab1!!.data!!.addAll(
                            gameGson.notifications!!.tab1!!.data!!
                        )
                        donationGoalData.setValue(donationsResponse)
                    }
                    // A page of 10 items with pageLimit 10 sets hasMoreData true; a page of 7 sets
                    // it false and ends paging.
                    if (gameGson.notifications!!.tab1!!.data!!.size == pageLimit) {
                        hasMoreData = true
                    } else {
                        hasMoreData = false
                    }
                } else {
                    // Non-2xx replies go to postResponse; the cached list and hasMoreData keep
                    // their previous values.
                    hideLoading()
                    postResponse(response)
                }
            }
        })
    }


    /**
     * Requests one page of contributions. UserId is added only when isTeam is 1, userId is
     * positive and teamMemberCount is non-zero. For example, isTeam 1, userId 42 and 3 members
     * adds it, while a null userId is treated as 0 and left out.
     */
    fun fetchDonationContributions() {
        showLoading()
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val param = JsonObject()
        param.addProperty("Limit", pageLimit)
        param.addProperty("Offset", offset)
        param.addProperty("IsTeam", isTeam)
        if (isTeam == 1) {
            if ((userId ?: 0L) > 0L && teamMemberCount != 0) {
                param.addProperty("UserId", userId)
            }
        }
        val call = alvaRenApi.getDonationContribution(
            authToken,
            param,
        )
        return call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                hideLoading()
                postError(t)
            }

            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful) {
                    hideLoading()
                    val result = response.body()?.getAsJsonObject("data").toString()
                    val jsonElement = JsonParser().parse(result)
                    val gameGson = Gson().fromJson(jsonElement, DonationsResponseModel::class.java)
                    if (offset == 0) {
                        donationGoalData.setValue(gameGson)
                        donationsResponse = gameGson
                    } else {
                        donationsResponse!!.notifications!!.tab1!!.data!!.addAll(
                            gameGson.notifications!!.tab1!!.data!!
                        )
                        contributionData.setValue(gameGson)
                    }
                    // Safe calls are used here, so a reply without tab1 data compares null with
                    // pageLimit and sets hasMoreData false.
                    if (gameGson?.notifications?.tab1?.data?.size == pageLimit) {
                        hasMoreData = true
                    } else {
                        hasMoreData = false
                    }
                } else {
                    // An error reply is reported without touching the cached list or hasMoreData.
                    hideLoading()
                    postResponse(response)
                }
            }
        })
    }

}
