/*
 * Handles a Retrofit reply for a social notification. The body becomes a
 * DialogBasedSocialNotificationModel and goes to the fragment, with the details and the request
 * code given at construction, to show a dialog. A failed call only logs its message, and any
 * exception during parsing or showing is caught and printed.
 */
package com.talrevo.alvaren.fragments

import android.util.Log
import com.talrevo.alvaren.models.ActiveChallenges.ActiveNotificationsDetails
import com.talrevo.alvaren.models.socialnotifications.DialogBasedSocialNotificationModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogNotificationCallback(
    private val details: ActiveNotificationsDetails?,
    private val fragment: ActiveChallengesFragment,
    private val requestCode: Int,
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        Log.e("DEBUG", "showDialogNotification: " + t.message)
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        try {
            // The body is turned into a string and parsed again, so a null body becomes the text
            // "null" before Gson maps it.
            val jsonElement: JsonElement =
                JsonParser.parseString("${response.body()}")
            val dialogBasedSocialNotificationModel =
                Gson().fromJson(
                    jsonElement,
                    DialogBasedSocialNotificationModel::class.java
                )
            // Without details no dialog is shown, although the body has already been parsed.
            if (details != null) {
                fragment.showNotificationDialog(
                    details,
                    dialogBasedSocialNotificationModel,
                    requestCode
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
