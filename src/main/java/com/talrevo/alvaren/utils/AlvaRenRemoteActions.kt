/*
 * Activity extension functions that start asynchronous Retrofit calls, plus an object that exposes
 * two of them as static methods for Java callers. The registration-settings request sends the
 * stored "inviteLink" as "DynamicLink". The profile and socialize-notification requests send the
 * stored "token" as a Bearer header. Responses arrive in Retrofit callbacks after each function
 * has returned. Successful registration-settings and profile bodies are cached as JSON text under
 * BundleKeys keys, overwriting earlier values, and only syncRegistrationSettingsWithCallback tells
 * its caller the outcome.
 */
package com.talrevo.alvaren.utils

import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A missing invite link is sent as an empty string. Each call creates a new API instance from
 * apiRetrofit.
 */
fun android.app.Activity.syncRegistrationSettings() {
    val apiInterface = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
    val jsonObject = JsonObject()
    jsonObject.addProperty(
        "DynamicLink",
        PreferenceUtils.getString(this, "inviteLink", "")
    )
    apiInterface.getRegistrationSettings(jsonObject)
        .enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>?,
                response: Response<JsonObject>?
            ) {
                // Only successful (2xx) responses are cached, and the body's string form is
                // stored.
                if (response != null && response.isSuccessful) {
                    PreferenceUtils.putString(
                        this@syncRegistrationSettings,
                        BundleKeys.RegistrationSettingsResponse,
                        response.body().toString()
                    )
                }
            }

            // An HTTP error or a network failure leaves the previously cached settings untouched.
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
            }
        })
}

/**
 * The callback receives true only after the body has been cached. It receives false for a non-2xx
 * response or a network failure.
 */
fun android.app.Activity.syncRegistrationSettingsWithCallback(callback: BooleanCallback) {
    val apiInterface = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
    val jsonObject = JsonObject()
    jsonObject.addProperty(
        "DynamicLink",
        PreferenceUtils.getString(this, "inviteLink", "")
    )
    apiInterface.getRegistrationSettings(jsonObject)
        .enqueue(object : Callback<JsonObject> {
            override fun onResponse(
                call: Call<JsonObject>?,
                response: Response<JsonObject>?
            ) {
                if (response != null && response.isSuccessful) {
                    PreferenceUtils.putString(
                        this@syncRegistrationSettingsWithCallback,
                        BundleKeys.RegistrationSettingsResponse,
                        response.body().toString()
                    )
                    // The cache is written before onResult, so the caller can read the fresh
                    // settings inside the callback.
                    callback.onResult(true)
                } else {
                    callback.onResult(false)
                }
            }

            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
                callback.onResult(false)
            }
        })
}

fun android.app.Activity.fetchProfile() {
    val apiInterface = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
    // A missing token still produces the header "Bearer " with nothing after it.
    val token = "Bearer ${PreferenceUtils.getString(this, "token", "")}"

    apiInterface.getProfile(token)
        .enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>?, response: Response<JsonObject>?) {
                if (response != null && response.isSuccessful) {
                    PreferenceUtils.putString(
                        this@fetchProfile,
                        BundleKeys.ProfileResponse,
                        response.body().toString()
                    )
                }
            }
            override fun onFailure(call: Call<JsonObject>?, t: Throwable?) {
            }
        })
}

fun android.app.Activity.sendSocializeNotification(userNotificationId : String?,
                                                   feedId : String?,type: BundleKeys.ActionMode = BundleKeys.ActionMode.VIEW) {
    val apiInterface = RetrofitClient.apiRetrofit.create(AlvaRenApi::class.java)
    val authToken = "Bearer ${PreferenceUtils.getString(this, "token", "")}"

    // AnalyticsType carries the action mode's value, VIEW by default. A null id is left out of the
    // body rather than sent as null.
    val parameters = JsonObject().apply {
        addProperty("AnalyticsType", type.value)
        userNotificationId?.let { addProperty("UserNotificationId", it) }
        feedId?.let { addProperty("FeedId", it) }
    }

    apiInterface.saveSocializeNotifications(authToken, parameters)
        .enqueue(object : Callback<JsonObject> {
            // The outcome is ignored either way, so callers get no result.
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }
        })
}

/**
 * The calls above with the activity as first argument, as AlvaRenRemoteActions.x(activity, ...).
 */
object AlvaRenRemoteActions {
    @JvmStatic
    fun syncRegistrationSettings(activity: android.app.Activity) = activity.syncRegistrationSettings()

    @JvmStatic
    @JvmOverloads
    fun sendSocializeNotification(
        activity: android.app.Activity,
        userNotificationId: String?,
        feedId: String? = null,
        type: BundleKeys.ActionMode = BundleKeys.ActionMode.VIEW
    ) = activity.sendSocializeNotification(userNotificationId, feedId, type)
}
