/*
 * Shows one challenge's details in a dialog, loads them through ChallengeDetailsViewModel from the
 * link passed in the arguments, and turns a join tap into the right goal-setup screen.
 * onCreateView gives the view model the bearer token and link, places a ChallengeDetailsView in
 * the frame and starts the fetch. onViewCreated collects the view model's flows with collector
 * objects that receive this fragment. handleJoinNow either saves a goal directly, requests the
 * marathon list (finished in onMarathonListLoadedHandler), or opens a team-list or add-goal
 * fragment. Once a goal is set, handleGoalDetailsResponse picks device setup, the log screen or a
 * redirect; device setup resumes the same choice in onActivityResult. The local "challengeNew"
 * receiver is registered in onResume and unregistered in onPause, which also dismisses the dialog
 * unless device setup is pending.
 */
package com.talrevo.alvaren.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.ChooseMarathonActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.DeviceSetUpActivity
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GetMarathonList
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.goal.GoalReferenceEvent
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.FlagUtils
import com.talrevo.alvaren.utils.NavigationHelper
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.viewmodels.ChallengeDetailsViewModel
import app.callbacks.GameScreenView
import app.challengedetails.ChallengeDetailsView
import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

import org.greenrobot.eventbus.EventBus

/**
 * Styled by getTheme, and closed by onPause whenever no device-setup result is awaited, so it does
 * not outlive leaving the foreground.
 */
class ChallengesFragment : DialogFragment() {

    /**
     * Set only when the host activity is a DashboardActivity; otherwise the failed cast is caught
     * in onAttach and this stays null.
     */
    private var dashboardActivity: DashboardActivity? = null

    // Reloads the challenge details when a "challengeNew" broadcast with an id arrives
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reloads only when the network is up, the extras hold a non-null "Id" and a token is
        // stored; the reload uses the link re-read from the arguments, not the broadcast's id.
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            if (AppUtils.isNetworkAvailable(context) && extras != null && extras.get("Id") != null) {
                if (PreferenceUtils.getString(context, "token", null) != null) {
                    dynamicLink = arguments?.getString("dynamicLink", "").toString()
                    refreshChallengeDetails()
                }
            }
        }
    }
    /**
     * Assigned in onAttach only if the host implements GameScreenView; reading it after a failed
     * cast throws UninitializedPropertyAccessException.
     */
    lateinit var dashBoardCommunicator: GameScreenView
    lateinit var dynamicId: String
    /**
     * Read from the "dynamicLink" argument: a missing key gives "", and missing arguments give the
     * text "null" from toString on a null result.
     */
    lateinit var dynamicLink: String
    lateinit var token: String
    /**
     * Null when there was no context during onCreateView; every use goes through a safe call.
     */
    var detailsView: ChallengeDetailsView? = null
    private lateinit var frameLayoutChallengeDetails: FrameLayout
    /**
     * Read by handleJoinNow, the See All handler and the marathon helpers; all of them use safe
     * calls, so while it is null their values come out null.
     */
    var challengeDetailsResponse: GetChallengeDetailsResponse? = null
    lateinit var v: View
    private lateinit var challengeDetailsViewModel: ChallengeDetailsViewModel
    /**
     * Label of the tapped button, stored by joinNowListener just before handleJoinNow compares it
     * with the challenge action label.
     */
    var pendingText: String? = null
    var joinNowListener: ((String) -> Unit)? = null

    var progressDialog: ProgressDialog? = null
    /**
     * Request code passed to startActivityForResult for DeviceSetUpActivity and matched in
     * onActivityResult.
     */
    private val goalRequestCode: Int = 5 //goal setup reqest code
    /**
     * True from the launch of DeviceSetUpActivity until its result arrives; while true, onPause
     * keeps the dialog open so onActivityResult can still run the redirect.
     */
    private var awaitingDeviceSetUp: Boolean = false
    /**
     * Drives the device-setup check and every redirect choice; on the LogActivity path its
     * personGameId is forced with !!.
     */
    var goalDetailResponse: GoalDetailResponse? = null
    /**
     * Passed as "MarathonObject" by openAddGoalWithMarathon and openChooseMarathon; the
     * loaded-handler's parameter of the same name is used only for its emptiness checks.
     */
    var marathonList: GetMarathonList? = null

    /**
     * Static entry points that let callers outside the class reach the private goal-dismiss
     * handling and receiver removal.
     */
    companion object {
        /** After the "Goal Set!" dialog: device setup, the log screen or the goal's redirect. */
        fun handleGoalSetDismissed(fragment: ChallengesFragment) = fragment.handleGoalDetailsResponse()

        /**
         * Removes the "challengeNew" receiver on behalf of code outside the class.
         */
        fun unregisterReceiverStatic(fragment: ChallengesFragment) = fragment.unregisterReceiver()
    }

    /**
     * Both casts share one try, so if the DashboardActivity cast fails, dashBoardCommunicator is
     * never assigned and the failure is only printed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            dashboardActivity = context as DashboardActivity
            dashBoardCommunicator = context as GameScreenView
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters: the token, link and join listener are set before the view is built and
     * refreshChallengeDetails starts the fetch, because the fetch uses dynamicLink and the view
     * copies the listener when it is assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(AppResources.Layout.fragmentChallenges, container, false)
        println("this is called in side challangesFragment")
        frameLayoutChallengeDetails = v.findViewById<FrameLayout>(AppResources.ViewIds.frameLayoutChallengeDetails)
        frameLayoutChallengeDetails.visibility = View.VISIBLE
        // Scoped to this fragment, so the same view model instance lives as long as the fragment.
        challengeDetailsViewModel = ViewModelProviders.of(this).get(ChallengeDetailsViewModel::class.java)
        joinNowListener = { text ->
            pendingText = text
            handleJoinNow(challengeDetailsResponse)
        }
        challengeDetailsViewModel.authToken = "Bearer " + PreferenceUtils.getString(context, "token", "")
        dynamicLink = arguments?.getString("dynamicLink", "").toString()
        // The view model gets the id taken from the link as well as the full link, which
        // refreshChallengeDetails passes to the fetch.
        challengeDetailsViewModel.dynamicLinkId = AppUtils.getChallengeIdFromLink(dynamicLink)
        detailsView = context?.let { ChallengeDetailsView(it) }
        detailsView?.onClickJoinNow = joinNowListener
        refreshChallengeDetails()
        // The spinner is cleared as soon as the request starts, not when it finishes.
        detailsView?.swipe_challengedetails?.setOnRefreshListener {
            refreshChallengeDetails()
            detailsView?.swipe_challengedetails?.isRefreshing = false
        }
        // Opens CharitiesDetailFragment as a dialog with the current response's charities and
        // "from" set to 1.
        detailsView?.onClickSeeAll = {
            val charitiesFragment = CharitiesDetailFragment()
            val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putSerializable("charitiesData", challengeDetailsResponse?.challengeDetails?.charities)
            bundle.putInt("from", 1)
            charitiesFragment.setArguments(bundle)
            charitiesFragment.show(transaction, "charitiesYouSupport")
            transaction.addToBackStack("charitiesYouSupport")
        }
        return v
    }

    /**
     * The join request must be set on the view model before saveGoal runs, because saveGoal sends
     * the stored goalPayload.
     */
    fun submitChallengeDetails(jsonObject: JsonObject) {
        challengeDetailsViewModel.goalPayload = jsonObject
        challengeDetailsViewModel.saveGoal()
    }

    /**
     * DialogFragment applies this style when it creates its dialog.
     */
    override fun getTheme(): Int {
        return AppResources.Style.dialogTheme
    }

    /**
     * A View can have only one parent, so the frame is emptied before detailsView is added again
     * on each refresh.
     */
    private fun refreshChallengeDetails() {
        frameLayoutChallengeDetails.removeAllViews()
        frameLayoutChallengeDetails.addView(detailsView)
        // Loads the challenge this screen was opened for (the link read from the arguments).
        challengeDetailsViewModel.fetchChallengeFromLink(dynamicLink)
    }

    /**
     * Checks run in order: the challenge action label opens the challenge flow; otherwise, for a
     * logged-in user, a solo well-being game is saved directly, a solo race game fetches
     * marathons, a team game opens the team list and anything else opens the add-goal screen. With
     * a different label and no login, nothing happens.
     */
    private fun handleJoinNow(response: GetChallengeDetailsResponse?) {
        if (pendingText.equals(context?.getString(AppResources.Strings.challengeActionLabel))) {
            // Passes the game's challenge id as text and the game's name; a missing id becomes
            // "null".
            AppUtils.openChallengeFlow(
                true,
                context,
                response?.challengeDetails?.game?.challengeid.toString(),
                response?.challengeDetails?.game?.name,
                null,
                true,
                false
            )
        } else if (AppUtils.isLoggedIn(context)) {
            // Single-player well-being challenges are joined directly through the view model
            if (response?.challengeDetails?.game?.gameid == GoalType.TOTAL_WELL_BEING.id &&
                !FlagUtils.isEnabled(response?.challengeDetails?.game?.isTeamChallenge)
            ) {
                // Payload stored on the view model and sent by saveGoal; "Setting" nests the
                // definition id as its own object under "Id".
                val jsonObject = JsonObject()
                jsonObject.addProperty("CanEditCharity", response?.challengeDetails?.game?.caneditcharity)
                // The definition JSON must parse to an object: Gson returns null for a null
                // string, and the cast then throws.
                val definition = Gson().fromJson(
                    response?.challengeDetails?.game?.definition,
                    Definition::class.java
                ) as Definition
                jsonObject.addProperty("Title", definition.title)
                jsonObject.addProperty("GameId", response?.challengeDetails?.game?.gameid)
                // The full link comes from the stored "DynamicLink" preference, defaulting to "0",
                // while "DynamicLink" below is the link from the arguments.
                jsonObject.addProperty("ChallengeFullDynamicLink", PreferenceUtils.getString(context, "DynamicLink", "0"))
                jsonObject.addProperty("ChallengeId", response?.challengeDetails?.challengeid)
                jsonObject.addProperty("CanEdit", response?.challengeDetails?.game?.caneditcharity)
                jsonObject.addProperty("DynamicLink", dynamicLink)
                val setting = JsonObject()
                setting.addProperty("Id", definition.id)
                jsonObject.add("Setting", setting)
                jsonObject.addProperty("CanEditFrequency", response?.challengeDetails?.game?.canEditFrequency)
                // Returning here keeps the direct save from also opening a goal screen.
                submitChallengeDetails(jsonObject)
                return
            }
            // Single-player race challenges first need the marathon list
            if (response?.challengeDetails?.game?.gameid == GoalType.RACE_VIEW.id &&
                !FlagUtils.isEnabled(response?.challengeDetails?.game?.isTeamChallenge)
            ) {
                val definition = Gson().fromJson(
                    response?.challengeDetails?.game?.definition,
                    Definition::class.java
                ) as Definition
                // Only the fetch starts here; the list arrives on the view model's marathonList
                // flow collected in onViewCreated.
                challengeDetailsViewModel.fetchMarathonDetails(definition.marathon.id.toString())
                return
            }
            // Set before either goal screen opens, on the team and the non-team path alike.
            PreferenceUtils.putBoolean(context, "challendeResponse", true)
            val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            val definition = Gson().fromJson(
                response?.challengeDetails?.game?.definition,
                Definition::class.java
            ) as Definition
            val game = response?.challengeDetails?.game
            // App-wide flag, true only when the value is exactly "1".
            AlvaRenApp.isTeamChallenge = response?.challengeDetails?.game?.isTeamChallenge == "1"
            Log.e(
                "TAG",
                "steps_debug: after click join now <${FlagUtils.isEnabled(response?.challengeDetails?.game?.isTeamChallenge)}> " +
                    "${game?.name} ${game?.canedit} ${game?.isTeamChallenge} ${game?.isTeamGoalAverage}"
            )
            // The team path closes this dialog after adding UserTeamListFragment; the
            // single-player path below does not dismiss.
            if (FlagUtils.isEnabled(response?.challengeDetails?.game?.isTeamChallenge)) {
                val fragment: Fragment = UserTeamListFragment()
                val bundle = Bundle()
                // A definition without an id sends GameId 0.
                bundle.putInt("GameId", definition.id ?: 0)
                bundle.putBoolean("isEdit", false)
                bundle.putSerializable("Definition", definition)
                bundle.putString("Gamemessage", response?.challengeDetails?.game?.gameMessage)
                bundle.putString("fromChallengeList", "1")
                bundle.putString("CanEdit", response?.challengeDetails?.game?.canedit)
                bundle.putString("CanEditCharity", response?.challengeDetails?.game?.caneditcharity)
                bundle.putString("CanEditFrequency", response?.challengeDetails?.game?.canEditFrequency)
                bundle.putString("IsTeamChallenge", response?.challengeDetails?.game?.isTeamChallenge)
                bundle.putString("IsTeamGoalAverage", response?.challengeDetails?.game?.isTeamGoalAverage)
                // Missing dates are sent as the text "null" because toString runs on the nullable
                // value.
                bundle.putString("StartDate", response?.challengeDetails?.game?.challengeStartDt.toString())
                bundle.putString("EndDate", response?.challengeDetails?.game?.challengeEndDt.toString())
                if (response?.challengeDetails?.game?.achieveByOneActivity != null) {
                    bundle.putSerializable(
                        "AchieveByOneActivity",
                        response?.challengeDetails?.game?.achieveByOneActivity
                    )
                }
                bundle.putString("ChallengeId", response?.challengeDetails?.game?.challengeid.toString())
                bundle.putString(
                    "DynamicLinkId",
                    response?.challengeDetails?.buttons?.button2?.DynamicLink.toString()
                )
                fragment.setArguments(bundle)
                transaction?.add(fragment, "UserTeamListFragment")
                transaction?.addToBackStack("UserTeamListFragment")
                transaction?.commit()
                dismiss()
            } else {
                try {
                    // With a null fragmentManager, null != 0 is true, and the safe-call pop then
                    // does nothing.
                    if (fragmentManager?.backStackEntryCount != 0) {
                        fragmentManager?.popBackStack()
                    }
                    // Gets the same keys as the team screen minus the team-only ones
                    // ("Gamemessage", "IsTeamChallenge").
                    val fragment: Fragment = AddNewGoalFragment()
                    val bundle = Bundle()
                    bundle.putInt("GameId", definition.id ?: 0)
                    bundle.putBoolean("isEdit", false)
                    bundle.putSerializable("Definition", definition)
                    bundle.putString("fromChallengeList", "1")
                    bundle.putString("CanEdit", response?.challengeDetails?.game?.canedit)
                    if (response?.challengeDetails?.game?.achieveByOneActivity != null) {
                        bundle.putSerializable(
                            "AchieveByOneActivity",
                            response?.challengeDetails?.game?.achieveByOneActivity
                        )
                    }
                    bundle.putString("CanEditCharity", response?.challengeDetails?.game?.caneditcharity)
                    bundle.putString("CanEditFrequency", response?.challengeDetails?.game?.canEditFrequency)
                    bundle.putString("IsTeamGoalAverage", response?.challengeDetails?.game?.isTeamGoalAverage)
                    bundle.putString("StartDate", response?.challengeDetails?.game?.challengeStartDt.toString())
                    bundle.putString("EndDate", response?.challengeDetails?.game?.challengeEndDt.toString())
                    bundle.putString("ChallengeId", response?.challengeDetails?.game?.challengeid.toString())
                    bundle.putString(
                        "DynamicLinkId",
                        response?.challengeDetails?.buttons?.button2?.DynamicLink.toString()
                    )
                    fragment.setArguments(bundle)
                    transaction?.add(fragment, "addnewgoal")
                    transaction?.addToBackStack("addnewgoal")
                    transaction?.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collection runs in launchWhenStarted, so it suspends while the fragment is below
        // STARTED and resumes on return.
        lifecycleScope.launchWhenStarted {
            challengeDetailsViewModel.challengeDetails.collect(ChallengeDetailsCollector(this@ChallengesFragment))
        }
        lifecycleScope.launchWhenStarted {
            // When the view model has no goal-details flow, nothing is collected; its first value is
            // null until a goal is set, and only a set goal opens the "Goal Set!" dialog.
            challengeDetailsViewModel.goalDetails?.let { it.asStateFlow() }?.filterNotNull()
                ?.collect(GoalDetailsCollector(this@ChallengesFragment))
        }
        lifecycleScope.launchWhenStarted {
            challengeDetailsViewModel.marathonList.collect(MarathonListCollector(this@ChallengesFragment))
        }
        lifecycleScope.launchWhenStarted {
            challengeDetailsViewModel.loading.collect(LoadingStateCollector(this@ChallengesFragment))
        }
        lifecycleScope.launchWhenStarted {
            challengeDetailsViewModel.errors.collect(ErrorCollector(this@ChallengesFragment))
        }
        lifecycleScope.launchWhenStarted {
            challengeDetailsViewModel.responses.collect(ResponseCollector(this@ChallengesFragment))
        }
        // The view's image tap pops one back-stack entry and stops listening for "challengeNew"
        // broadcasts.
        detailsView?.imgClick = {
            if (fragmentManager?.backStackEntryCount != 0) {
                fragmentManager?.popBackStack()
            }
            unregisterReceiver()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground stops the receiver and, unless device setup is open for a result,
        // closes the dialog, so it does not reappear on return.
        unregisterReceiver()
        if (!awaitingDeviceSetUp) {
            dismiss()
        }
    }

    /**
     * Uses the same condition as handleGoalDetailsResponse; when it is false, nothing starts and
     * awaitingDeviceSetUp stays false.
     */
    private fun openDeviceSetUp(redirect: String?) {
        if (!ValueUtils.isTrue(goalDetailResponse?.IsDataSourceExisted) &&
            ValueUtils.isTrue(goalDetailResponse?.selectDevice)
        ) {
            val intent = Intent(activity, DeviceSetUpActivity::class.java)
            val title = goalDetailResponse?.game?.detaildata?.tab1?.gameSetting?.title
            // The title is wrapped in curly quotes with spaces; a missing title shows as "null".
            intent.putExtra("Title", " “$title ”")
            val description = goalDetailResponse?.game?.detaildata?.tab1?.gameSetting?.goal
            intent.putExtra("Description", description)
            val gameId = goalDetailResponse?.game?.personGameId
            if (gameId != null) {
                intent.putExtra("PersonGameId", gameId)
            }
            intent.putExtra("redirect", redirect)
            // Set before launching, because the launch pauses this fragment and onPause checks the
            // flag.
            awaitingDeviceSetUp = true
            startActivityForResult(intent, goalRequestCode)
        }
    }

    /**
     * Does nothing without a context. Example: IsDataSourceExisted false and selectDevice true
     * opens device setup, and the rest runs later in onActivityResult; otherwise "LogActivity"
     * opens the log screen and any other value goes to handleGoalRedirect.
     */
    private fun handleGoalDetailsResponse() {
        if (context != null) {
            if (!ValueUtils.isTrue(goalDetailResponse?.IsDataSourceExisted) &&
                ValueUtils.isTrue(goalDetailResponse?.selectDevice)
            ) {
                openDeviceSetUp(goalDetailResponse?.redirectTo)
                return
            }
            if (goalDetailResponse?.redirectTo.equals("LogActivity")) {
                if (fragmentManager?.backStackEntryCount != 0) {
                    fragmentManager?.popBackStack()
                }
                unregisterReceiver()
                // Throws if the goal has no personGameId.
                openLogActivity(goalDetailResponse?.game?.personGameId!!, "", null)
            } else {
                handleGoalRedirect()
            }
        }
    }

    /**
     * Maps redirectTo to a screen; prepareNavigation runs only when the host is a BaseActivity,
     * and only the InviteTeamMember branch dismisses this dialog.
     */
    private fun handleGoalRedirect() {
        if (context != null) {
            if (goalDetailResponse?.redirectTo == "InviteTeamMember") {
                (activity as? BaseActivity)?.prepareNavigation()
                activity?.let {
                    // A missing team id is passed as an empty string.
                    val teamId = goalDetailResponse?.game?.listData?.team?.teamId ?: ""
                    NavigationHelper.openInviteTeamMember(
                        it,
                        teamId,
                        goalDetailResponse?.game?.listData?.team?.teamUserId,
                        1,
                        1
                    )
                }
                dismiss()
            } else if (goalDetailResponse?.redirectTo == "Leaderboard") {
                (activity as? BaseActivity)?.prepareNavigation()
                activity?.let {
                    NavigationHelper.openLeaderboard(
                        it,
                        goalDetailResponse?.game?.detaildata?.challengeId.toString(),
                        null
                    )
                }
            } else if (goalDetailResponse?.redirectTo == "SelectCharity") {
                // Only this branch catches failures from opening the goal details.
                try {
                    (activity as? BaseActivity)?.prepareNavigation()
                    activity?.let {
                        NavigationHelper.openGoalDetails(
                            it,
                            goalDetailResponse?.game?.personGameId,
                            goalDetailResponse?.game?.teamUserId,
                            GoalDetailsOption.CHARITIES
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                (activity as? BaseActivity)?.prepareNavigation()
                activity?.let {
                    NavigationHelper.openGoalDetails(
                        it,
                        goalDetailResponse?.game?.personGameId,
                        goalDetailResponse?.game?.teamUserId,
                        null
                    )
                }
            }
        }
    }

    /**
     * Example: a non-empty marathon list opens add-goal with mode 1; an empty or missing list with
     * definition marathon id 0 gives mode 2; an empty list with a non-zero id opens the marathon
     * chooser.
     */
    internal fun onMarathonListLoadedHandler(marathonList: GetMarathonList?) {
        val definition = Gson().fromJson(
            this.challengeDetailsResponse?.challengeDetails?.game?.definition,
            Definition::class.java
        ) as Definition
        if (!marathonList?.data?.getMarathon().isNullOrEmpty()) {
            openAddGoalWithMarathon(definition, 1)
        } else if (marathonList?.data?.getMarathon().isNullOrEmpty() && definition.marathon.id == 0) {
            openAddGoalWithMarathon(definition, 2)
        } else {
            openChooseMarathon(definition)
        }
    }

    /**
     * Pairs with onPause, so the receiver is active only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    /**
     * LocalBroadcastManager keeps duplicate registrations and would deliver each broadcast once
     * per copy, so the receiver is removed first.
     */
    private fun registerReceiver() {
        unregisterReceiver()
        try {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("challengeNew"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * requireContext throws when the fragment is not attached; the try keeps that from crashing
     * onPause or the companion call.
     */
    private fun unregisterReceiver() {
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The mode (1 or 2) is sent under the "ChooseMarathonActivity" key; the other values come from
     * the current challenge response.
     */
    private fun openAddGoalWithMarathon(data: Definition, id: Int) {
        val transaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
        val addNewGoalFragment: Fragment = AddNewGoalFragment()
        val args = Bundle()
        args.putInt("GameId", data.id ?: 0)
        args.putBoolean("isEdit", false)
        args.putSerializable("Definition", data)
        args.putString("fromChallengeList", "1")
        args.putInt("ChooseMarathonActivity", id)

        var selectedGame = this.challengeDetailsResponse?.challengeDetails?.game?.canedit
        args.putString("CanEdit", selectedGame)

        val selectedCharity = this.challengeDetailsResponse?.challengeDetails?.game?.caneditcharity
        args.putString("CanEditCharity", selectedCharity)

        val selectedFrequency =
            this.challengeDetailsResponse?.challengeDetails?.game?.canEditFrequency
        args.putString("CanEditFrequency", selectedFrequency)

        val isTeamGoalAverage = challengeDetailsResponse?.challengeDetails?.game?.isTeamGoalAverage

        args.putString("IsTeamGoalAverage", isTeamGoalAverage)

        val startDate =
            this.challengeDetailsResponse?.challengeDetails?.game?.challengeStartDt.toString()
        args.putString("StartDate", startDate)

        val endDate = this.challengeDetailsResponse?.challengeDetails?.game?.challengeEndDt.toString()
        args.putString("EndDate", endDate)

        val gameChallengeId = this.challengeDetailsResponse?.challengeDetails?.game?.challengeid.toString()
        args.putString("ChallengeId", gameChallengeId)

        var tmpDynamicLink = this.challengeDetailsResponse?.challengeDetails
            ?.buttons?.button2?.DynamicLink
        args.putString("DynamicLinkId", tmpDynamicLink.toString())
        args.putSerializable("MarathonObject", marathonList)
        args.putString("fromChallengeList", "1")
        val challengeId = this.challengeDetailsResponse?.challengeDetails?.challengeid
        // A Bundle keeps one value per key, so this replaces the game's challenge id put above
        // with the challenge details' own id.
        args.putString("ChallengeId", challengeId.toString())

        addNewGoalFragment.setArguments(args)
        transaction?.add(addNewGoalFragment, "addnewgoal")
        transaction?.addToBackStack("addnewgoal")
        transaction?.commit()
    }

    /**
     * Started with startActivity, so no result comes back here; GameId is sent as text, and
     * FromValue is 1.
     */
    private fun openChooseMarathon(data: Definition) {
        val intent = Intent(activity, ChooseMarathonActivity::class.java)
        intent.putExtra("GameId", data.id.toString())
        intent.putExtra("goalName", data.goal)
        intent.putExtra("marathonTypeId", data.marathon.id)
        intent.putExtra("isEdit", false)
        intent.putExtra("FromValue", 1)
        intent.putExtra("Definition", data)
        intent.putExtra("MarathonObject", marathonList)
        var selectedGame = this.challengeDetailsResponse?.challengeDetails?.game?.canedit
        intent.putExtra("CanEdit", selectedGame)

        val selectedCharity = this.challengeDetailsResponse?.challengeDetails?.game?.caneditcharity
        intent.putExtra("CanEditCharity", selectedCharity)

        val selectedFrequency =
            this.challengeDetailsResponse?.challengeDetails?.game?.canEditFrequency
        intent.putExtra("CanEditFrequency", selectedFrequency)

        var tmpDynamicLink = this.challengeDetailsResponse?.challengeDetails
            ?.buttons?.button2?.DynamicLink
        intent.putExtra("DynamicLinkId", tmpDynamicLink.toString())

        val challengeId = this.challengeDetailsResponse?.challengeDetails?.challengeid.toString()
        intent.putExtra("ChallengeId", challengeId)
        intent.putExtra("fromChallengeList", "1")

        activity?.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Clears the pending flag whatever the result code was, then makes the same
            // LogActivity-or-redirect choice as handleGoalDetailsResponse.
            goalRequestCode -> {
                awaitingDeviceSetUp = false
                if (goalDetailResponse?.redirectTo.equals("LogActivity")) {
                    // Uses the activity's fragment manager; the !! throws if the fragment is
                    // already detached.
                    if (activity!!.supportFragmentManager?.backStackEntryCount != 0) {
                        activity!!.supportFragmentManager?.popBackStack()
                    }
                    unregisterReceiver()
                    openLogActivity(goalDetailResponse?.game?.personGameId!!, "", null)
                } else {
                    handleGoalRedirect()
                }
            }
            52 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val updatedGoal = data?.getSerializableExtra("Goal") as GameDetails?
                }
            }
        }
    }

    /**
     * Posts a GoalReferenceEvent and sets "isautologing" before building the screen; the id must
     * be numeric, so "42" becomes 42L, while a non-numeric id throws inside the try, leaving the
     * event and the preference set but no screen open.
     */
    fun openLogActivity(childGameId: String?, teamId: String?, selectedDate: String?) {
        try {
            EventBus.getDefault().post(GoalReferenceEvent(true))
            PreferenceUtils.putBoolean(context, "isautologing", true)
            Log.e("DEBUG", "openLogActivityAutoLog: $childGameId")
            val fragmentTransaction: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
            val logActivityFragment: Fragment = LogActivityFragment()
            val arguments = Bundle()
            if (childGameId != null) arguments.putLong("PersonGameId", childGameId.toLong())
            arguments.putString("TeamId", teamId)
            arguments.putString("selected_date", selectedDate)
            logActivityFragment.setArguments(arguments)
            // Added into the activity's fragmentContainer with its own "logactivity" back-stack
            // entry, so back returns to the previous screen.
            fragmentTransaction.add(AppResources.ViewIds.fragmentContainer, logActivityFragment, "logactivity")
            fragmentTransaction.addToBackStack("logactivity").commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
