/*
 * Fetches the status of a team invitation and publishes the parsed answer as a state flow. Callers
 * set invitationToken, teamUserId and teamId before calling checkInvitationStatus. The Retrofit
 * callback then either stores an InviteEmailStatus or passes the failure to the inherited loading
 * and error helpers.
 */
package com.talrevo.alvaren.viewmodels

import com.talrevo.alvaren.models.InviteEmailStatus
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteStatusViewModel:ApiStateViewModel() {
    lateinit var alvaRenApi: AlvaRenApi
    var invitationToken:String? = null
    var teamUserId:Long? = null
    var teamId:Long? =null
    /**
     * Starts null and is replaced on each successful response. It can be set back to null when the
     * response carries no data object.
     */
    var inviteStatus = MutableStateFlow<InviteEmailStatus?>(null)

    fun checkInvitationStatus(){
        showLoading()
        val params = JsonObject().apply {
            addProperty("TeamUserId",teamUserId)
            addProperty("TeamId",teamId)
        }
        alvaRenApi = RetrofitClient.apiRetrofit
            .create(AlvaRenApi::class.java)
        alvaRenApi.getTeamInvitationStatus(invitationToken,params).enqueue(object :Callback<JsonObject>{
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {

                hideLoading()
                postError(t)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                if (response.isSuccessful){
                    hideLoading()
                    // A missing body or data object becomes the text "null", which parses to JSON
                    // null, so Gson returns null and inviteStatus becomes null.
                    val checkStatusJson =response.body()?.getAsJsonObject("data").toString()
                    val jsonElement = JsonParser().parse(checkStatusJson)
                    val gson = Gson()
                    inviteStatus.value = gson.fromJson(jsonElement,InviteEmailStatus::class.java)
                }else {
                    hideLoading()
                    postResponse(response)
                }
            }

        })
    }

}
