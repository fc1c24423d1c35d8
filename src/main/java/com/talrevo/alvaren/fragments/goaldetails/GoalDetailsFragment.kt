/*
 * Shows one goal's details. onCreateView reads the goal and team ids into GoalDetailsViewModel2
 * and starts watching the cached details, asking the server only when the cache holds nothing for
 * the goal. It then builds the overview view and wires the header, day arrows, public toggle,
 * sponsor and pledge taps. onViewCreated attaches a collector to each of the view model's flows,
 * loads invite status and team participants, starts polling if the preference says so and carries
 * out the NAVITAION_TYPE action. The shown day lives in one Calendar, which moveDay shifts and
 * formats both for display and for the history request.
 */
package com.talrevo.alvaren.fragments.goaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.binding.GoalDetailsBinding2
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.TinCupPledgeActivity
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.CommonData
import com.talrevo.alvaren.models.GameDetail
import com.talrevo.alvaren.models.GetSponsors
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.GoalHistoryResponse
import com.talrevo.alvaren.models.InviteEmailStatus
import com.talrevo.alvaren.models.TeamGoalParticipantsResponse
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.BundleKeys
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.viewmodels.GoalDetailsViewModel2
import com.talrevo.alvaren.views.GoalDetailView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One goal's details ("PersonGameId", a Long or a String; "TeamUserId"; "NAVITAION_TYPE"): the
 * overview of the goal, its day-by-day history moved with the arrows, its team participants and
 * its sponsors. Details come from the Room cache and are reloaded while auto refresh is on.
 */
class GoalDetailsFragment : Fragment() {
    lateinit var binding: GoalDetailsBinding2
    lateinit var viewModel: GoalDetailsViewModel2
    private var goalDetailView: GoalDetailView? = null

    var goalDetailResponse: GoalDetailResponse? = null
    var goalHistory: GoalHistoryResponse? = null
    var sponsorsResponse: GetSponsors? = null
    var inviteEmailStatus: InviteEmailStatus? = null
    var teamParticipantsResponse: TeamGoalParticipantsResponse? = null
    /**
     * Parsed from the argument's text whatever its type; a non-numeric id leaves it null, and the
     * lookups then get null or an empty string.
     */
    var goalIdAsLong: Long? = null
    var currentPage = 0
    var minParticipants = 1
    var pendingRequests = 0
    /**
     * Read from the GoalDetailsAutoRefresh preference in onCreateView; false when unset.
     */
    var shouldAutoRefresh = false
    var fallbackSubtitle: String? = null
    var displayDate: String? = null
    /**
     * The same day prints as "MMM dd yyyy" for display and as "yyyy-MM-dd" for the view model's
     * history range.
     */
    private val dayFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
    private val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Starts at the current time and moves only through moveDay.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /** The shown day, "MMM dd yyyy". */
    var selectedDate: String? = dayFormat.format(calendar.time)

    /** Today, "MMM dd yyyy": the day the details are for. */
    val gameName: String? = selectedDate
    private var selectedTab = 0
    /**
     * Holds the one polling job; setAutoRefreshEnabled cancels it before starting another.
     */
    private var pollJob: Job? = null
    /** Opened at the goal's charities: they open when the goal's details are in. */
    private var openCharitiesWhenLoaded = false
    /** Opened to invite sponsors: the sponsors' list is handed the goal, so they are asked for once its details are in. */
    private var fetchSponsorsWhenLoaded = false
    /** The pledge screen hands back the amount pledged per goal achieved; the goal's reward is set to it. */
    private val pledge = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.updateRewardAmount2(result.data?.getFloatExtra("amount", 0f)?.toInt() ?: 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoalDetailsBinding2.inflate(inflater, container, false)
        viewModel = ViewModelProviders.of(this).get(GoalDetailsViewModel2::class.java)
        viewModel.authorization = AppUtils.getBearerToken(requireContext())
        goalIdAsLong = arguments?.get("PersonGameId")?.toString()?.toLongOrNull()
        // Set only when a TeamUserId argument exists; a non-numeric value sets it to null.
        if (arguments?.containsKey("TeamUserId") == true) viewModel.teamId = arguments?.get("TeamUserId")?.toString()?.toLongOrNull()
        viewModel.observeGoalDetails(goalIdAsLong?.toString())
        // The cache asks the server only for a goal it holds; one opened from a push or a link
        // before the Goals tab held it is loaded here.
        lifecycleScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, this)) {
            // first() takes the cache's first emission and then the coroutine ends; with no goal
            // id the lookup uses an empty string.
            if (GoalRepository.observeGoalDetail(goalIdAsLong?.toString() ?: "").first() == null) viewModel.refreshGoalDetails(true)
        }
        shouldAutoRefresh = PreferenceUtils.getBoolean(context, BundleKeys.GoalDetailsAutoRefresh, false)

        // The overview view is added once here; after that, only its properties change.
        goalDetailView = GoalDetailView(requireContext()).also { binding.overviewFrame.addView(it) }
        binding.goalDetailsHeader.backArrow.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.leaderboardRefresh.setOnRefreshListener {
            // The spinner stops at once; onDataLoaded also stops it.
            binding.leaderboardRefresh.isRefreshing = false
            refreshDetails()
        }
        // The left arrow steps one day back and the right arrow one day forward.
        binding.igvLeftarrow.setOnClickListener { moveDay(-1) }
        binding.igvRightarrow.setOnClickListener { moveDay(1) }
        binding.ivSponsor.setOnClickListener { viewModel.fetchSponsors() }
        binding.igvMakepublicteam.setOnClickListener { togglePublic() }
        binding.tvAmountPersonalLabel2.setOnClickListener { openPledge() }
        // The first label shows today in the display format.
        binding.tvDate.text = "Today, $selectedDate"
        binding.igvRightarrow.isEnabled = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.goalDetailsResponseStateFlow.collect(GoalDetailsCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.goalHistory.collect(GoalHistoryCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.sponsors.collect(SponsorsCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.teamGoalParticipants.collect(TeamParticipantsCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.inviteEmailStatus.collect(InviteEmailStatusCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.cardRefreshEvents.collect(FlagSetCollector(this@GoalDetailsFragment)) }
        // GoalUpdateCollector is passed as it is, not built with this fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.goalRefreshEvents.collect(GoalUpdateCollector) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.loading.collect(LoadingStateCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.errors.collect(ErrorStateCollector(this@GoalDetailsFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.responses.collect(ResponseStateCollector(this@GoalDetailsFragment)) }
        // A missing token or goal id is sent as an empty string.
        viewModel.loadInviteEmailStatus(viewModel.authorization ?: "", goalIdAsLong?.toString() ?: "")
        // Team participants load only when TeamUserId gave a team id.
        if (viewModel.teamId != null) viewModel.loadTeamGoalParticipants()
        setAutoRefreshEnabled(shouldAutoRefresh)
        // A missing or unknown navigation type does nothing further.
        when (arguments?.getSerializable("NAVITAION_TYPE") as? GoalDetailsOption) {
            // setGoalDetails then fetches the sponsors once a non-null response arrives.
            GoalDetailsOption.INVITE_SPONSOR -> fetchSponsorsWhenLoaded = true
            // The goal is made public right away, before any details are shown.
            GoalDetailsOption.MAKE_GOAL_PUBLIC -> viewModel.updateGoalVisibility(goalIdAsLong, true, requireContext())
            // the goal's charities, card and replacement card open on top of its details
            GoalDetailsOption.CHARITIES -> {
                openCharitiesWhenLoaded = true
                refreshDetails()
            }
            GoalDetailsOption.ADD_CARD -> AppUtils.openAddCardFragment(requireActivity().supportFragmentManager, goalIdAsLong?.toString())
            GoalDetailsOption.REPLACE_CARD -> AppUtils.openReplaceCardFragment(requireActivity().supportFragmentManager, goalIdAsLong?.toString(), "GoalDetails")
            else -> {}
        }
    }

    fun setGoalDetails(response: GoalDetailResponse?) {
        goalDetailResponse = response
        // The flag is cleared before fetching, so only the first non-null response asks for
        // sponsors.
        if (fetchSponsorsWhenLoaded && response != null) {
            fetchSponsorsWhenLoaded = false
            viewModel.fetchSponsors()
        }
        // the charities open once the server has said whether the user has favourites
        if (openCharitiesWhenLoaded) response?.isFavouriteExist?.let { favourites ->
            openCharitiesWhenLoaded = false
            AppUtils.openAddedFavouritesFragment(context, favourites, requireActivity().supportFragmentManager,
                response.game?.detaildata?.tab1?.organizations?.size ?: 0, goalIdAsLong?.toString())
        }
        binding.goalDetailsHeader.headerText.text = response?.game?.detaildata?.tab1?.gameSetting?.title
        binding.tvNamePersonal.text = response?.game?.detaildata?.tab1?.pledge?.label1
        binding.tvAmountPersonalLabel2.text = response?.game?.detaildata?.tab1?.pledge?.label2?.subLabel1
        // Only "1" counts as public; null or any other value shows the goal as private.
        viewModel.goalPublic = response?.game?.listData?.isGamePublic == "1"
        showPublic()
        // The view takes the fragment's current selectedDate along with the overview's detail
        // data.
        goalDetailView?.apply {
            dashBoardActivity = activity as? DashboardActivity
            dashBoardCommunicator = activity as? GameScreenView
            goalid = response?.game?.goalId
            personGameID = response?.game?.personGameId
            teamUserId = response?.game?.teamUserId
            selectedDate = this@GoalDetailsFragment.selectedDate
            detailData = response?.game?.detaildata
        }
    }

    fun setSelectedTab(tab: Int) {
        selectedTab = tab
    }

    fun onPositionChanged(position: Int) {
        binding.tab1Layout.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.tab2Layout.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    /** Shows the given tab once a history page is in; the overview then shows that day. */
    fun applyPosition(position: Int) {
        setSelectedTab(position)
        onPositionChanged(position)
        // Only the history tab swaps the overview to the history day; position 0 leaves the last
        // overview data in place, and a null history page changes nothing.
        if (position == 1) goalHistory?.detailData?.let { day ->
            goalDetailView?.selectedDate = selectedDate
            goalDetailView?.detailData = day
        }
    }

    /** The public toggle: the goal's visibility as last set; a tap asks the server to flip it. */
    private fun showPublic() {
        binding.tvMaketeampublic.text = if (viewModel.goalPublic) "Your goal is public" else "Make your goal public"
        binding.igvMakepublicteam.setImageResource(if (viewModel.goalPublic) AppResources.DrawableIds.checkboxChecked else AppResources.DrawableIds.checkboxUnchecked)
    }

    /**
     * The pledge screen for this goal: its title from the goal's settings and one reward row per
     * goal of the setting, as the screen reads them (GoalData, PersonGameId, rewardObject,
     * tincupRewardArray).
     */
    private fun openPledge() {
        // Nothing opens until the details and their settings are in.
        val setting = goalDetailResponse?.game?.detaildata?.tab1?.gameSetting ?: return
        val gson = Gson()
        // Round-trips a map through Gson, so the GameDetail carries only PersonGameId and the
        // title; every other field keeps its default.
        val goalData = gson.fromJson(gson.toJson(mapOf("PersonGameId" to goalIdAsLong?.toString(),
            "DetailData" to mapOf("GameSetting" to mapOf("Title" to setting.title)))), GameDetail::class.java)
        // A null goal list becomes empty; each goal is converted through JSON into a GoalsReward
        // by matching field names.
        val rewards: ArrayList<CommonData.GoalsReward> = gson.fromJson(gson.toJson(setting.goals.orEmpty()),
            object : TypeToken<ArrayList<CommonData.GoalsReward>>() {}.type)
        pledge.launch(Intent(requireContext(), TinCupPledgeActivity::class.java)
            .putExtra(BundleKeys.GoalData, goalData)
            .putExtra(BundleKeys.PersonGameId, goalIdAsLong?.toString())
            .putExtra(BundleKeys.RewardObject, gson.fromJson("{}", CommonData.RewardAmounts::class.java))
            .putExtra(BundleKeys.TincupRewardArray, rewards))
    }

    private fun togglePublic() {
        // The flag flips and the toggle redraws before the server answers; the next details
        // response sets it again from the server's value.
        viewModel.goalPublic = !viewModel.goalPublic
        viewModel.updateGoalVisibility(goalIdAsLong, viewModel.goalPublic, requireContext())
        showPublic()
    }

    /**
     * "2024-03-05" or "Mar 05 2024" becomes "Mar 05, 2024"; anything else is returned as is.
     */
    fun convertDateString(date: String): String {
        val out = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        return try {
            // take(10) drops a trailing time, so a yyyy-MM-dd date followed by a time still
            // parses; a parse failure falls through to the display format.
            out.format(apiFormat.parse(date.take(10))!!)
        } catch (e: Exception) {
            // A string that fits neither format comes back unchanged.
            try { out.format(dayFormat.parse(date)!!) } catch (e: Exception) { date }
        }
    }

    fun updateSubtitle(subtitle: String?) {
        binding.tvDate.text = subtitle
    }

    /** The step the shown day last moved by: 36 is one day (the history then titles the day). */
    var dayType = 36

    fun readPageSize(): Int = dayType

    fun onDataLoaded() {
        // Decremented only while positive, so extra load events cannot make the count negative.
        if (pendingRequests > 0) pendingRequests--
        binding.leaderboardRefresh.isRefreshing = false
    }

    /**
     * A plain setter with this name would clash on the JVM with the one generated for the nullable
     * teamParticipantsResponse property.
     */
    @JvmName("updateTeamParticipantsResponse")
    fun setTeamParticipantsResponse(response: TeamGoalParticipantsResponse) {
        teamParticipantsResponse = response
    }

    fun setShowProgress(show: Boolean) {
        // Writes straight to the view model's loading flow, which the loading collector shows.
        viewModel.loading.value = show
    }

    /**
     * On: reloads the details every time the cache window runs out, until turned off.
     */
    fun setAutoRefreshEnabled(enabled: Boolean) {
        // Cancelling first keeps at most one polling loop, whether polling is turned on again or
        // off.
        pollJob?.cancel()
        // Runs in the fragment's scope, so polling ends when the fragment is destroyed, not with
        // its view.
        pollJob = if (enabled) lifecycleScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, this)) {
            GoalDetailsPollingLambda(this@GoalDetailsFragment, 0).run()
        } else null
    }

    fun refreshDetails() {
        lifecycleScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler, this)) {
            // The details reload asynchronously, while team participants restart from page 0 right
            // away.
            viewModel.refreshGoalDetails(true)
        }
        if (viewModel.teamId != null) {
            currentPage = 0
            viewModel.pageNumber = 0
            viewModel.loadTeamGoalParticipants()
        }
    }

    fun updateSponsors(response: GetSponsors) {
        sponsorsResponse = response
    }

    /** A card was added: the details are reloaded to show it. */
    fun onToggleAdded(added: Boolean) {
        if (added) refreshDetails()
    }

    private fun moveDay(days: Int) {
        // Calendar.add rolls over month and year ends, so one step back from the first of a month
        // lands on the previous month's last day.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        selectedDate = dayFormat.format(calendar.time)
        viewModel.startDate = apiFormat.format(calendar.time)
        // Start and end are the same day, so the history request covers exactly the shown day.
        viewModel.endDate = viewModel.startDate
        viewModel.refreshHistory()
    }
}
