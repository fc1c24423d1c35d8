/*
 * Shows a team challenge's participant list inside the dashboard, loading pages and search results
 * through TeamChallengeViewModel and drawing them through TeamParticipantsView. onCreateView
 * copies the challenge and team codes from the arguments into the view model, wires the view's
 * callbacks and starts the first load. onViewCreated collects the view model's flows, and
 * handleResponse either replaces the stored response or merges the next page into it. The
 * fragment's offset and the view model's offset are kept in step by hand, and both must be 0
 * before a fresh load. A Handler reloads every ten minutes while the leaderboard tab is showing,
 * and the "autorefresh" broadcast reloads only when the last fetch is older than that.
 */
package com.talrevo.alvaren.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TeamParticipantsBinding
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.R
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.TeamChallengeParticipantsModel.TeamChallengeParticipantsResponse
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.chat.BeldeTroIntegration
import com.talrevo.alvaren.viewmodels.TeamChallengeViewModel
import com.talrevo.alvaren.views.TeamParticipantsView
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.filterNotNull
import retrofit2.Response
import java.util.ArrayList

class TeamChallengesParticipantsFragment : Fragment() {

    lateinit var challengesParticipantsViewModel: TeamChallengeViewModel
    lateinit var binding: TeamParticipantsBinding
    var participantsView: TeamParticipantsView? = null
    lateinit var dashBoardCommunicator: GameScreenView
    private lateinit var dashBoardActivity: DashboardActivity
    /**
     * Filled from the view model's teamIdState once a response supplies a teamUserId, and passed
     * to chat setup; it stays null until then.
     */
    var calTeamId: Long? = null
    /**
     * Holds the merged participant list; click positions from the view index into this object.
     */
    var response: TeamChallengeParticipantsResponse? = null
    var searchText: String? = null
    /**
     * Item offset of the next page, moved in steps of 10 by scrollListeners and reset to 0 for any
     * load that should replace the list.
     */
    var offset = 0
    var pageSize = 10
    var isLoading = false
    var myRecord: String = "0"

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so the periodic
     * refresh runs on that thread.
     */
    var handler = Handler()

    /**
     * Acts only on the "autorefresh" action, matched case-insensitively, while attached and while
     * the leaderboard tab is the visible fragment; refreshIfStale then decides whether to reload.
     */
    var autoRefreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null && intent.action.equals("autorefresh", ignoreCase = true) &&
                isChallengeTabActive()
            ) {
                autoRefresh()
            }
        }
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
        // Cancels the pending ten-minute refresh so it cannot reload into a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TeamParticipantsBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with other screens.
        challengesParticipantsViewModel = ViewModelProvider(this)[TeamChallengeViewModel::class.java]
        // Created only when a context exists; every later use goes through a null-safe call.
        participantsView = context?.let { TeamParticipantsView(it) }
        // With no stored token the header becomes just "Bearer ".
        challengesParticipantsViewModel.authToken = "Bearer " + PreferenceUtils.getString(context, "token", "")
        // The argument keys differ from the view model fields they fill, so callers must use
        // exactly these keys.
        challengesParticipantsViewModel.challengeCode = arguments?.getString("TeamUserId")
        challengesParticipantsViewModel.teamCode = arguments?.getString("PersonGameId")
        challengesParticipantsViewModel.teamKey = arguments?.getString("NotificationBy")
        // A missing "MyRecord" argument gives the text "null", because toString is called on a
        // nullable String.
        myRecord = arguments?.getString("MyRecord").toString()

        dashBoardCommunicator.onChildFragmentOpened()

        // Both offsets start at 0 so handleResponse treats the first result as a fresh list.
        challengesParticipantsViewModel.offset = 0
        offset = 0
        loadParticipants()

        // setting OnRefresh listener to SwipeRefreshLayout
        participantsView?.swipe_teamparticipants?.setOnRefreshListener {
            refreshResponse()
        }

        participantsView?.onClickMotivation = {
            rcvMotivationClick(it)
        }

        participantsView?.onClickApplause = {
            rcvApplauseClick(it)
        }

        participantsView?.onClickOnItem = { position ->
            challengesParticipantsViewModel.offset = 0
            openParticipantDetails(response, position)
        }

        participantsView?.setImgClick {
            // The back arrow pops only when the back stack has an entry; otherwise it does
            // nothing.
            if (fragmentManager == null || fragmentManager?.backStackEntryCount == 0) {

            } else {
                fragmentManager?.popBackStack()
            }
        }

        participantsView?.setLogActivityClick {
            launchButton1Action(response)
        }

        participantsView?.setViewDetails {
            launchButton2Action(response)
        }

        participantsView?.setHeroWall {
            initBeldeTro(response)
        }

        participantsView?.ed_search_leaderboard_team?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView?,
                actionId: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                // Only the keyboard's search action is consumed. Other actions return false so the
                // default editor handling still runs.
                val handled = when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {

                        // Same steps as runSearch: with a network, the trimmed text becomes the
                        // query, both offsets go to 0 so the result replaces the list, then it
                        // reloads and hides the keyboard.
                        if (AppUtils.checkNetworkOrShowDialog(activity)) {
                            // below line is to get the search text.
                            searchText = participantsView?.ed_search_leaderboard_team?.text.toString().trim { it <= ' ' }

                            if (searchText == null && searchText == "") {
                                loadParticipants()
                            } else {
                                offset = 0
                                challengesParticipantsViewModel.offset = 0
                                challengesParticipantsViewModel.searchQuery = searchText
                                loadParticipants()

                                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(participantsView?.ed_search_leaderboard_team?.windowToken, 0)
                            }
                        }
                        true
                    }

                    else -> false
                }
                return handled
            }

        })

        participantsView?.setArrowClick {
            challengesParticipantsViewModel.offset = 0
            // Opens the notification screen inside this fragment's own frame; before any response
            // has arrived, the PersonGameId sent is "0".
            val fragment = NotificationFragment()
            val b = Bundle()
            val fragmentTransaction: FragmentTransaction =
                requireActivity().supportFragmentManager.beginTransaction()

            b.putString("UserNotificationId", "")
            b.putBoolean("isNotificationSearchBarShown", true)
            b.putString("NotificationTypeId", "89")
            b.putString("PersonGameId", (response?.team?.personGameId ?: 0L).toString())

            fragment.arguments = b
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.replace(
                binding.teamParticipantsFrame.id,
                fragment,
                "notification_fragment"
            )
            fragmentTransaction.commit()
        }

        participantsView?.setRecyclerScroll {
            scrollListeners()
        }

        participantsView?.setSearchClick {
            Log.e("SEARCH_ICON_DEBUG", "setUpSearchData: init")

            runSearch()
        }

        return binding.root
    }

    /**
     * Does nothing unless AppUtils.checkNetworkOrShowDialog returns true. The trim drops spaces
     * and control characters from both ends.
     */
    private fun runSearch() {

        if (AppUtils.checkNetworkOrShowDialog(activity)) {
            // below line is to get the search text.
            searchText = participantsView?.ed_search_leaderboard_team?.text.toString().trim { it <= ' ' }

            if (searchText == null && searchText == "") {
                loadParticipants()
            } else {
                offset = 0
                challengesParticipantsViewModel.offset = 0
                challengesParticipantsViewModel.searchQuery = searchText
                loadParticipants()

                val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(participantsView?.ed_search_leaderboard_team?.windowToken, 0)
            }
        }
    }

    /**
     * The swipe spinner is cleared as soon as the request is sent, not when data arrives.
     */
    private fun refreshResponse() {
        challengesParticipantsViewModel.offset = 0
        offset = 0
        loadParticipants()
        participantsView?.swipe_teamparticipants?.isRefreshing = false
    }

    private fun autoRefresh() {
        refreshIfStale()
    }

    private fun initBeldeTro(teamParticipantsResponse: TeamChallengeParticipantsResponse?) {
        try {
            // Chat opens only for the BeldeTro provider, compared case-insensitively. Any other
            // value does nothing.
            if ("BeldeTro".equals(teamParticipantsResponse?.team?.chatSettings?.chatServiceProvider, ignoreCase = true)) {
                // Admin rights are granted only when isTeamChallenge is exactly the string "1".
                var isAdmin = false
                if (teamParticipantsResponse?.team?.isTeamChallenge == "1") {
                    isAdmin = true
                }

                // calTeamId can still be null here if teamIdState has not emitted yet.
                BeldeTroIntegration().initializeChat(
                    dashBoardActivity, dashBoardCommunicator,
                    teamParticipantsResponse?.team?.userChatSettings,
                    teamParticipantsResponse?.team?.challengeId.toString(),
                    teamParticipantsResponse?.team?.chatSettings, null, teamParticipantsResponse?.team?.allowRewardData,
                    teamParticipantsResponse?.team?.isTeamChallenge,
                    calTeamId, teamParticipantsResponse?.team?.teamUserId, isAdmin
                )
            }
        } catch (e: Exception) {
            // Any failure during chat setup is only printed, so the tap then has no visible
            // effect.
            e.printStackTrace()
        }
    }

    /**
     * Advances offset by 10 on trust and rolls it back unless a page request is sent. Example: 10
     * items loaded and offset 0 gives offset 10; at the bottom 10 - 10 == 0, so the view model
     * offset becomes 10 and the next page loads. With 15 items the difference is 5 and offset
     * returns to 0.
     */
    private fun scrollListeners() {
        val layoutManager = participantsView?.rcv_persons_team?.layoutManager as LinearLayoutManager
        val visibleItems = layoutManager.childCount
        val totalItems = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        offset += 10
        if (!isLoading && canLoadMore) {
            if (visibleItems + firstVisibleItem >= totalItems) {
                // isLoading is set before the offset check and is cleared only in handleResponse.
                isLoading = true
                if ((totalItems - offset) == 0) {
                    challengesParticipantsViewModel.offset = offset
                    loadParticipants()
                } else {
                    offset -= 10
                }
            } else {
                offset -= 10
            }
        } else {
            offset -= 10
        }
    }

    /**
     * Recomputed after each response from the total list size.
     */
    private var canLoadMore = true

    /**
     * Motivation sends the id of button2 and applause the id of button1, each with the
     * participant's persongameid and userid.
     */
    private fun rcvMotivationClick(pos: Int) {
        val doerPersonGameId = response?.team?.teamParticipants?.get(pos)?.persongameid
        val id = response?.team?.teamParticipants?.get(pos)?.socialActivity?.buttons?.button2?.id
        val userId = response?.team?.teamParticipants?.get(pos)?.userid
        requestParticipantAction(doerPersonGameId, id, userId)
        // Offsets go back to 0 so the next loaded result replaces the list.
        offset = 0
        challengesParticipantsViewModel.offset = 0

    }

    private fun rcvApplauseClick(pos: Int) {
        val doerPersonGameId = response?.team?.teamParticipants?.get(pos)?.persongameid
        val id = response?.team?.teamParticipants?.get(pos)?.socialActivity?.buttons?.button1?.id
        val userId = response?.team?.teamParticipants?.get(pos)?.userid
        requestParticipantAction(doerPersonGameId, id, userId)
        offset = 0
        challengesParticipantsViewModel.offset = 0
    }

    /**
     * The server's reply comes back through the view model's responses flow and reaches
     * handleActionResponse.
     */
    private fun requestParticipantAction(personGameId: Long?, id: Int?, userId: Long?) {
        challengesParticipantsViewModel.fetchSocialLeaderboard(id, personGameId, userId)
    }

    /**
     * A non-null position selects that participant's ids, and a null one falls back to the team's
     * own personGameId and userId. The details screen replaces R.id.participantsFrame, the same
     * container isChallengeTabActive inspects.
     */
    private fun openParticipantDetails(teamChallengeParticipantsResponse: TeamChallengeParticipantsResponse?, position: Int? = 0) {
        val fragmentDetails = ChallengeParticipantsFragment()
        val ft = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
        val bundle = Bundle()

        val isTeamChallenge = teamChallengeParticipantsResponse?.team?.isTeamChallenge

        isTeamChallenge?.let {
            // isTeamChallenge is a String, so toInt throws NumberFormatException if it is not
            // numeric.
            bundle.putInt("team", it.toInt())
        }

        teamChallengeParticipantsResponse?.team?.gameId?.toInt()?.let { bundle.putInt("GameId", it) }
        bundle.putString("ChallengeId", teamChallengeParticipantsResponse?.team?.challengeId.toString())

        position?.let {
            bundle.putString("PersonGameId", teamChallengeParticipantsResponse?.team?.teamParticipants?.get(position)?.persongameid.toString())
            bundle.putString("userid", teamChallengeParticipantsResponse?.team?.teamParticipants?.get(position)?.userid.toString())
        } ?: run {
            bundle.putString("PersonGameId", teamChallengeParticipantsResponse?.team?.personGameId.toString())
            bundle.putString("userid", teamChallengeParticipantsResponse?.team?.userId.toString())
        }

        teamChallengeParticipantsResponse?.team?.rank?.toInt()?.let { bundle.putInt("Rank", it) }
        bundle.putString("CalendarChallengeRoute", teamChallengeParticipantsResponse?.team?.buttons?.button2?.CalendarChallengeRoute)
        bundle.putString("ParameterIds", teamChallengeParticipantsResponse?.team?.buttons?.button2?.ParameterIds)
        bundle.putString("redirect", teamChallengeParticipantsResponse?.team?.buttons?.button2?.RedirectTo)
        bundle.putString("MyRecord", teamChallengeParticipantsResponse?.team?.teamParticipants?.get(position!!)?.myrecord.toString())

        ft.replace(R.id.participantsFrame, fragmentDetails, "challengesParticipantsDetails")
        fragmentDetails.arguments = bundle
        ft.addToBackStack("challengesParticipantsDetails")
        ft.commit()
    }

    private fun launchButton1Action(teamChallenge: TeamChallengeParticipantsResponse?) {
        // Returns without doing anything when button1 has no redirect target; button2 reads the
        // separate RedirectTo field.
        val redirect = teamChallenge?.team?.buttons?.button1?.redirectTo ?: return

        DeepLinkRouter.handleRedirect(
            redirectTo = redirect, activity = dashBoardActivity, personGameId = teamChallenge.team?.personGameId?.toString(),
            userNotificationId = null, notificationTypeId = null, feedId = null,
            dynamicLink = teamChallenge.team?.buttons?.button1?.DynamicLink,
            challengeId = teamChallenge.team?.challengeId?.toString(),
            webViewUrl = null, parameterIds = teamChallenge.team?.buttons?.button1?.ParameterIds, calendarChallengeRoute = teamChallenge.team?.buttons?.button1?.CalendarChallengeRoute, teamId = null, teamUserId = null, notificationBy = null

        )
    }

    private fun launchButton2Action(teamChallenge: TeamChallengeParticipantsResponse?) {
        val redirect = teamChallenge?.team?.buttons?.button2?.RedirectTo ?: return

        DeepLinkRouter.handleRedirect(
            redirectTo = redirect, activity = dashBoardActivity, personGameId = teamChallenge.team?.personGameId?.toString(),
            userNotificationId = null, notificationTypeId = null, feedId = null,
            dynamicLink = teamChallenge.team?.buttons?.button2?.DynamicLink,
            challengeId = teamChallenge.team?.challengeId?.toString(),
            webViewUrl = null, parameterIds = teamChallenge.team?.buttons?.button2?.ParameterIds, calendarChallengeRoute = teamChallenge.team?.buttons?.button2?.CalendarChallengeRoute, teamId = null, teamUserId = null, notificationBy = null
        )
    }
    /**
     * Clears the frame before adding the view back, since a view that still has a parent cannot be
     * added again. It also restarts the ten-minute timer, and DynamicLink defaults to "0" when not
     * stored.
     */
    fun loadParticipants() {
        binding.teamParticipantsFrame.removeAllViews()
        binding.teamParticipantsFrame.addView(participantsView)
        scheduleRefresh()
        val dynamicLink = PreferenceUtils.getString(context, "DynamicLink", "0")
        challengesParticipantsViewModel.fetchTeamParticipants(dynamicLink)
    }

    /**
     * Progress is shown only when the host is a BaseActivity; otherwise loading changes are
     * ignored.
     */
    private fun emitLoading(loading: Boolean) {
        val baseActivity = context as? BaseActivity
        baseActivity?.showProgress(loading)
    }

    /**
     * The fetch time is saved even for a null response, which resets the staleness clock used by
     * refreshIfStale.
     */
    private fun handleResponse(response: TeamChallengeParticipantsResponse?) {
        PreferenceUtils.saveLong(
            context,
            "timechallengeLeaderboardTeamFragmentFetched",
            System.currentTimeMillis()
        )
        if (response != null) {
            // At offset 0 the result replaces the stored response and triggers a team id lookup
            // with teamUserId, or 0 when absent.
            if (offset == 0) {
                this.response = response
                challengesParticipantsViewModel.fetchTeamId(this.response?.team?.teamUserId ?: 0L)
                participantsView?.teamChallengeParticipantsResponse = this.response
            } else {
                if (offset > 0) {
                    // a full page (10 or more) is extended with the next page, otherwise the list is replaced
                    if (this.response?.team?.teamParticipants?.size == 10 ||
                        (this.response?.team?.teamParticipants?.size ?: 0) > 10
                    ) {
                        this.response?.team?.let { team ->
                            val participants = this.response?.team?.teamParticipants as ArrayList<ChallengeParticipants?>
                            participants.addAll(response.team?.teamParticipants.orEmpty())
                            team.teamParticipants = participants
                        }
                    } else {
                        this.response?.team?.teamParticipants = response.team?.teamParticipants
                    }
                }
                participantsView?.teamChallengeParticipantsResponse = this.response
            }
            isLoading = false
            // Compares the whole merged list with pageSize, so 20 items gives true and 7 gives
            // false.
            canLoadMore = (this@TeamChallengesParticipantsFragment.response?.team?.teamParticipants?.size
                ?: 0) >= pageSize

        } else {
            // A null response reveals the cons_main_teamparticipants_challenge layout.
            participantsView?.cons_main_teamparticipants_challenge?.visibility = View.VISIBLE
        }
    }

    /**
     * Errors and API responses are handed to AppUtils with requireContext, which throws if the
     * fragment is detached.
     */
    private fun handleError(error: Throwable?) {
        error?.let { AppUtils.showNetworkError(requireContext(), it) }
    }

    private fun handleActionResponse(response: Response<JsonObject>?) {
        response?.let { AppUtils.handleApiError(requireContext(), it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, each collector runs only while the view is at least
        // STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengesParticipantsViewModel.teamParticipantsState.collect { handleResponse(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengesParticipantsViewModel.loading.collect { emitLoading(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengesParticipantsViewModel.errors.collect { handleError(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengesParticipantsViewModel.responses.collect { handleActionResponse(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // filterNotNull skips the empty state, so calTeamId changes only once a real id
            // arrives.
            challengesParticipantsViewModel.teamIdState.filterNotNull().collect {
                calTeamId = it
                Log.e("DEBUG", "cal_team_id: $it")
            }
        }
    }

    /**
     * 600000 ms is ten minutes; a stored value of 0 means no fetch is on record, so the list
     * reloads.
     */
    private fun refreshIfStale() {
        val last = PreferenceUtils.getLong(activity, "timechallengeLeaderboardTeamFragmentFetched", 0L)
        if (System.currentTimeMillis() - last > 600000L) {
            loadParticipants()
        }
    }

    /**
     * Pending callbacks are removed first so only one timer chain exists. Each run reposts itself
     * before refreshing, and every loadParticipants call restarts the chain.
     */
    private fun scheduleRefresh() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            scheduleRefresh()   // reschedule
            refreshRunnable()
        }, 600000L)
    }

    /**
     * Reloads from offset 0 only when attached, when the leaderboard tab is visible and when the
     * app is in the foreground; exceptions are printed and the timer keeps going.
     */
    private fun refreshRunnable() {
        if (activity != null)
            try {
                if (isChallengeTabActive() && AlvaRenApp.isAppInForeground) {
                    challengesParticipantsViewModel.offset = 0
                    offset = 0
                    loadParticipants()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * True only when the fragment in participantsFrame has the tag
     * "challengeLeaderboardTeamFragment", compared ignoring case. requireActivity throws when
     * detached, which yields false.
     */
    private fun isChallengeTabActive(): Boolean {
        try {
            val fm = requireActivity().supportFragmentManager
            val fragment = fm.findFragmentById(R.id.participantsFrame)

            return fragment?.tag.equals("challengeLeaderboardTeamFragment", true)
        } catch (e: Exception) {
            return false
        }
    }

}
