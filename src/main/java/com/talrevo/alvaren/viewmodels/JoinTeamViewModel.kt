/*
 * Sends a request to accept a team invitation and publishes the parsed result through a state
 * flow. The caller sets authToken, invitationId and teamId before calling acceptTeamInvitation.
 * The Retrofit callback clears loading, then either stores the "data" object as a JoinTeamResponse
 * or passes the failure to the inherited postResponse or postError.
 */
package com.talrevo.alvaren.viewmodels

import android.annotation.SuppressLint
import com.talrevo.alvaren.models.JoinTeamResponse
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JoinTeamViewModel : ApiStateViewModel() {
    lateinit var alvaRenApi: AlvaRenApi
    var authToken: String? = null
    var invitationId: Long? = null
    var teamId: Long? = null
    var joinTeamLiveData = MutableStateFlow<JoinTeamResponse?>(null)

    fun acceptTeamInvitation() {
        showLoading()

        // alvaRenApi is lateinit, so it is assigned here before its first use, and each call
        // builds a fresh service from RetrofitClient.
        alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
        val obj = JsonObject()
        obj.addProperty("InvitationId", invitationId)
        obj.addProperty("TeamId", teamId)
        alvaRenApi.acceptInvitation(authToken, obj).enqueue(object : Callback<JsonObject?> {
            @SuppressLint("NullSafeMutableLiveData")
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (response.isSuccessful){
                    hideLoading()
                    // If the body or its "data" member is null, toString yields "null", which
                    // parses to JSON null and leaves responseModel null.
                    val json = JsonParser().parse(response.body()?.getAsJsonObject("data").toString())
                    val responseModel = Gson().fromJson(json, JoinTeamResponse::class.java)
                    joinTeamLiveData.value = responseModel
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
