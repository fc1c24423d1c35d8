/*
 * Shows a full-screen, animated dialog for one social notification fetched from the server by its
 * id, then reports the chosen button back through a ButtonActionListener. onCreateDialog keeps the
 * created dialog, onStart sizes its window, and onViewCreated starts the animation, shows the
 * host's progress indicator and sends the request. A successful reply records the pull time,
 * reports the notification, parses the body into a DialogBasedSocialNotificationModel and fills
 * the views in bindNotification. An error reply, a failure or a parse exception dismisses the
 * dialog instead. The close button hands the redirect target and ids to the listener and then
 * dismisses.
 */
package com.talrevo.alvaren.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.GoalAchievedBinding
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.socialnotifications.DialogBasedSocialNotificationModel
import com.talrevo.alvaren.models.socialnotifications.SocializeNotifications
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.AlvaRenRemoteActions
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The notification id and listener are constructor arguments, not saved in arguments, so they are
 * not restored if the fragment is recreated by the system; that dialog closes itself in
 * onViewCreated.
 */
class SocialNotificationDialogFragment(
    private val userNotificationId: String,
    private val callback: ButtonActionListener
    ) : DialogFragment() {

    // The constructor the system re-creates a shown dialog through (rotation, process restore).
    constructor() : this("", object : ButtonActionListener {
        override fun onButtonAction(redirectTo: String, personGameId: String, goalId: String,
                                    challengeId: String, label5: String) {}
    })

    /**
     * The Retrofit service is created when the fragment object is constructed, not when it is
     * attached.
     */
    private val api: AlvaRenApi =
        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
    private var activity: DashboardActivity? = null
    /**
     * Holds the dialog made in onCreateDialog so that onStart and onViewCreated can reach its
     * window.
     */
    private var dialog: Dialog? = null
    private lateinit var binding: GoalAchievedBinding
    private val notificationIds = ArrayList<String>()
    private lateinit var dashBoardCommunicator: GameScreenView

    interface ButtonActionListener {
        fun onButtonAction(
            redirectTo: String,
            personGameId: String,
            goalId: String,
            challengeId: String,
            label5: String
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement GameScreenView and be a DashboardActivity; otherwise these casts
        // throw ClassCastException.
        dashBoardCommunicator = context as GameScreenView
        activity = context as DashboardActivity
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        this.dialog = super.onCreateDialog(bundle)
        val createdDialog = this.dialog
        if (createdDialog != null) {
            // Removing the title and using a transparent background leaves only the inflated
            // layout visible.
            createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (createdDialog != null) {
            if (createdDialog.getWindow() != null) {
                createdDialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
        return this.dialog!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = GoalAchievedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The animation is stopped through pauseAnimation() before the superclass dismisses, since it
     * was started by playAnimation() in onViewCreated.
     */
    override fun onDismiss(dialog: DialogInterface) {

        binding.animationView.pauseAnimation()
        super.onDismiss(dialog)
    }

    /**
     * Window size is set in onStart because the window only takes layout parameters once the
     * dialog is showing.
     */
    override fun onStart() {
        super.onStart()
        val shownDialog = this.dialog
        if (shownDialog != null) {
            val window = shownDialog.getWindow()
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
            // Returning here also skips the animation, the progress indicator and the request, so
            // this path never needs hideLoading.
            return
        }

        // Set the animation style
        this.dialog?.window?.attributes?.windowAnimations =
            AppResources.Style.dialogAnimation


        binding.animationView.playAnimation()

        // A progress indicator is shown on the host before the request; each callback hides it.
        dashBoardCommunicator.showProgress()

        // The bearer token comes from the "token" preference, which defaults to an empty string,
        // and the notification is identified by userNotificationId.
        api.getNewSocializeNotifications(
            "Bearer " + PreferenceUtils.getString(
                context,
                "token",
                ""
            ).toString(),
            userNotificationId
        ).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                // Hidden before the isAdded check, so the host's indicator is cleared even when
                // the dialog is already gone.
                dashBoardCommunicator.hideLoading()
                // A dialog closed (Back) or re-created (rotation) before the reply has no context
                // left for the preferences, nor a manager to dismiss it from.
                if (!isAdded) return
                if (response.isSuccessful) {

                    // Recorded only on a successful reply and before parsing, so a later parse
                    // failure still counts as a pull.
                    PreferenceUtils.putLong(context,
                        "socialNotificationsLastPull",System.currentTimeMillis())

                    try {
                        // The notification is reported through AlvaRenRemoteActions only while the
                        // fragment is still attached to an activity.
                        getActivity()?.let {
                            AlvaRenRemoteActions.sendSocializeNotification(
                                it,
                                userNotificationId
                            )
                        }

                        // A null body throws here and falls into the catch, which dismisses; the
                        // extracted data object is used only for the log line.
                        val body = response.body()!!.getAsJsonObject("data")
                        val gson = Gson()
                        // The whole body, not just data, is mapped onto the model, which then
                        // holds data.socializeNotifications.
                        val model = gson.fromJson(
                            JsonParser.parseString(response.body().toString()),
                            DialogBasedSocialNotificationModel::class.java
                        )
                        Log.i("DEBUG", "showDialogNotification: $body")
                        bindNotification(model)
                    } catch (e: Exception) {
                        dismiss()
                        e.printStackTrace()
                    }
                } else {
                    Log.e("DEBUG", "showDialogNotification a: " + response.body().toString())
                    dismiss()
                }
            }

            override fun onFailure(call: Call<JsonObject?>, throwable: Throwable) {
                dashBoardCommunicator.hideLoading()
                throwable.printStackTrace()
                Log.e("DEBUG", "showDialogNotification b: " + Unit)
                // Dismisses only while added, mirroring the check in onResponse.
                if (isAdded) dismiss()
            }
        })
    }

    /**
     * A missing model, data or notification leaves the texts null rather than failing, because
     * every read goes through safe calls.
     */
    private fun bindNotification(model:DialogBasedSocialNotificationModel?) {
        val notifications = model?.data?.socializeNotifications

            // The click passes the same notifications object to onButtonClicked, so the ids come
            // from the reply that was bound.
            binding.closeDialogButton.setOnClickListener {
                onButtonClicked(notifications)
            }

        // label3 fills both the header and goalHeaderText, and goalDescText is hidden in every
        // case.
        binding.header.text = notifications?.label3
        binding.thanksText.text = notifications?.label1

        binding.goalHeaderText.text = notifications?.label3
        binding.goalDescText.visibility = View.INVISIBLE

        // Optional fields use INVISIBLE rather than GONE, so their space stays in the layout; for
        // example, an empty or null label5 hides goalValueText but keeps its room.
        if (!notifications?.label4?.subLabel1.isNullOrEmpty()){
            binding.goalAboutText.visibility = View.VISIBLE
            binding.goalAboutText.text = notifications?.label4?.subLabel1
        }else{
            binding.goalAboutText.visibility = View.INVISIBLE
        }

        if (!notifications?.label5.isNullOrEmpty()){
            binding.goalValueText.visibility = View.VISIBLE
            binding.goalValueText.text = notifications?.label5
        }else{
            binding.goalValueText.visibility = View.INVISIBLE
        }

        if (!notifications?.label6.isNullOrEmpty()){
            binding.goalUnitText.visibility = View.VISIBLE
            binding.goalUnitText.text = notifications?.label6
        }else{
            binding.goalUnitText.visibility = View.INVISIBLE
        }

        try {
            // Any exception from starting the image load is caught and printed, leaving the other
            // bound views as they are.
            Picasso.get().load(notifications?.label4?.icon).into(binding.goalImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onButtonClicked(
        notifications: SocializeNotifications?
    ) {
        // All ids start at 0, so a branch that does not set one sends "0" for it.
        var challengeId = 0L
        var personGameId = 0L
        var goalId = 0L

        // Notification id 1001 takes both ids from the button: with challengeId 7 and personGameId
        // 3, the listener gets personGameId "3", goalId "0" and challengeId "7". Otherwise
        // redirectTo picks a single id, where "Leaderboard" sends only the challenge id and
        // "GoalDetails" only the person game id.
        if (notifications?.notificationId != null && notifications.notificationId == 1001) {
            challengeId = notifications.button?.challengeId?.toLong() ?: 0L
            personGameId = notifications.button?.personGameId?.toLong() ?: 0L
        }else if (notifications!!.button!!.redirectTo =="Leaderboard"){
            challengeId = notifications.button?.challengeId?.toLong() ?: 0L
        }else if (notifications.button?.redirectTo =="GoalDetails"){
            personGameId = notifications.button?.personGameId?.toLong() ?: 0L
        }else{
            Log.e("DEBUG_PGI", "showNotificationDialog: 4 "+ notifications.button?.redirectTo )
        }

        // A null button or redirectTo is sent as an empty string.
        val redirectTo = notifications?.button?.redirectTo ?: ""
        // The callback receives the challenge id chosen by the branch above

        this.callback.onButtonAction(
            redirectTo,
            personGameId.toString(),
            goalId.toString(),
            challengeId.toString(),
            ""
        )
        // The dialog closes only after the listener returns, so the listener acts while the dialog
        // is still showing.
        dismiss()
    }
}
