/*
 * Shows a team's challenge page: a header with photo, labels and up to three social badges, then
 * two tabs. The first tab holds team goals, donation details and two action buttons; the second
 * holds a paged participant leaderboard, and taps on its buttons go to the view model.
 * onCreateView copies the navigation arguments into the view model and this fragment, wires the
 * listeners and requests the first page; onViewCreated collects the view model's participants,
 * loading, error and API-response flows. A response that arrives while offset is 0 replaces
 * teamResponse and rebinds everything through bindTeamDetails, which calls setupHeader and then
 * displayView(0); a response with a positive offset appends its tab2 participants to the stored
 * list and redraws tab 1. Paging state lives in offset, isLoadingMore and hasMore, which
 * loadMoreOnScroll reads and the participants collector resets.
 */
package com.talrevo.alvaren.fragments.teamChallengeDetails

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.ScrollableMessageDialog
import com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse
import com.talrevo.alvaren.models.ChallengeParticipants.TeamDetails
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.viewmodels.ChallengeParticipantsViewModel
import com.talrevo.alvaren.views.GoalsParticipantsView
import com.talrevo.alvaren.views.LeaderBoardView
import com.google.gson.Gson
import app.binding.ChallengeTeamParticipantsBinding
import app.callbacks.GameScreenView

class TeamChallengeDetailsFragment : Fragment() {

    /**
     * Page size. Each loadMoreOnScroll step moves offset by this much, and the collector compares
     * the loaded participant count against it to set hasMore.
     */
    val pageLimit = 10
    /**
     * The tab title and icon views are assigned only in setupHeader. displayView reads them, so
     * calling displayView before the first page is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tv1: TextView
    lateinit var tv2: TextView
    lateinit var img1: ImageView
    lateinit var img2: ImageView
    /**
     * Tab titles taken from tab1 and tab2. The value stays null until the first setupHeader, and
     * the second tab's click handler checks it.
     */
    var labels: ArrayList<String>? = null

    private lateinit var dashBoardActivity: DashboardActivity
    lateinit var binding: ChallengeTeamParticipantsBinding
    lateinit var dashBoardCommunicator: GameScreenView
    lateinit var challengeTeamParticipantsDetailViewModel: ChallengeParticipantsViewModel

    var goalsParticipantsView: GoalsParticipantsView? = null
    var leaderBoardView: LeaderBoardView? = null

    var challengeId: String? = null
    var rank: Int? = null
    var teamName: String? = null
    var sponsorText: String? = null
    var sponsorAmount: String? = null
    var calendarChallengeRoute: String? = null
    var parameterIds: String? = null
    var redirect: String? = null

    var gameId: Int? = null
    var team: Int? = null
    /**
     * The fragment's own paging cursor. It is copied into the view model only when a page is
     * actually requested, and its value decides whether an incoming response is treated as a first
     * page or an extra page.
     */
    var offset: Int = 0
    var currentTab: Int = 0
    var isLoadingMore: Boolean = false
    /**
     * Holds the latest first-page response. Later pages are appended into its tab2 participant
     * list instead of replacing it, so the button and leaderboard handlers always index into this
     * object.
     */
    var teamResponse: com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse? = null
    /**
     * False once a response holds fewer than pageLimit participants in total, or once the flow
     * emits null. loadMoreOnScroll returns early while this is false.
     */
    private var hasMore: Boolean = true
    /**
     * A value of "1" hides the motivate and applause buttons. When the argument is missing,
     * toString() on null yields the text "null", so the buttons are shown.
     */
    var myRecord : String= "0"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host activity is not a DashboardActivity that
        // also implements GameScreenView.
        dashBoardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChallengeTeamParticipantsBinding.inflate(inflater, container, false)
        challengeTeamParticipantsDetailViewModel = ViewModelProvider(this)[ChallengeParticipantsViewModel::class.java]
        challengeTeamParticipantsDetailViewModel.authToken = "Bearer " + PreferenceUtils.getString(context, "token", "")
        // A missing argument leaves the id null, but a present string that is not a number makes
        // toLong throw NumberFormatException.
        challengeTeamParticipantsDetailViewModel.challengeId = arguments?.getString("ChallengeId")?.toLong()
        challengeTeamParticipantsDetailViewModel.personGameId = arguments?.getString("PersonGameId")?.toLong()
        challengeTeamParticipantsDetailViewModel.teamUserId = arguments?.getString("TeamUserId")?.toLong()
        // Bundle.getInt returns 0 when the key is absent. The value is null only when the fragment
        // has no arguments bundle at all.
        challengeTeamParticipantsDetailViewModel.rank = arguments?.getInt("Rank")
        gameId = arguments?.getInt("GameId")
        team = arguments?.getInt("team")
        calendarChallengeRoute = arguments?.getString("CalendarChallengeRoute")
        parameterIds = arguments?.getString("ParameterIds")
        redirect = arguments?.getString("redirect")
        myRecord = arguments?.getString("MyRecord").toString()

        dashBoardCommunicator.requestInitialState()
        goalsParticipantsView = context?.let { GoalsParticipantsView(it) }
        leaderBoardView = context?.let { LeaderBoardView(it) }

        // The fragment's offset is still 0 here, so the first emission goes through the
        // replace-and-bind path in the collector.
        loadParticipantsPage()

        // Pull-to-refresh resets both cursors so that the next response rebinds as a first page.
        // The spinner is cleared at once, and the loading collector drives the progress display
        // instead.
        binding.swipeRefreshLayout.setOnRefreshListener {
            offset = 0
            challengeTeamParticipantsDetailViewModel.offset = 0
            loadParticipantsPage()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // Acts on the team itself, using the ids and button1 from tab1, with from = 0. Before the
        // first response arrives, all three values are null.
        binding.motivateNowButton.setOnClickListener { view: View ->
            val personGameId = teamResponse?.teamDetails?.personGameId
            val teamUserId = teamResponse?.teamDetails?.teamUserId
            val buttonId = teamResponse?.teamDetails?.tab1?.buttons?.button1?.id
            fetchLeaderboard(personGameId, teamUserId, buttonId, 0)
        }
        binding.applauseButton.setOnClickListener { view: View ->
            val personGameId = teamResponse?.teamDetails?.personGameId
            val teamUserId = teamResponse?.teamDetails?.teamUserId
            val buttonId = teamResponse?.teamDetails?.tab1?.buttons?.button2?.id
            fetchLeaderboard(personGameId, teamUserId, buttonId, 0)
        }
        // position!! throws NullPointerException if the leaderboard reports a null position. The
        // index must be valid in the stored tab2 list, and get() throws otherwise. The call passes
        // from = 1 and marks tab 1 as current.
        leaderBoardView?.onClickMotivation = { position: Int? ->
            val index = position!!
            val persongameid =
                teamResponse?.teamDetails?.tab2?.participants?.get(index)?.persongameid
            val userid = teamResponse?.teamDetails?.tab2?.participants?.get(index)?.userid
            val buttonId =
                teamResponse?.teamDetails?.tab2?.participants?.get(index)?.socialActivity?.buttons?.button2?.id
            fetchLeaderboard(persongameid, userid, buttonId, 1)
            currentTab = 1
        }
        leaderBoardView?.onClickApplause = { position: Int? ->
            val index = position!!
            val persongameid =
                teamResponse?.teamDetails?.tab2?.participants?.get(index)?.persongameid
            val userid = teamResponse?.teamDetails?.tab2?.participants?.get(index)?.userid
            val buttonId =
                teamResponse?.teamDetails?.tab2?.participants?.get(index)?.socialActivity?.buttons?.button1?.id
            fetchLeaderboard(persongameid, userid, buttonId, 1)
            currentTab = 1
        }
        // The listener goes on the outer NestedScrollView, not on the list. The bottom is reached
        // when scrollY equals content height minus viewport height. For example, with 2000 px of
        // content in an 800 px viewport, it fires at scrollY 1200.
        leaderBoardView?.setRecyclerScroll {
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    loadMoreOnScroll()
                }
            })
        }
        goalsParticipantsView?.onClickKnowMore = {
            openRedirect()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collect participants (success path)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted collects only while the view lifecycle is at least STARTED, so
            // emissions are handled after the binding and the tab views exist.
            challengeTeamParticipantsDetailViewModel.participantsState
                .collect { response ->
                    if (response != null) {
                        binding.mainTeamParticipantsLayout.visibility = View.VISIBLE
                        if (offset == 0) {
                            teamResponse = response
                            bindTeamDetails(teamResponse)
                        } else if (offset > 0) {
                            val tab2 = teamResponse?.teamDetails?.tab2
                            if (tab2 != null) {
                                val updatedParticipants =
                                    teamResponse?.teamDetails?.tab2?.participants as ArrayList<ChallengeParticipants>
                                updatedParticipants.addAll(response.teamDetails?.tab2?.participants ?: emptyList())
                                tab2.participants = updatedParticipants
                            }
                            teamResponse?.teamDetails = teamResponse?.teamDetails
                            // Redraws tab 1 so that the leaderboard view receives teamDetails
                            // again after the append.
                            displayView(1, teamResponse?.teamDetails)
                        }
                        isLoadingMore = false
                        // Keep hasMore true while the loaded list holds at least a full page
                        hasMore = (teamResponse?.teamDetails?.tab2?.participants?.size ?: 0) >= pageLimit
                    } else {
                        binding.mainTeamParticipantsLayout.visibility = View.GONE
                        // No result: no more data
                        isLoadingMore = false
                        hasMore = false
                    }
                }
        }

        // Collect loading and show progress
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Progress is shown only when the host is a BaseActivity; for any other host the flag
            // is ignored.
            challengeTeamParticipantsDetailViewModel.loading.collect { isLoading ->
                (context as? BaseActivity)?.showProgress(isLoading)
            }
        }

        // Collect errors (network or unexpected)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengeTeamParticipantsDetailViewModel.errors.collect { error ->
                error?.let {
                    // Network or unexpected failures and typed API error bodies come on separate
                    // flows and are shown by different AppUtils helpers.
                    AppUtils.showNetworkError(this@TeamChallengeDetailsFragment.requireContext(), it)
                }
            }
        }

        // Collect typed API error responses
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            challengeTeamParticipantsDetailViewModel.responses.collect { errResponse ->
                errResponse?.let {
                    AppUtils.handleApiError(requireContext(), it)
                }
            }
        }
    }

    /**
     * Both the first load and the paging requests go through here. The view model's own offset
     * field decides which page is fetched.
     */
    private fun loadParticipantsPage() {
        challengeTeamParticipantsDetailViewModel.loadParticipants()
    }

    private fun fetchLeaderboard(
        persongameId: Long?,
        userId: Long?,
        buttonId: Int?,
        from: Int
    ) {
        // The view model takes the button id first, so the argument order differs from this
        // method's own parameter order.
        challengeTeamParticipantsDetailViewModel.fetchSocialLeaderboard(buttonId, persongameId, userId, from)
    }

    private fun openRedirect() {
        redirect?.let {
            // When values are missing, toString() on a null personGameId or on a missing
            // ChallengeId argument passes the text "null".
            DeepLinkRouter.handleRedirect(
                it, dashBoardActivity, teamResponse?.teamDetails?.personGameId.toString(), null, null, null, null, arguments?.getString("ChallengeId").toString(), null, parameterIds, calendarChallengeRoute, null, null, null)
        }
    }

    private fun loadMoreOnScroll() {
        // The cast throws if the leaderboard view, its binding or its layout manager is null, or
        // if the layout manager is not a LinearLayoutManager.
        val mLayoutManager = leaderBoardView?.binding?.heroList?.layoutManager as LinearLayoutManager
        val visibleItemCount = mLayoutManager.childCount
        val totalItemCount = mLayoutManager.itemCount
        val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()

        if (isLoadingMore || !hasMore) return
        // True when the last loaded item is on screen. For example, with 4 children visible from
        // position 6 and 10 items in total, 4 + 6 = 10 meets the total.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
            isLoadingMore = true
            // The offset moves ahead one page so it can be compared with the loaded count below;
            // the else branch moves it back.
            offset += pageLimit
            // A request is made only when the item count equals the advanced offset. With 10
            // items, offset goes from 0 to 10 and 10 - 10 = 0, so page 2 is requested. After a
            // page of 3 the count is 13; offset goes from 10 to 20, 13 - 20 is not 0, and offset
            // drops back to 10 with no request.
            if (totalItemCount - offset == 0) {
                challengeTeamParticipantsDetailViewModel.offset = offset
                loadParticipantsPage()
            } else {
                offset -= pageLimit
            }
        }
    }

    /**
     * Sets the button visibility first, then styles the chosen tab and swaps the matching custom
     * view into frameLayoutView. A position other than 0 or 1 changes only the buttons.
     */
    private fun displayView(position: Int?, teamDetails: TeamDetails?) {
        if (myRecord=="1"){
            binding.motivateNowButton.visibility=View.GONE
            binding.applauseButton.visibility=View.GONE
        }else{
            binding.motivateNowButton.visibility=View.VISIBLE
            binding.applauseButton.visibility=View.VISIBLE
            binding.motivateNowButton.setTextOrInvisible(teamResponse?.teamDetails?.tab1?.buttons?.button1?.label)
            binding.applauseButton.setTextOrInvisible(teamResponse?.teamDetails?.tab1?.buttons?.button2?.label)
        }

        Log.e("TAG", "displayView: ${position}")
        // The selected tab gets the tabSelected colour on its title and icon, and the other tab
        // gets tabUnselected.
        when (position) {
            0 -> {
                context?.let { tv1.setTextColor(it.getColor(AppResources.ColorRes.tabSelected)) }
                context?.resources?.getColor(AppResources.ColorRes.tabSelected)
                    ?.let { img1.setColorFilter(it) }
                context?.let { tv2.setTextColor(it.getColor(AppResources.ColorRes.tabUnselected)) }
                context?.resources?.getColor(AppResources.ColorRes.tabUnselected)
                    ?.let { img2.setColorFilter(it) }
                // Donations show unless label1 is missing or a JSON null and label2 is absent
                // together. The same rule appears in the tab click and in bindTeamDetails.
                if (teamResponse?.teamDetails?.tab1?.donations != null) {
                    if (teamResponse?.teamDetails?.tab1?.donations?.label1?.isJsonNull != false && teamResponse?.teamDetails?.tab1?.donations?.label2 == null)
                        binding.donationsLayout.visibility = View.GONE
                    else binding.donationsLayout.visibility = View.VISIBLE
                } else binding.donationsLayout.visibility = View.GONE
                // removeAllViews runs before addView. One view instance is reused across switches,
                // and adding it while it still has a parent would throw IllegalStateException.
                binding.frameLayoutView.removeAllViews()
                binding.frameLayoutView.addView(goalsParticipantsView)
                goalsParticipantsView?.team = team
                goalsParticipantsView?.gameId = gameId
                goalsParticipantsView?.teamDetails = teamDetails
                currentTab = 0
            }

            1 -> {
                context?.let { tv1.setTextColor(it.getColor(AppResources.ColorRes.tabUnselected)) }
                context?.resources?.getColor(AppResources.ColorRes.tabUnselected)
                    ?.let {
                        img1.setColorFilter(it)
                    }
                context?.let { tv2.setTextColor(it.getColor(AppResources.ColorRes.tabSelected)) }
                context?.resources?.getColor(AppResources.ColorRes.tabSelected)
                    ?.let {
                        img2.setColorFilter(it)
                    }
                currentTab = 1
                binding.donationsLayout.visibility = View.GONE
                // Tab 1 hides both buttons even when myRecord is not "1", which overrides the
                // visibility set at the top of this method.
                binding.motivateNowButton.visibility = View.GONE
                binding.applauseButton.visibility = View.GONE
                binding.frameLayoutView.removeAllViews()
                binding.frameLayoutView.addView(leaderBoardView)
                leaderBoardView?.team = team
                leaderBoardView?.challengeId = challengeId
                leaderBoardView?.gameId = gameId
                leaderBoardView?.rank = rank
                leaderBoardView?.teamDetails = teamDetails
            }
        }
    }

    /**
     * Runs on every first-page bind. It inflates a new tab header into binding.frameTabHeader and
     * selects tab 0.
     */
    private fun setupHeader(teamDetails: TeamDetails?) {
        labels = ArrayList()
        // A missing tab label becomes the text "null" through toString().
        labels?.add(teamDetails?.tab1?.label.toString())
        labels?.add(teamDetails?.tab2?.label.toString())

        val icons = listOf(AppResources.DrawableIds.firstTabIcon, AppResources.DrawableIds.secondTabIcon)

        val headerView = LayoutInflater.from(context)
            .inflate(AppResources.LayoutIds.tabHeader, null, false)

        tv1 = headerView.findViewById(AppResources.ViewIds.tabTitle1)
        tv2 = headerView.findViewById(AppResources.ViewIds.tabTitle2)
        img1 = headerView.findViewById(AppResources.ViewIds.tabIcon1)
        img2 = headerView.findViewById(AppResources.ViewIds.tabIcon2)
        val layout1 = headerView.findViewById<ConstraintLayout>(AppResources.ViewIds.tabLayout1)
        val layout2 = headerView.findViewById<ConstraintLayout>(AppResources.ViewIds.tabLayout2)

        tv1.text = labels?.get(0)
        tv2.text = labels?.get(1)
        img1.setImageResource(icons[0])
        img2.setImageResource(icons[1])

        binding.frameTabHeader.addView(headerView)
        // Selects tab 0 at once, which also sets currentTab to 0 before bindTeamDetails checks it.
        displayView(0, teamDetails)
        // Reapplies the donations rule after displayView(0), which has already applied it, and
        // resets currentTab to 0.
        layout1.setOnClickListener {
            displayView(0, teamDetails)
            if (teamResponse?.teamDetails?.tab1?.donations != null) {
                if (teamResponse?.teamDetails?.tab1?.donations?.label1?.isJsonNull != false && teamResponse?.teamDetails?.tab1?.donations?.label2 == null)
                    binding.donationsLayout.visibility = View.GONE
                else binding.donationsLayout.visibility = View.VISIBLE
            } else binding.donationsLayout.visibility = View.GONE
            currentTab = 0
        }
        layout2.setOnClickListener {
            // the second tab stays closed while it has no heroes
            if (labels == null || labels?.get(1) == "0 Hero") {
                return@setOnClickListener
            } else {
                displayView(1, teamDetails)
                binding.donationsLayout.visibility = View.GONE
                currentTab = 1
            }
        }
    }

    /**
     * Rebinds the whole page from a first-page response in this order: header, social badges, tab
     * header, donations, then the action buttons.
     */
    private fun bindTeamDetails(response: com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse?) {
        // Header
        binding.headerLayout.backArrow.setImageResource(AppResources.DrawableIds.backArrow)
        // The settings icon gets an empty listener, so it reacts to taps but does nothing.
        binding.headerLayout.settingsIcon.setOnClickListener {
        }
        // The dialog uses the title and description of the response captured at bind time, not a
        // later teamResponse.
        binding.headerLayout.infoIcon.setOnClickListener { view ->
            ScrollableMessageDialog(
                context,
                response?.info?.title,
                response?.info?.description
            ).show()
        }
        (binding.headerLayout.infoIcon.parent as View).visibility = View.VISIBLE // Info and its word
        // Pops only when the back stack has entries; with none, the tap does nothing.
        binding.headerLayout.backArrow.setOnClickListener {
            val fm = fragmentManager
            if (fm != null) {
                if (fm.backStackEntryCount != 0) {
                    fm.popBackStack()
                }
            }
        }
        binding.headerLayout.headerText.setTextOrInvisible(response?.teamDetails?.label1)
        binding.challengeParticipantsImage.loadImage(response?.teamDetails?.photo)
        binding.nameTeamParticipantsText.setTextOrInvisible(response?.teamDetails?.label2)
        binding.rankTeamParticipantsText.setTextOrInvisible(response?.teamDetails?.label3)

        // Social Data Section
        val socialData = response?.teamDetails?.socialData
        // label1 is a raw JSON element, unlike label2 and label3. A missing or JSON-null value
        // hides badge 1, an object is parsed with Gson, and any other JSON kind leaves badge 1
        // unchanged.
        if (socialData?.label1?.isJsonNull == false) {
            if (socialData.label1?.isJsonObject == true) {
                val donationSubLabel: DonationSubLabel? =
                    Gson().fromJson(socialData.label1, DonationSubLabel::class.java)
                binding.badge1Image.loadImage(donationSubLabel?.icon)
                val subLabel1 = donationSubLabel?.subLabel1.orEmpty()
                val subLabel2 = donationSubLabel?.subLabel2.orEmpty()
                // Shows the two sub-labels on two lines. For example, subLabel1 "A" and subLabel2
                // "B" give "A\nB", with "B" coloured in the highlight colour and "A" made bold.
                val full = "$subLabel1\n$subLabel2"
                val spanned = SpanUtils.colorize(full, requireContext(), subLabel2, AppResources.ColorRes.highlight)
                binding.badge1Text.text = SpanUtils.makeBold(spanned, subLabel1)
                }
            } else {
                binding.badge1Layout.visibility = View.GONE
                }
        // label2 and label3 are already typed objects, so a null check alone decides whether their
        // badge shows.
        if (socialData?.label2 != null) {
            val label2 = socialData.label2
            binding.badge2Image.loadImage(label2?.icon)
            val subLabel1 = label2?.subLabel1.orEmpty()
            val subLabel2 = label2?.subLabel2.orEmpty()
            val full = "$subLabel1\n$subLabel2"
            val spanned = SpanUtils.colorize(full, requireContext(), subLabel2, AppResources.ColorRes.highlight)
            binding.badge2Text.text = SpanUtils.makeBold(spanned, label2?.subLabel1 ?: "")
        } else {
            binding.badge2Layout.visibility = View.GONE
        }
        if (socialData?.label3 != null) {
            val label3 = socialData.label3
            binding.badge3Image.loadImage(label3?.icon)
            val subLabel1 = label3?.subLabel1.orEmpty()
            val subLabel2 = label3?.subLabel2.orEmpty()
            val full = "$subLabel1\n$subLabel2"
            val spanned = SpanUtils.colorize(full, requireContext(), subLabel2, AppResources.ColorRes.highlight)
            binding.badge3Text.text = SpanUtils.makeBold(spanned, label3?.subLabel1 ?: "")
        } else {
            binding.badge3Layout.visibility = View.GONE
        }

        // Tabs Header
        setupHeader(response?.teamDetails)

        // Donations (Tab1)
        if (response?.teamDetails?.tab1?.donations != null) {
            if (response?.teamDetails?.tab1?.donations?.label1?.isJsonNull != false && response?.teamDetails?.tab1?.donations?.label2 == null)
                binding.donationsLayout.visibility = View.GONE
            else {
                // setupHeader has just set currentTab to 0 through displayView(0), so this shows
                // the layout whenever the donations rule allows it.
                if (currentTab == 0)
                    binding.donationsLayout.visibility = View.VISIBLE
                else binding.donationsLayout.visibility = View.GONE
            }
        } else binding.donationsLayout.visibility = View.GONE
        // A missing or JSON-null label1 hides the sponsor column, and an absent label2 hides the
        // personal column. Either one also hides the divider.
        if (response?.teamDetails?.tab1?.donations?.label1?.isJsonNull != false) {
            binding.sponsorImage.visibility = View.GONE
            binding.amountSponsorLabelText.visibility = View.GONE
            binding.amountSponsorText.visibility = View.GONE
            binding.nameSponsorText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.sponsorImage.visibility = View.VISIBLE
            binding.amountSponsorLabelText.visibility = View.VISIBLE
            binding.amountSponsorText.visibility = View.VISIBLE
            binding.nameSponsorText.visibility = View.VISIBLE
        }
        if (response?.teamDetails?.tab1?.donations?.label2 == null) {
            binding.personalImage.visibility = View.GONE
            binding.amountPersonalLabelText.visibility = View.GONE
            binding.amountPersonalText.visibility = View.GONE
            binding.namePersonalText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.personalImage.visibility = View.VISIBLE
            binding.amountPersonalLabelText.visibility = View.VISIBLE
            binding.amountPersonalText.visibility = View.VISIBLE
            binding.namePersonalText.visibility = View.VISIBLE
        }

        // Only a JSON object is parsed for the sponsor column. Any other kind leaves
        // donationSubLabel1 null, and the sponsor texts are not bound.
        val donationSubLabel1 =
            if (response?.teamDetails?.tab1?.donations?.label1?.isJsonObject==true){
                Gson().fromJson(response?.teamDetails?.tab1?.donations?.label1, DonationSubLabel::class.java)
            }else{
                null
            }
        donationSubLabel1?.let {
            binding.sponsorImage.loadImage(it.icon)
            binding.amountSponsorLabelText.setTextOrInvisible(it.subLabel1)
            binding.amountSponsorText.setTextOrInvisible(it.subLabel2)
            binding.nameSponsorText.setTextOrInvisible(it.subLabel3)
        }
        // The personal column is bound even when label2 is null, with null values passed to the
        // helpers.
        val donationSubLabel2 = response?.teamDetails?.tab1?.donations?.label2
        binding.personalImage.loadImage(donationSubLabel2?.icon)
        binding.amountPersonalLabelText.setTextOrInvisible(donationSubLabel2?.subLabel1)
        binding.amountPersonalText.setTextOrInvisible(donationSubLabel2?.subLabel2)
        binding.namePersonalText.setTextOrInvisible(donationSubLabel2?.subLabel3)

        // Buttons
        if (myRecord=="1"){
            binding.motivateNowButton.visibility=View.GONE
            binding.applauseButton.visibility=View.GONE
        }else{
            binding.motivateNowButton.visibility=View.VISIBLE
            binding.applauseButton.visibility=View.VISIBLE
            binding.motivateNowButton.setTextOrInvisible(response?.teamDetails?.tab1?.buttons?.button1?.label)
            binding.applauseButton.setTextOrInvisible(response?.teamDetails?.tab1?.buttons?.button2?.label)
        }
        // ValueUtils.isEnabledValue decides from the button's action value. A disabled button is
        // made unclickable and dimmed to 40% opacity, while the enabled branch leaves alpha as it
        // is.
        if (ValueUtils.isEnabledValue(response?.teamDetails?.tab1?.buttons?.button1?.action)) {
            binding.motivateNowButton.isEnabled = true
            binding.motivateNowButton.isClickable = true
        } else {
            binding.motivateNowButton.isEnabled = false
            binding.motivateNowButton.isClickable = false
            binding.motivateNowButton.alpha = 0.4f
        }

        // Button 2
        if (ValueUtils.isEnabledValue(response?.teamDetails?.tab1?.buttons?.button2?.action)) {
            binding.applauseButton.isEnabled = true
            binding.applauseButton.isClickable = true
        } else {
            binding.applauseButton.isEnabled = false
            binding.applauseButton.isClickable = false
            binding.applauseButton.alpha = 0.4f
        }
    }

}
