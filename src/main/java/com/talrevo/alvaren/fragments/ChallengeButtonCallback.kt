/*
 * Handles a Retrofit reply for a challenge button. The body is parsed into a
 * DialogBasedSocialNotificationModel, and the button's challenge id and person-game id go with the
 * notification details to the fragment's social notification adapter for navigation. A failed call
 * only logs its message, and parsing errors are caught and printed.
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

class ChallengeButtonCallback(
    private val details: ActiveNotificationsDetails?,
    private val fragment: ActiveChallengesFragment

) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        Log.e("DEBUG", "showDialogNotification: " + t.message)
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        try {
            // The body's string form is parsed again with JsonParser before Gson maps it, so a
            // null body becomes the text "null" first.
            val jsonElement: JsonElement =
                JsonParser.parseString("${response.body()}")
            val dialogBasedSocialNotificationModel =
                Gson().fromJson(
                    jsonElement,
                    DialogBasedSocialNotificationModel::class.java
                )
            if (details != null) {
                try {
                    // A null at data, socializeNotifications or button makes !! throw, and the
                    // inner catch handles it. A missing id falls back to "0": a null challengeId
                    // gives "0", and 42 gives "42".
                    val cal_challenge_id = if (dialogBasedSocialNotificationModel.data!!.socializeNotifications!!.button!!.challengeId != null
                    ) dialogBasedSocialNotificationModel.data!!.socializeNotifications!!.button!!.challengeId.toString() else "0"
                    val cal_person_game_id =
                        if (dialogBasedSocialNotificationModel.data!!.socializeNotifications!!.button!!.personGameId != null
                        ) dialogBasedSocialNotificationModel.data!!.socializeNotifications!!.button!!.personGameId.toString() else "0"
                    // When the fragment's adapter is null, no navigation happens. The person-game
                    // id is passed before the challenge id.
                    fragment.socialNotificationAdapter
                        ?.navigateToRedirect(
                            details,
                            cal_person_game_id,
                            cal_challenge_id
                        )
                } catch (e: Exception) {
                    // This inner catch keeps a missing field from reaching the outer handler; both
                    // handlers only print the stack trace.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
