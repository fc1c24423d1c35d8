/*
 * Runs a paged challenge leaderboard. onCreateView sets the view model's token and key and builds
 * LeaderBoardView2, wiring its scroll, refresh, search, row, cheer and button taps to the methods
 * below. onViewCreated attaches collectors to the view model's flows and loads page 0. The
 * fragment keeps the page index and two flags: fetchPage sets isLoading, while setLoading and
 * setHasMoreData are called from outside to clear it and to end paging. loadNextPage reads both
 * flags before it advances a page.
 */
package com.talrevo.alvaren.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.viewmodels.LeaderboardViewModel
import com.talrevo.alvaren.views.LeaderBoardView2

/**
 * Challenge leaderboard ("ChallengeId", or "PersonGameId" for a team challenge), loaded a page of
 * pageSize at a time as the list is scrolled to its end; pull to refresh reloads page 0.
 */
class LeaderBoardFragment : Fragment() {
    var leaderBoardView: LeaderBoardView2? = null
    lateinit var leaderBoardViewModel: LeaderboardViewModel
    /**
     * Zero-based page index; fetchPage turns it into the item offset sent to the server.
     */
    var currentPage = 0
    /**
     * Read from the view model on each access, so leaderBoardViewModel must be set first.
     */
    val pageSize: Int get() = leaderBoardViewModel.pageSize
    /**
     * True from fetchPage until setLoading(false); in the meantime, reaching the end of the list
     * asks for nothing.
     */
    private var isLoading = false
    /**
     * Changed only by setHasMoreData, and reset to true by refreshLeaderBoard.
     */
    private var hasMoreData = true
    private var teamId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        leaderBoardViewModel = ViewModelProviders.of(this).get(LeaderboardViewModel::class.java)
        leaderBoardViewModel.authToken = AppUtils.getBearerToken(requireContext())
        // ChallengeId wins; PersonGameId is used only when no ChallengeId argument is present.
        leaderBoardViewModel.leaderboardKey = arguments?.getString("ChallengeId") ?: arguments?.getString("PersonGameId")
        leaderBoardView = LeaderBoardView2(requireContext()).apply {
            parentActivity = activity as? AppCompatActivity
            offset = currentPage
            setImgClick { parentFragmentManager.popBackStack() }
            setRecyclerScroll { loadNextPage() }
            // The spinner stops at once, and the reload's progress shows through the loading
            // collector.
            swipe_leaderbaord.setOnRefreshListener {
                swipe_leaderbaord.isRefreshing = false
                refreshLeaderBoard()
            }
            search_leader_click_action.setOnClickListener { search() }
            // Returns true only for the search action, so other IME actions keep their default
            // handling.
            ed_search_leaderboard.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
            }
            onclickOnItem = { position -> openParticipant(position) }
            onClickMotivation = { position -> cheer(position) }
            // If the current response lacks a button, tapping it does nothing.
            setSeeAllTextClick { leaderBoardResponse?.challenge?.buttons?.button1?.run { launchButtonAction(redirectTo, DynamicLink, ParameterIds, CalendarChallengeRoute) } }
            setLogActivityClick { leaderBoardResponse?.challenge?.buttons?.button2?.run { launchButtonAction(RedirectTo, DynamicLink, ParameterIds, CalendarChallengeRoute) } }
            setViewDetails { leaderBoardResponse?.challenge?.buttons?.button3?.run { launchButtonAction(redirectTo, DynamicLink, ParameterIds, CalendarChallengeRoute) } }
            setHeroWall { leaderBoardResponse?.challenge?.buttons?.button4?.run { launchButtonAction(redirectTo, DynamicLink, ParameterIds, CalendarChallengeRoute) } }
        }
        return leaderBoardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { leaderBoardViewModel.leaderboardResult.collect(LeaderBoardResponseCollector(this@LeaderBoardFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { leaderBoardViewModel.teamIdResult.collect(TeamIdCollectorLambda(this@LeaderBoardFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { leaderBoardViewModel.loading.collect(LeaderBoardLoadingStateCollector(this@LeaderBoardFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { leaderBoardViewModel.errors.collect(LeaderBoardErrorCollector(this@LeaderBoardFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { leaderBoardViewModel.responses.collect(LeaderBoardApiResponseCollector(this@LeaderBoardFragment)) }
        // The first page is requested as soon as the view exists.
        refreshLeaderBoard()
    }

    /**
     * Reloads from page 0, which replaces the shown participants.
     */
    fun refreshLeaderBoard() {
        currentPage = 0
        // Resetting hasMoreData lets paging resume after an earlier last page.
        hasMoreData = true
        fetchPage()
    }

    private fun loadNextPage() {
        // Scroll events during a fetch or after the last page are dropped, so currentPage never
        // moves past a page still in flight.
        if (isLoading || !hasMoreData) return
        currentPage++
        fetchPage()
    }

    private fun fetchPage() {
        setLoading(true)
        leaderBoardView?.offset = currentPage
        // The view model gets an item offset, not a page index: with a page size of 20, page 2
        // asks from offset 40.
        leaderBoardViewModel.page = currentPage * pageSize
        // A leaderboard opened from a dynamic link sends its id as the DynamicLink header too.
        val fromLink = arguments?.getBoolean("isFromDynamicLink", false) == true
        // A board not opened from a link, or one with no key, passes an empty string.
        leaderBoardViewModel.fetchLeaderboard(if (fromLink) leaderBoardViewModel.leaderboardKey ?: "" else "")
    }

    /**
     * Searches the leaderboard for the typed name from page 0; an empty field shows everyone again.
     */
    private fun search() {
        val text = leaderBoardView?.ed_search_leaderboard?.text?.toString()?.trim()
        // The text is trimmed, so a field of spaces clears the query just like an empty one.
        leaderBoardViewModel.searchQuery = if (text.isNullOrEmpty()) null else text
        refreshLeaderBoard()
    }

    /**
     * A team's row opens its members in the challenge; a person's row opens that participant.
     */
    private fun openParticipant(position: Int) {
        // With no response, no challenge or an out-of-range row, the tap does nothing.
        val challenge = leaderBoardView?.leaderBoardResponse?.challenge ?: return
        val row = challenge.challengeParticipants?.getOrNull(position) ?: return
        if (SpanUtils.isTrueString(challenge.isTeamChallenge)) {
            AppUtils.openTeamChallengeParticipants(activity, row.persongameid.toString(), row.userid.toString(), arguments?.getString("NotificationBy"))
            return
        }
        val details = ChallengeParticipantsFragment()
        details.arguments = Bundle().apply {
            putString("PersonGameId", row.persongameid.toString())
            putString("userid", row.userid.toString())
            putString("ChallengeId", challenge.challengeId.toString())
            // Rank and GameId are put only when present, so the details screen finds them absent
            // rather than 0.
            row.rank?.let { putInt("Rank", it.toInt()) }
            row.gameId?.let { putInt("GameId", it.toInt()) }
            putString("MyRecord", row.myrecord.toString())
        }
        // Added over the leaderboard and put on the back stack, so back returns to this board as
        // it was.
        parentFragmentManager.beginTransaction()
            .add(AppResources.ViewIds.fragmentContainer, details, "challengesParticipantsDetails")
            .addToBackStack("challengesParticipantsDetails")
            .commit()
    }

    /**
     * The cheer icon of a row sends that row's second social action, as the team screens' rows do.
     */
    private fun cheer(position: Int) {
        val row = leaderBoardView?.leaderBoardResponse?.challenge?.challengeParticipants?.getOrNull(position) ?: return
        // A missing social action or button id goes to the view model as null.
        leaderBoardViewModel.sendSocialShare(row.socialActivity?.buttons?.button2?.id, row.persongameid, row.userid)
    }

    /**
     * A button under the board runs its RedirectTo for the board's goal and challenge, as the team board's buttons do.
     * With no redirect configured for the button, the tap does nothing.
     */
    private fun launchButtonAction(redirect: String?, dynamicLink: String?, parameterIds: String?, calendarChallengeRoute: String?) {
        val challenge = leaderBoardView?.leaderBoardResponse?.challenge
        // The host activity must be a DashboardActivity for this cast to succeed.
        DeepLinkRouter.handleRedirect(
            redirectTo = redirect ?: return, activity = requireActivity() as DashboardActivity, personGameId = challenge?.personGameId?.toString(),
            userNotificationId = null, notificationTypeId = null, feedId = null, dynamicLink = dynamicLink,
            challengeId = challenge?.challengeId?.toString(), webViewUrl = null, parameterIds = parameterIds,
            calendarChallengeRoute = calendarChallengeRoute, teamId = null, teamUserId = challenge?.teamUserId?.toString(), notificationBy = null
        )
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * False stops loadNextPage from asking for more until the next refresh or search.
     */
    fun setHasMoreData(more: Boolean) {
        hasMoreData = more
    }

    fun setTeamId(id: Long?) {
        teamId = id
    }
}
