/*
 * Shows the user's active challenges in a swipeable pager, a horizontal strip of social
 * notifications and a vertical list of offered challenges, all fed by a ChallengeViewModel that
 * onCreateView creates and onViewCreated collects. Tapping an offered challenge stores its link
 * and asks the view model for that challenge; the details then drive openChallengeDetails, which
 * either saves a goal directly, asks for marathon details, or opens a team picker or
 * AddNewGoalFragment. Tapping a notification first calls the socialize-notification endpoint, then
 * deep-links or shows a dialog whose action navigates and acknowledges the item. Goal details go
 * through handleRedirect, which may detour through DeviceSetUpActivity and resume in
 * onActivityResult. A Handler re-posts a ten-minute refresh until onDestroyView cancels it.
 */
package com.talrevo.alvaren.fragments

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.activities.ChooseMarathonActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.DeviceSetUpActivity
import com.talrevo.alvaren.dialogues.ConfettiType
import com.talrevo.alvaren.dialogues.ImageInfoDialogFragment
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog
import com.talrevo.alvaren.dialogues.TypedInfoDialogFragment
import com.talrevo.alvaren.models.ActiveChallenges.ActiveChallenges
import com.talrevo.alvaren.models.ActiveChallenges.ActiveChallengesResponse
import com.talrevo.alvaren.models.ActiveChallenges.ActiveListChallenges
import com.talrevo.alvaren.models.ActiveChallenges.ActiveNotificationsDetails
import com.talrevo.alvaren.models.ActiveChallenges.ChallengesChallengesForYou
import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.models.GetMarathonList
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.models.socialnotifications.DialogBasedSocialNotificationModel
import com.talrevo.alvaren.recyclerAdapters.ActiveChallengeAdapter
import com.talrevo.alvaren.recyclerAdapters.ChallengesAdapter2
import com.talrevo.alvaren.recyclerAdapters.NotificationAdapter2
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.AlvaRenApi
import com.talrevo.alvaren.utils.ListDividerDecoration
import com.talrevo.alvaren.utils.NavigationHelper
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.RetrofitClient
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.animateViewHeight
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.viewmodels.ChallengeViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.ChallengesBinding
import app.callbacks.GameScreenView
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in public vars and the show and open methods are internal, so the collector
 * classes that receive this fragment in onViewCreated can reach them.
 */
class ActiveChallengesFragment : Fragment() {

    var marathonList: GetMarathonList? = null
    /**
     * Set from the view model's teamId flow, and only for non-zero ids. It is read when the pager
     * adapter is built, so the adapter keeps the value of that moment.
     */
    var teamUserId: Long? = null
    /**
     * The challenge whose pager action fired last; it is set right after the team id request for
     * it is sent.
     */
    var selectedChallenge: ActiveListChallenges? = null
    /**
     * Created in onViewCreated. Both loading flows show and dismiss this one instance.
     */
    var loadingDialog: ProgressOverlayDialog? = null
    /**
     * The notification strip's adapter as built by showActiveNotifications. onNotificationsChanged
     * puts a new adapter on the RecyclerView without updating this field.
     */
    var socialNotificationAdapter: NotificationAdapter2? = null
    /**
     * Assigned in onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dashBoardActivity: DashboardActivity
    private val codeFour: Int = 4
    /**
     * Request code for DeviceSetUpActivity. onActivityResult resumes the redirect only when this
     * code comes back with RESULT_OK.
     */
    private val redirectRequestCode: Int = 5
    private val codeSix: Int = 6

    /**
     * The same host object as dashBoardActivity, seen through GameScreenView and handed to the
     * pager adapter.
     */
    lateinit var dashBoardCommunicator: GameScreenView
    /**
     * Inflated in onCreateView; every show method writes into it, so those methods must run after
     * the view exists.
     */
    lateinit var binding: ChallengesBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the host
     * activity.
     */
    lateinit var allChallengesViewModel: ChallengeViewModel
    lateinit var token: String

    /**
     * Latest active-challenges response. itemAction indexes its challengesForYou list by the
     * tapped row, so that list must be the one ChallengesAdapter2 was built from.
     */
    var challengesResponse: ActiveChallengesResponse? = null
    /**
     * Full dynamic link of the last tapped offered challenge. It is sent as DynamicLink in the
     * goal JSON and as DynamicLinkId in the AddNewGoalFragment bundle.
     */
    var dynamicLink: String? = null
    /**
     * openMarathonChallenge reads the definition and edit flags from here, and the pager adapter
     * receives it when built.
     */
    var challengeDetailsResponse: GetChallengeDetailsResponse? = null
    /**
     * Replaced by each non-null goalDetails emission just before handleRedirect runs.
     * openRedirectDestination reads it again after DeviceSetUpActivity returns, so a newer
     * emission in between changes the target.
     */
    var goalDetailResponse: GoalDetailResponse? = null
    /**
     * Row callback for ChallengesAdapter2: the first Int indexes challengesChallengesForYou, the
     * String becomes searchText and the last Int becomes selectedPosition.
     */
    var itemAction: ((Int, String, Int) -> Unit)? = null
    var selectedPosition: Int? = 0

    /**
     * openChallengeDetails compares this with the challenge-link prefix string to choose between
     * the leaderboard path and the accept path.
     */
    var searchText: String? = null
    /**
     * Handler() with no Looper binds to the looper of the thread that creates the fragment.
     * scheduleRefresh and onDestroyView clear all of its callbacks at once.
     */
    var refreshHandler: Handler = Handler()
    /**
     * Mirror of the listed notifications. showActiveNotifications refills it, each
     * notificationCount value removes one entry, and dialog actions look up userNotificationId
     * here by position.
     */
    var notificationsList: ArrayList<ActiveNotificationsDetails>? = ArrayList()

    /**
     * Both branches call the same endpoint with the item's userNotificationId (0 when absent) and
     * the stored bearer token. They differ only in what a successful body leads to; failures are
     * printed and nothing else happens.
     */
    private fun handleSocialNotification(socializeNotifications: ActiveNotificationsDetails?, position: Int) {
        // Badge, partial goal, applause and 1001 notifications are shown as dialogs at their list position
        if (socializeNotifications?.notificationId !in BundleKeys.badgeNotificationIds &&
            socializeNotifications?.notificationId !in BundleKeys.partialGoalNotificationIds &&
            socializeNotifications?.notificationId !in BundleKeys.applauseNotificationIds &&
            socializeNotifications?.notificationId != 1001
        ) {
            Log.e("DEBUG_PGI", "showDialogNotification: API NOT CALLED " + socializeNotifications?.notificationId)
            // Any other id counts as a plain deep link: the body is only checked for presence, and
            // the notification's own button decides the destination.
            RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
                .getNewSocializeNotifications("Bearer " + PreferenceUtils.getString(activity, "token", ""), (socializeNotifications?.userNotificationId ?: 0L).toString()).enqueue(
                    object : Callback<JsonObject> {
                        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    // activity is null once the fragment is detached, so a late
                                    // response opens nothing.
                                    if (activity != null) {
                                        openNotificationButton(socializeNotifications)
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                )
            // Returning here keeps the dialog path below from sending a second request for the
            // same tap.
            return
        }
        // Dialog-type ids: the response body supplies the dialog's texts and icon.
        RetrofitClient.getApiRetrofit().create(AlvaRenApi::class.java)
            .getNewSocializeNotifications("Bearer " + PreferenceUtils.getString(activity, "token", ""), (socializeNotifications?.userNotificationId ?: 0L).toString()).enqueue(
                object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (activity != null && socializeNotifications != null) {
                                    // Gson maps the raw JsonObject onto
                                    // DialogBasedSocialNotificationModel. The position travels
                                    // with it so the dialog's action can acknowledge the same list
                                    // entry.
                                    showNotificationDialog(socializeNotifications, Gson().fromJson(it, DialogBasedSocialNotificationModel::class.java), position)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        t.printStackTrace()
                    }
                }
            )
    }

    /**
     * Passes the id as text together with its list position. The strip itself changes only when
     * notificationCount delivers a position to onNotificationsChanged.
     */
    private fun acknowledgeNotification(activeNotificationsDetails: String, pos: Int) {
        allChallengesViewModel.saveNotification(activeNotificationsDetails, pos)
    }

    /**
     * Opens the screen named by goalDetailResponse.redirectTo; the four known values are checked
     * one after another. Any other value, or a null context after detachment, opens nothing. For
     * "Leaderboard" with challengeId 42 the ChallengeId extra is "42", and a null challengeId
     * becomes the text "null".
     */
    private fun openRedirectDestination() {
        if (context != null) {
            if (goalDetailResponse?.redirectTo == "GoalDetail") {
                if (goalDetailResponse?.redirectTo == "GoalDetail") {
                    val intent = Intent(activity, DashboardActivity::class.java)
                    intent.putExtra("GoalDetailsNewFragment", 1)
                    intent.putExtra("from", 0)
                    // PersonGameId is added only when present, so the receiver finds no extra
                    // instead of a null.
                    goalDetailResponse?.game?.personGameId?.let {
                        intent.putExtra("PersonGameId", it)
                    }
                    goalDetailResponse?.game?.teamUserId?.let {
                        // Widened to Long, so the TeamUserId extra has type Long on this path.
                        intent.putExtra("TeamUserId", it.toLong())
                    }
                    startActivity(intent)
                }
            }

            if (goalDetailResponse?.redirectTo == "InviteTeamMember") {
                val intent = Intent(activity, DashboardActivity::class.java)
                intent.putExtra("teamDetails", 1)
                intent.putExtra("from", 1)
                intent.putExtra("FromRedirect", 1)
                // Team id and team user id are put as they are, including null.
                val teamId = goalDetailResponse?.game?.listData?.team?.teamId
                intent.putExtra("TeamId", teamId)
                val teamUserIdText = goalDetailResponse?.game?.listData?.team?.teamUserId
                intent.putExtra("TeamUserId", teamUserIdText)
                startActivity(intent)
            }

            if (goalDetailResponse?.redirectTo == "Leaderboard") {
                val intent = Intent(activity, DashboardActivity::class.java)
                intent.putExtra("challengeLeaderboardFragment", 1)
                val challengeId = goalDetailResponse?.game?.detaildata?.challengeId
                intent.putExtra("ChallengeId", challengeId.toString())
                val title = goalDetailResponse?.game?.detaildata?.tab1?.gameActivity?.title
                intent.putExtra("Name", title)
                startActivity(intent)
            }

            if (goalDetailResponse?.redirectTo == "SelectCharity") {
                // Any exception while showing goal details is printed and swallowed here.
                try {
                    activity?.let {
                        val personGameId = goalDetailResponse?.game?.personGameId
                        val gameTeamUserId = goalDetailResponse?.game?.teamUserId
                        // Opens goal details on the charities option for this person game and team
                        // user.
                        NavigationHelper.showGoalDetails(it, personGameId, gameTeamUserId, GoalDetailsOption.CHARITIES)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Goes through device setup first only when ValueUtils.isNonEmpty is false for
     * IsDataSourceExisted and true for selectDevice. In that case the destination waits for
     * DeviceSetUpActivity and opens from onActivityResult. In every other case the destination
     * opens at once.
     */
    internal fun handleRedirect() {
        if (context != null) {
            if (!ValueUtils.isNonEmpty(goalDetailResponse?.IsDataSourceExisted)) {
                if (ValueUtils.isNonEmpty(goalDetailResponse?.selectDevice)) {
                    // The target travels as the redirect extra; returning here keeps the
                    // destination from opening before setup is done.
                    openDeviceSetUp(goalDetailResponse?.redirectTo)
                    return
                }
            }
            openRedirectDestination()
        }
    }

    /**
     * Maps a dialog action to a screen: "GoalDetails" opens goal progress and "Leaderboard" the
     * challenge leaderboard. Any other value does nothing, including the empty string callers pass
     * for a missing target. Callers replace missing ids with "0", so the !! checks below see
     * non-null text from them.
     */
    private fun navigateByRedirect(
        activity: DashboardActivity,
        redirectToAction: String?,
        personGameIds: String?,
        teamUserId: String?,
        challengeId: String?,
        notificationBy: String?,
    ) {
        if (redirectToAction == "GoalDetails") {
            NavigationHelper.showGoalsProgress(activity, personGameIds!!, teamUserId)
        } else if (redirectToAction == "Leaderboard") {
            NavigationHelper.showChallengeLeaderboard(activity, challengeId!!, notificationBy)
        }
    }

    /**
     * Parses the challenge's definition JSON from challengeDetailsResponse. The definition must
     * exist and hold a marathon object, because definition1.marathon is read without a null check.
     */
    internal fun openMarathonChallenge(getMarathonList: GetMarathonList?) {
        val definitionJson = challengeDetailsResponse?.challengeDetails?.game?.definition
        val definition1 = Gson().fromJson(definitionJson, Definition::class.java)

        // A non-zero marathon id goes to ChooseMarathonActivity with the marathon list. A zero id
        // adds AddNewGoalFragment, with ChooseMarathonActivity set to 2 in its bundle.
        if (definition1.marathon.id != 0) {
            val intent = Intent(activity, ChooseMarathonActivity::class.java)
            intent.putExtra("GameId", definition1.id.toString())
            intent.putExtra("goalName", definition1.goal)
            intent.putExtra("isEdit", false)
            intent.putExtra("FromValue", 1)
            intent.putExtra("Definition", definition1)
            intent.putExtra("MarathonObject", getMarathonList)
            intent.putExtra("CanEdit", challengeDetailsResponse?.challengeDetails?.game?.canedit)
            intent.putExtra("CanEditCharity", challengeDetailsResponse?.challengeDetails?.game?.caneditcharity)
            intent.putExtra("CanEditFrequency", challengeDetailsResponse?.challengeDetails?.game?.canEditFrequency)
            // toString on the nullable link gives the text "null" when no link exists.
            intent.putExtra("DynamicLinkId", challengeDetailsResponse?.challengeDetails?.buttons?.button2?.DynamicLink.toString())
            intent.putExtra("ChallengeId", challengeDetailsResponse?.challengeDetails?.challengeid.toString())
            intent.putExtra("fromChallengeList", "1")
            activity?.startActivity(intent)
        } else {
            // The cast needs an attached context that is an AppCompatActivity.
            val appCompatActivity: AppCompatActivity = context as AppCompatActivity
            val supportFragmentManager: FragmentManager = appCompatActivity.supportFragmentManager
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment = AddNewGoalFragment()
            val bundle = Bundle()
            bundle.putInt("GameId", definition1.id ?: 0)
            bundle.putBoolean("isEdit", false)
            bundle.putSerializable("Definition", definition1)
            bundle.putString("fromChallengeList", "1")
            bundle.putInt("ChooseMarathonActivity", 2)
            bundle.putString("CanEdit", challengeDetailsResponse?.challengeDetails?.game?.canedit)
            bundle.putString("CanEditCharity", challengeDetailsResponse?.challengeDetails?.game?.caneditcharity)
            bundle.putString("CanEditFrequency", challengeDetailsResponse?.challengeDetails?.game?.canEditFrequency)
            bundle.putString("IsTeamGoalAverage", challengeDetailsResponse?.challengeDetails?.game?.isTeamGoalAverage)
            bundle.putString("StartDate", challengeDetailsResponse?.challengeDetails?.game?.challengeStartDt.toString())
            bundle.putString("EndDate", challengeDetailsResponse?.challengeDetails?.game?.challengeEndDt.toString())
            bundle.putString("ChallengeId", challengeDetailsResponse?.challengeDetails?.game?.challengeid.toString())
            bundle.putString("DynamicLinkId", challengeDetailsResponse?.challengeDetails?.buttons?.button2?.DynamicLink.toString())
            bundle.putSerializable("MarathonObject", getMarathonList)
            bundle.putString("fromChallengeList", "1")
            bundle.putString("ChallengeId", challengeDetailsResponse?.challengeDetails?.challengeid.toString())
            fragment.arguments = bundle
            // add(fragment, tag) adds the fragment without a container view; the back-stack entry
            // lets Back remove it again.
            transaction.add(fragment, "addnewgoal")
            transaction.addToBackStack("addnewgoal")
            transaction.commit()
        }
    }

    /**
     * Does nothing when the button has no redirectTo. Otherwise it passes the button's
     * personGameId, the userNotificationId and the feedId to DeepLinkRouter as text, and null for
     * the remaining parameters. A null id arrives as the text "null".
     */
    private fun openNotificationButton(activeNotificationsDetails: ActiveNotificationsDetails?) {
        activeNotificationsDetails?.button?.redirectTo?.let {
            DeepLinkRouter.handleRedirect(
                it,
                dashBoardActivity,
                activeNotificationsDetails?.button?.personGameId.toString(),
                activeNotificationsDetails?.userNotificationId.toString(),
                null,
                activeNotificationsDetails?.feedId.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
        }
    }

    /**
     * Uses the stored preference rather than dynamicLink. itemAction calls this right after
     * setting the view model's dynamicLinkId.
     */
    private fun saveDynamicLink() {
        // "0" is read when no link has been stored; a challenge's link is kept under "challenge" (AppUtils.saveChallengeDeepLink).
        val dynamicLinkId = PreferenceUtils.getString(context, "challenge", "0")
        allChallengesViewModel.fetchChallengeByLink(dynamicLinkId)
    }

    /**
     * Any result code 1 closes the host activity with RESULT_OK and an empty intent. Separately,
     * RESULT_OK for the device-setup request code resumes the pending redirect. RESULT_OK is -1,
     * so the two checks never both fire for one result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            val intent = Intent()
            requireActivity().setResult(RESULT_OK, intent)
            requireActivity().finish()
        }

        if (requestCode == redirectRequestCode && resultCode == RESULT_OK) openRedirectDestination()
    }

    /**
     * Re-arms the timer before fetching, so the first load and every manual pull also push the
     * next automatic refresh ten minutes out.
     */
    private fun refreshChallenges() {
        scheduleRefresh()
        allChallengesViewModel.fetchActiveChallenges()
    }

    /**
     * Builds a new adapter on every call from the current challengeDetailsResponse,
     * goalDetailResponse and teamUserId. Later changes to those fields reach the pager only on the
     * next call.
     */
    internal fun setupChallengesPager(activeChallenges: ActiveChallenges?) {
        binding.activeChallengesViewpager.adapter =
            ActiveChallengeAdapter(
                activeChallenges?.challenges,
                context,
                dashBoardActivity,
                dashBoardCommunicator,
                challengeDetailsResponse,
                goalDetailResponse,
                teamUserId,
                object : ActiveChallengeAdapter.ChallengeActionCallback {
                    override fun onChallengeAction(challenges: ActiveListChallenges?) {
                        // A missing teamUserId is sent as 0; selectedChallenge is set after the
                        // request goes out.
                        allChallengesViewModel.fetchTeamId(challenges?.teamUserId ?: 0L)
                        selectedChallenge = challenges
                    }
                },
            )
        // Links the tab indicator to the pages; the empty configure lambda leaves every tab
        // without text or icon.
        TabLayoutMediator(binding.tabLayoutActiveChallenges, binding.activeChallengesViewpager) { _, _ -> }.attach()

        binding.activeChallengesViewpager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Child 0 is taken as ViewPager2's internal RecyclerView to reach the selected
                    // page's view holder. The safe casts leave the height unchanged when that
                    // child or holder is missing or of another type.
                    val vh = (binding.activeChallengesViewpager[0] as? RecyclerView)?.findViewHolderForAdapterPosition(position) as? ActiveChallengeAdapter.ActiveChallengeViewHolder
                    vh?.binding?.root?.let { headerView ->
                        val headerHeight = headerView.height
                        // A zero height means the page has not been measured yet, and animating to
                        // it would collapse the pager.
                        if (headerHeight > 0) {
                            binding.activeChallengesViewpager.animateViewHeight(headerHeight)
                        }
                    }
                }
            },
        )
    }

    /**
     * True only when the activity's fragment container holds a fragment tagged
     * challengeListFragment, compared ignoring case. Any exception, such as requireActivity
     * failing after detachment, yields false.
     */
    private fun isChallengeListVisible(): Boolean =
        try {
            val fragment = requireActivity().supportFragmentManager.findFragmentById(AppResources.ViewIds.fragmentContainer)
            fragment?.tag.equals("challengeListFragment", ignoreCase = true)
        } catch (e: Exception) {
            false
        }

    // Re-schedules itself and refreshes the challenges every ten minutes while the challenge list is shown
    private fun scheduleRefresh() {
        // Clearing first leaves exactly one pending tick no matter how often this runs.
        refreshHandler.removeCallbacksAndMessages(null)
        refreshHandler.postDelayed(
            {
                // The next tick is armed before the checks, so the loop keeps going even when this
                // tick is skipped because the list is hidden or the app is in the background.
                scheduleRefresh()
                if (activity != null) {
                    try {
                        if (isChallengeListVisible()) {
                            if (AlvaRenApp.isAppVisible) {
                                // refreshChallenges calls scheduleRefresh again, which just
                                // replaces the tick posted above.
                                refreshChallenges()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            600_000,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host is a DashboardActivity that also
        // implements GameScreenView.
        dashBoardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Stops the refresh loop before the view goes, so no tick runs against a destroyed
        // binding.
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChallengesBinding.inflate(inflater, container, false)
        // The view model must exist before itemAction and refreshChallenges use it below.
        allChallengesViewModel = ViewModelProvider(this)[ChallengeViewModel::class.java]

        // i picks the row in the response's offered challenges. The view model gets the challenge
        // id parsed from that row's link, and the app-wide team flag becomes true only when
        // isTeamChallenge is "1".
        itemAction = { i: Int, text: String, pos: Int ->
            searchText = text
            selectedPosition = pos
            dynamicLink = challengesResponse?.challengesForYou?.challengesChallengesForYou?.get(i)?.buttons?.button2?.DynamicLink
            allChallengesViewModel.dynamicLinkId = AppUtils.getChallengeIdFromLink(challengesResponse?.challengesForYou?.challengesChallengesForYou?.get(i)?.buttons?.button2?.DynamicLink)

            saveDynamicLink()
            AlvaRenApp.isTeamChallenge = challengesResponse?.challengesForYou?.challengesChallengesForYou?.get(i)?.game?.isTeamChallenge == "1"
        }
        // The token is read once here; a token stored later reaches the view model only when the
        // view is created again.
        allChallengesViewModel.authToken = "Bearer " + PreferenceUtils.getString(context, "token", "")
        refreshChallenges()

        binding.swipeAllchallengedetails.setOnRefreshListener {
            refreshChallenges()
            // The swipe spinner stops at once rather than when data arrives; after that only the
            // loading dialog shows progress.
            binding.swipeAllchallengedetails.isRefreshing = false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = ProgressOverlayDialog(requireContext(), false)

        // Every collector below runs on the view's lifecycle. launchWhenStarted pauses collection
        // while the view is stopped and ends it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.activeChallenges.collect(ChallengesCollector(this@ActiveChallengesFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.challengeDetails.collect(ActiveChallengesDetailsCollector(this@ActiveChallengesFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only non-null goal details are handled. Each one replaces goalDetailResponse and
            // triggers a redirect at once.
            allChallengesViewModel.goalDetails.filterNotNull().collect { response ->
                goalDetailResponse = response
                handleRedirect()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.marathon.collect(ActiveChallengesMarathonListCollector(this@ActiveChallengesFragment))
        }

        // This coroutine only registers a LiveData observer bound to viewLifecycleOwner. From then
        // on the observer, not the coroutine, decides when updates arrive.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            fun onNotificationsChanged(integer: Int?) {
                // The value must be a valid list position. For example, with three notifications
                // the value 1 removes the middle one and leaves two; a null or out-of-range value
                // throws.
                notificationsList!!.removeAt(integer!!)
                // A new adapter is built over the shortened list instead of notifying the old one;
                // the click callback indexes that same list.
                val userAdapter =
                    NotificationAdapter2(this@ActiveChallengesFragment, notificationsList) { index ->
                        openNotificationButton(notificationsList?.get(index))
                    }
                val layoutManager = LinearLayoutManager(context)
                binding.rcvUserNotifications.layoutManager = layoutManager
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                binding.rcvUserNotifications.itemAnimator = DefaultItemAnimator()
                binding.rcvUserNotifications.visibility = View.VISIBLE
                binding.rcvUserNotifications.adapter = userAdapter
                // The guard only checks that the list is non-empty; the tapped position must still
                // lie within it.
                userAdapter.iconClickListener = {
                    if (notificationsList?.isNotEmpty() == true) {
                        acknowledgeNotification(notificationsList?.get(it)?.userNotificationId.toString(), it)
                    }
                }
            }
            allChallengesViewModel.notificationCount.observe(viewLifecycleOwner, Observer(::onNotificationsChanged))
        }

        // Both loading flows drive the same dialog, so a false from either one dismisses it even
        // while the other is still loading.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.loading.collect { isLoading ->
                if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.activeChallengesLoading.collect { isLoading ->
                if (isLoading) loadingDialog?.show() else loadingDialog?.dismiss()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.errors.collect(ActiveChallengesErrorCollector(this@ActiveChallengesFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            allChallengesViewModel.responses.collect(ActiveChallengesResponseCollector(this@ActiveChallengesFragment))
        }

        // launchWhenCreated keeps this collector running while the view is only created, unlike
        // the others. Zero ids are filtered out, so teamUserId keeps its last non-zero value.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            allChallengesViewModel.teamId.filter { it != 0L }.collect { id ->
                teamUserId = id
            }
        }
    }

    /**
     * A null list and an empty list both hide the label and the list. A non-empty list gets a new
     * ChallengesAdapter2 that shares itemAction, with a vertical layout and a divider decoration.
     */
    internal fun showChallengesForYou(challengesChallengesForYou: List<ChallengesChallengesForYou>?) {
        if (challengesChallengesForYou != null) {
            if (challengesChallengesForYou.size > 0) {
                binding.challengesTv.setTextOrInvisible(challengesResponse?.challengesForYou?.label)
                val challengesAdapter = ChallengesAdapter2(challengesChallengesForYou, context, itemAction)
                val layoutManager = LinearLayoutManager(context)
                binding.rcvChallenges.layoutManager = layoutManager
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                val dividerDrawable = context?.let { ContextCompat.getDrawable(it, AppResources.DrawableIds.divider) }
                binding.rcvChallenges.addItemDecoration(ListDividerDecoration(dividerDrawable))
                binding.rcvChallenges.adapter = challengesAdapter
                // The first, empty state hid the list; a later list shows it again.
                binding.rcvChallenges.visibility = View.VISIBLE
            } else {
                binding.challengesTv.visibility = View.GONE
                binding.rcvChallenges.visibility = View.GONE
            }
        } else {
            binding.challengesTv.visibility = View.GONE
            binding.rcvChallenges.visibility = View.GONE
        }
    }

    /**
     * Started for a result so that onActivityResult can continue with openRedirectDestination. The
     * Title wraps the game setting's title in curly quotes with a leading space: title Walk gives
     * ` “Walk ”`, and a missing title gives the text null inside the quotes.
     */
    private fun openDeviceSetUp(redirect: String?) {
        val intent = Intent(activity, DeviceSetUpActivity::class.java)
        intent.putExtra("Title", " “${goalDetailResponse?.game?.detaildata?.tab1?.gameSetting?.title} ”")
        intent.putExtra("Description", goalDetailResponse?.game?.detaildata?.tab1?.gameSetting?.goal)
        goalDetailResponse?.game?.personGameId?.let {
            intent.putExtra("PersonGameId", it)
        }
        intent.putExtra("redirect", redirect)
        startActivityForResult(intent, redirectRequestCode)
    }

    /**
     * Null or empty details hide the strip. Otherwise notificationsList is refilled and a new
     * adapter is built over the response's own list, so item taps index that list while dialogs
     * and onNotificationsChanged index notificationsList.
     */
    internal fun showActiveNotifications(activeChallengesResponse: ActiveChallengesResponse?) {
        if (activeChallengesResponse?.activeNotificationsDetails.isNullOrEmpty()) {
            binding.rcvUserNotifications.visibility = View.GONE
        } else {
            fun handleItemClick(position: Int) {
                handleSocialNotification(activeChallengesResponse?.activeNotificationsDetails?.get(position), position)
            }
            // notificationsList starts as an empty list and nothing here sets it to null, so the
            // !! checks hold.
            notificationsList!!.clear()
            notificationsList!!.addAll(activeChallengesResponse?.activeNotificationsDetails!!)

            socialNotificationAdapter =
                NotificationAdapter2(this, activeChallengesResponse.activeNotificationsDetails, ::handleItemClick)
            val layoutManager = LinearLayoutManager(context)
            binding.rcvUserNotifications.layoutManager = layoutManager
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.rcvUserNotifications.itemAnimator = DefaultItemAnimator()
            binding.rcvUserNotifications.visibility = View.VISIBLE
            binding.rcvUserNotifications.adapter = socialNotificationAdapter

            // The icon acknowledges the item at the tapped position without opening anything.
            socialNotificationAdapter?.iconClickListener = {
                acknowledgeNotification(activeChallengesResponse.activeNotificationsDetails?.get(it)?.userNotificationId.toString(), it)
            }
        }
    }

    /**
     * Chooses the dialog by notificationId. 1001 gets ImageInfoDialogFragment; the badge,
     * partial-goal and applause id sets get the matching ConfettiType; any other id is only
     * logged. Each dialog's action navigates and then acknowledges the entry at position.
     */
    internal fun showNotificationDialog(details: ActiveNotificationsDetails, model: DialogBasedSocialNotificationModel, position: Int) {
        // Uses the item's own button personGameId when it is set. Only when that is null and the
        // response button has no challengeId is the response's personGameId used. Item 12 gives
        // 12; item null with challengeId 7 gives null; item null, challengeId null and response 30
        // gives 30.
        val personGameIds =
            if (details.button?.personGameId == null) {
                if (model.data?.socializeNotifications?.button?.challengeId == null) {
                    model.data?.socializeNotifications?.button?.personGameId
                } else {
                    details.button?.personGameId
                }
            } else {
                details.button?.personGameId
            }

        Log.e(
            "DEBUG_NOTIFICATION",
            "showNotificationDialog: ${details.notificationId}\n" +
                "${details.button?.label}\n" +
                "pgi goal: ${details.button?.personGameId}\n" +
                "pgi cha: ${model.data?.socializeNotifications?.button?.personGameId}\n" +
                "${details.button?.teamUserId}\n" +
                "${model.data?.socializeNotifications?.button?.challengeId}\n" +
                "${details.button?.notifcationBy}\n" +
                "${details.button?.label}\n" +
                "${details.button?.redirectTo} \n",
        )

        // This dialog requires label1, label3 and label4 with subLabel1, subLabel4, icon and
        // subLabel5 in the response; each is forced with !!.
        if (details.notificationId == 1001) {
            val callback =
                object : ImageInfoDialogFragment.ResultCallback2 {
                    override fun onResult(redirectTo: String) {
                        val activity = dashBoardActivity
                        val buttonRedirectTo = model.data!!.socializeNotifications!!.button?.redirectTo ?: ""
                        // Unlike the confetti path, this person game id comes from label4's
                        // button, not from personGameIds. Every missing value becomes "0".
                        val personGameIdText = model.data!!.socializeNotifications!!.label4?.button?.personGameId?.toString() ?: "0"
                        val teamUserId = details.button?.teamUserId?.toString() ?: "0"
                        val challengeId = model.data!!.socializeNotifications!!.button?.challengeId?.toString() ?: "0"
                        val notifcationBy = details.button?.notifcationBy?.toString() ?: "0"
                        navigateByRedirect(activity, buttonRedirectTo, personGameIdText, teamUserId, challengeId, notifcationBy)
                        // Acknowledges by position in notificationsList, so the entry must still
                        // be at that position when the dialog's action runs.
                        acknowledgeNotification(notificationsList?.get(position)?.userNotificationId.toString(), position)
                    }
                }
            // Shown on childFragmentManager, so the dialog belongs to this fragment.
            ImageInfoDialogFragment(
                model.data!!.socializeNotifications!!.label1!!,
                model.data!!.socializeNotifications!!.label3!!,
                model.data!!.socializeNotifications!!.label4!!.subLabel1!!,
                model.data!!.socializeNotifications!!.label4!!.subLabel4!!,
                model.data!!.socializeNotifications!!.label4!!.icon!!,
                model.data!!.socializeNotifications!!.label4!!.subLabel5!!,
                model.data!!.socializeNotifications!!.label4?.button?.redirectTo,
                model.data!!.socializeNotifications!!.label4?.button?.label,
                callback,
            ).show(childFragmentManager, "GoalAchievedDialogFragment")
        } else if (details.notificationId in BundleKeys.badgeNotificationIds) {
            showConfettiDialog(
                ConfettiType.BADGES,
                model,
                details,
                position,
                personGameIds,
            )
        } else if (details.notificationId in BundleKeys.partialGoalNotificationIds) {
            showConfettiDialog(
                ConfettiType.PARTIAL_GOAL,
                model,
                details,
                position,
                personGameIds,
            )
        } else if (details.notificationId in BundleKeys.applauseNotificationIds) {
            showConfettiDialog(
                ConfettiType.APPLAUSE_MOTIVATION,
                model,
                details,
                position,
                personGameIds,
            )
        } else {
            Log.e("DEBUG", "showNewDialogNotification: UNKNOWN NOTIFICATION ID" + details.notificationId)
        }
    }

    /**
     * Requires label1, label2, label3 and label4.icon in the response; label3 goes first in the
     * dialog's arguments and label1 second. The action takes redirectTo and challengeId from the
     * response button, but teamUserId and notifcationBy from the item, with "0" for any missing
     * id.
     */
    private fun showConfettiDialog(
        type: ConfettiType,
        model: DialogBasedSocialNotificationModel,
        details: ActiveNotificationsDetails,
        position: Int,
        personGameId: Long?,
    ) {
        TypedInfoDialogFragment(
            type,
            model.data!!.socializeNotifications!!.label3!!,
            model.data!!.socializeNotifications!!.label1!!,
            model.data!!.socializeNotifications!!.label2!!,
            model.data!!.socializeNotifications!!.label4!!.icon!!,
            "",
            model.data!!.socializeNotifications!!.label4!!.subLabel1,
            model.data!!.socializeNotifications!!.label5,
            model.data!!.socializeNotifications!!.label6,
            object : TypedInfoDialogFragment.ActionCallback {
                override fun onAction() {
                    val activity = dashBoardActivity
                    val redirectTo = model.data!!.socializeNotifications!!.button?.redirectTo ?: ""
                    val personGameIds = personGameId?.toString() ?: "0"
                    val teamUserId = details.button?.teamUserId?.toString() ?: "0"
                    val challengeId = model.data!!.socializeNotifications!!.button?.challengeId?.toString() ?: "0"
                    val notifcationBy = details.button?.notifcationBy?.toString() ?: "0"

                    navigateByRedirect(activity, redirectTo, personGameIds, teamUserId, challengeId, notifcationBy)
                    acknowledgeNotification(notificationsList?.get(position)?.userNotificationId.toString(), position)
                }
            },
        ).show(childFragmentManager, "GoalConfettiDialogFragment")
    }

    /**
     * When searchText equals the challenge-link prefix string, the leaderboard opens straight from
     * the details. Otherwise, once the network check passes, the game id and the isTeamChallenge
     * test choose between saving a goal, fetching marathon details, or opening a team picker or
     * AddNewGoalFragment.
     */
    internal fun openChallengeDetails(getChallengeDetailsResponse: GetChallengeDetailsResponse?) {
        if (searchText.equals(context?.getString(AppResources.StringIds.challengeLinkPrefix))) {
            AppUtils.openChallengeLeaderboardFromNotification(
                true,
                context,
                getChallengeDetailsResponse?.challengeDetails?.game?.challengeid.toString(),
                getChallengeDetailsResponse?.challengeDetails?.game?.name,
                null,
                true,
                false,
            )
        } else if (AppUtils.checkNetworkOrShowDialog(context)) {
            // Applies only when the game is total well-being and SpanUtils.isTrueString is false
            // for isTeamChallenge.
            if (getChallengeDetailsResponse?.challengeDetails?.game?.gameid == GoalType.TOTAL_WELL_BEING.id && !SpanUtils.isTrueString(getChallengeDetailsResponse?.challengeDetails?.game?.isTeamChallenge)) {
                val jsonObject = JsonObject()
                jsonObject.addProperty("CanEditCharity", getChallengeDetailsResponse?.challengeDetails?.game?.caneditcharity)
                val definitionJson = getChallengeDetailsResponse?.challengeDetails?.game?.definition
                val definition1 = Gson().fromJson(definitionJson, Definition::class.java)
                jsonObject.addProperty("Title", definition1.title)
                jsonObject.addProperty("GameId", getChallengeDetailsResponse?.challengeDetails?.game?.gameid)
                // ChallengeFullDynamicLink is the stored link string ("0" when none is stored),
                // while DynamicLink is the field set by itemAction.
                jsonObject.addProperty("ChallengeFullDynamicLink", PreferenceUtils.getString(context, "challenge", "0"))
                jsonObject.addProperty("ChallengeId", getChallengeDetailsResponse?.challengeDetails?.challengeid)
                jsonObject.addProperty("CanEdit", getChallengeDetailsResponse?.challengeDetails?.game?.canedit)
                jsonObject.addProperty("DynamicLink", dynamicLink)
                val settingObject = JsonObject()
                settingObject.addProperty("Id", definition1.id)
                // Setting carries only the definition id, under the key Id.
                jsonObject.add("Setting", settingObject)
                jsonObject.addProperty("CanEditFrequency", getChallengeDetailsResponse?.challengeDetails?.game?.canEditFrequency)
                // The goal is saved with no screen opened; returning skips the branches below.
                submitChallengeJson(jsonObject)
                return
            }

            if (getChallengeDetailsResponse?.challengeDetails?.game?.gameid == GoalType.RACE_VIEW.id && !SpanUtils.isTrueString(getChallengeDetailsResponse?.challengeDetails?.game?.isTeamChallenge)) {
                val definitionJson = getChallengeDetailsResponse?.challengeDetails?.game?.definition
                val definition1 = Gson().fromJson(definitionJson, Definition::class.java)
                // Only the marathon id goes out here, as text, and no screen opens from this call.
                allChallengesViewModel.fetchMarathonDetails(definition1.marathon.id.toString())
            } else {
                PreferenceUtils.putBoolean(context, "challendeResponse", true)
                val ctx: AppCompatActivity = context as AppCompatActivity
                val supportFragmentManager: FragmentManager = ctx.supportFragmentManager
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

                val definitionJson = getChallengeDetailsResponse?.challengeDetails?.game?.definition
                val definition1 = Gson().fromJson(definitionJson, Definition::class.java)
                val bundle = Bundle()
                bundle.putInt("GameId", definition1.id ?: 0)
                bundle.putBoolean("isEdit", false)
                bundle.putSerializable("Definition", definition1)
                bundle.putString("fromChallengeList", "1")
                bundle.putString("CanEdit", getChallengeDetailsResponse?.challengeDetails?.game?.canedit)
                bundle.putString("CanEditCharity", getChallengeDetailsResponse?.challengeDetails?.game?.caneditcharity)
                bundle.putString("CanEditFrequency", getChallengeDetailsResponse?.challengeDetails?.game?.canEditFrequency)
                bundle.putString("IsTeamChallenge", getChallengeDetailsResponse?.challengeDetails?.game?.isTeamChallenge)
                bundle.putString("IsTeamGoalAverage", getChallengeDetailsResponse?.challengeDetails?.game?.isTeamGoalAverage)
                bundle.putString("StartDate", getChallengeDetailsResponse?.challengeDetails?.game?.challengeStartDt.toString())
                bundle.putString("EndDate", getChallengeDetailsResponse?.challengeDetails?.game?.challengeEndDt.toString())
                bundle.putString("ChallengeId", getChallengeDetailsResponse?.challengeDetails?.game?.challengeid.toString())

                // AchieveByOneActivity is added only when present, and the cast requires it to be
                // of that type.
                if (getChallengeDetailsResponse?.challengeDetails?.game?.achieveByOneActivity != null) bundle.putSerializable("AchieveByOneActivity", getChallengeDetailsResponse?.challengeDetails?.game?.achieveByOneActivity as AchieveByOneActivity)
                bundle.putString("DynamicLinkId", dynamicLink)
                // A team challenge goes to TeamSelectionDialogFragment and any other challenge to
                // AddNewGoalFragment, both with the same bundle. Exceptions on either path are
                // swallowed.
                if (SpanUtils.isTrueString(getChallengeDetailsResponse?.challengeDetails?.game?.isTeamChallenge)) {
                    try {
                        TeamSelectionDialogFragment().also {
                            it.arguments = bundle
                            it.show(transaction, "UserTeamListFragment")
                            it.arguments = bundle
                            transaction.addToBackStack("UserTeamListFragment")
                        }
                    } catch (e: Exception) {
                        // No additional handling
                    }
                } else {
                    try {
                        val fragment = AddNewGoalFragment()
                        fragment.arguments = bundle
                        transaction.add(fragment, "addnewgoal")
                        transaction.addToBackStack("addnewgoal")
                        transaction.commit()
                    } catch (e: Exception) {
                        // No additional handling
                    }
                }

                try {
                    // The accept event is logged with the same bundle whichever screen opened; a
                    // logging failure is printed and ignored.
                    AppUtils.logFirebaseEvent(context, "Accept_challenge", bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets goalRequest on the view model first and then calls saveGoal.
     */
    fun submitChallengeJson(jsonObject: JsonObject) {
        allChallengesViewModel.goalRequest = jsonObject
        allChallengesViewModel.saveGoal()
    }
}
