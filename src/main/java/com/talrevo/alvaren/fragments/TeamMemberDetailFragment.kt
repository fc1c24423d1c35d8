/*
 * Shows one team member's profile, social badges, donations, challenges and admin actions, all
 * driven by a TeamMemberViewModel. onCreateView reads the team, user and team-user ids from the
 * arguments, hands them and a bearer token to the view model, and starts the first load.
 * onViewCreated then collects the view model's detail, loading, error and response flows while the
 * view is started. Each non-null detail emission rebuilds the screen through bindMemberViews,
 * which reads the view model's current value rather than the emitted one. Admin buttons open a
 * TeamInviteDialog whose confirmation calls the view model and whose decision either reloads the
 * details or leaves the member list.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.TeamInviteDialog
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment
import com.talrevo.alvaren.models.TeamMembers
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.talrevo.alvaren.models.teams.TeamMemberEventData
import com.talrevo.alvaren.recyclerAdapters.ButtonsAdapter2
import com.talrevo.alvaren.recyclerAdapters.ChallengesAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.viewmodels.TeamMemberViewModel
import com.talrevo.alvaren.views.ChallengeTeamView
import app.binding.TeamMemberDetailBinding
import app.callbacks.GameScreenView
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class TeamMemberDetailFragment(val teamName: String, val teamMembers: TeamMembers?) :
    Fragment() {

    /**
     * When the system recreates the fragment it uses this no-argument constructor, so afterwards
     * teamName is empty and teamMembers is null.
     */
    constructor() : this("", null)

    /**
     * These strings are matched against the button type that ButtonsAdapter2 reports on a click.
     */
    companion object {
        const val REMOVE_TEAM_MEMBER_ACTION = "removeteammember"
        const val ADD_ADMIN_ACTION = "addadmin"
        const val REMOVE_ADMIN_ACTION = "removeadmin"
    }

    private lateinit var dashBoardActivity: DashboardActivity
    var teamId: Long? = null
    var userId: Long? = null
    /**
     * Starts as the "TeamUserId" argument, is overwritten with the loaded member's userId on every
     * admin action, and is later passed on to GoalDetailsFragment.
     */
    var teamUserId: Long? = null
    lateinit var binding: TeamMemberDetailBinding
    private lateinit var teamMemberDetailViewModel: TeamMemberViewModel
    /**
     * Set in setupChallengesList and handed to ChallengesAdapter, so a tapped tab index rebinds
     * the content frame.
     */
    var challengeListener: ((Int) -> Unit)? = null
    /**
     * One shared view, created in onCreateView and moved into contentFrame for whichever challenge
     * is selected.
     */
    private var challengeView: ChallengeTeamView? = null
    lateinit var dashBoardCommunicator: GameScreenView

    private fun selectChallenge(position: Int) {
        bindChallenge(position)
    }

    private fun setupButtonsList() {
        // Reads the current detail value, so this must run after a load; bindMemberViews only
        // calls it when buttons is non-null.
        val buttons = teamMemberDetailViewModel.teamMemberDetailLiveData.value?.buttons
        val adapterRef = ButtonsAdapter2(buttons, requireContext())
        binding.adminControlButtons.apply {
            itemAnimator = DefaultItemAnimator()
            setHasFixedSize(true)
            adapter = adapterRef
        }
        adapterRef.onButtonClick = { position, label, type ->
            onButtonAction(position.toInt(), label, type)
        }
    }

    private fun onButtonAction(position: Int, s: String, type: String) {

        // Name and user id come from the latest loaded details, not from the constructor's
        // teamMembers.
        val teamMemberDetailResponse = teamMemberDetailViewModel.teamMemberDetailLiveData.value
        val memberName = teamMemberDetailResponse?.userDetails?.label1
        teamUserId = teamMemberDetailResponse?.userDetails?.userId
        if (type == REMOVE_ADMIN_ACTION) {
            // Each action passes its own integer to TeamInviteDialog together with the member and
            // team names; an unknown type opens no dialog.
            TeamInviteDialog(
                requireContext(),
                2,
                memberName ?: "",
                teamName,
                object : TeamInviteDialog.InviteDialogListener {
                    override fun onConfirmed() {
                        // A missing team or user id is sent as "0" rather than skipping the
                        // request.
                        teamMemberDetailViewModel.removeAdmin3(
                            teamId?.toString() ?: "0",
                            teamUserId?.toString() ?: "0"
                        )
                    }

                    override fun onDecision(decision: Boolean) {
                        if (decision) {
                            refreshTeamDetails()
                        }
                    }
                }).show()
        } else if (type == ADD_ADMIN_ACTION) {
            TeamInviteDialog(
                requireContext(),
                1,
                memberName ?: "",
                teamName,
                object : TeamInviteDialog.InviteDialogListener {
                    override fun onConfirmed() {
                        teamMemberDetailViewModel.makeAdmin(
                            teamId?.toString() ?: "0",
                            teamUserId?.toString() ?: "0"
                        )
                    }

                    override fun onDecision(decision: Boolean) {
                        if (decision) {
                            refreshTeamDetails()
                        }
                    }

                }).show()

        } else if (type == REMOVE_TEAM_MEMBER_ACTION) {
            TeamInviteDialog(
                requireContext(),
                3,
                memberName ?: "",
                teamName,
                object : TeamInviteDialog.InviteDialogListener {
                    override fun onConfirmed() {
                        teamMemberDetailViewModel.removeTeamMember3(
                            teamId?.toString() ?: "0",
                            teamUserId?.toString() ?: "0"
                        )
                    }

                    override fun onDecision(decision: Boolean) {
                        if (decision) {
                            // Leaving only happens when something is on the back stack; the event
                            // is posted first so the list can update before it is shown again.
                            if (parentFragmentManager.backStackEntryCount != 0) {
                                if (teamMembers != null) {
                                    EventBus.getDefault().post(TeamMemberEventData(teamMembers))
                                }else{
                                    Log.e("TAG", "onDialogDismissed: Cannot fire event coz Team data is null.")
                                }
                                // POP_BACK_STACK_INCLUSIVE pops the "teamMemberList" entry itself
                                // and every entry above it, including this fragment.
                                parentFragmentManager.popBackStack("teamMemberList", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                        }
                    }

                }).show()

        }
    }

    private fun logChallengeClick(position: Int) {
        // Null chains become the string "null" through toString(), both here and for the
        // "ChallengeId" argument below.
        val gameId =
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)?.personGameId
        DeepLinkRouter.navigate(
            "LogActivity",
            dashBoardActivity,
            gameId.toString(),
            null,
            null,
            null,
            null,
            challengeId = arguments?.getString("ChallengeId").toString(),
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    private fun updateChallengeAction(personGameId: Long?, userId: Long?, buttonId: Int?) {
        teamMemberDetailViewModel.loadChallengeLeaderboard(buttonId, personGameId, userId)
    }

    private fun fetchMemberDetails() {
        teamMemberDetailViewModel.loadTeamMemberDetail()
    }

    /**
     * A view can have only one parent, so the frame is cleared before the shared challengeView is
     * added back for the new position.
     */
    private fun bindChallenge(position: Int) {
        binding.contentFrame.removeAllViews()
        binding.contentFrame.addView(challengeView)

        challengeView?.challengeTeam = (
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)
        )
        // Click handlers are re-registered on each bind so they capture the current position.
        challengeView?.setBtnMotivate {
            onMotivateClicked(position)
        }
        challengeView?.setBtnApplause {
            onApplauseClicked(position)
        }
        challengeView?.setTvSeeHistory {
            openGoalDetails(position)
        }
    }

    private fun openGoalDetails(position: Int) {
        val goalDetailsFragment = GoalDetailsFragment()
        // Uses the activity's fragment manager and add rather than replace, so this fragment stays
        // underneath and is shown again when GoalDetails is popped.
        var child =
            activity?.supportFragmentManager?.beginTransaction()
        val bundle = Bundle()
        // Keys without a value are simply left out of the bundle.
        teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)?.personGameId?.let {
            bundle.putLong("PersonGameId", it)
        }
        teamUserId?.let {
            bundle.putLong("TeamUserId", it)
        }
        bundle.putInt("from", 1)
        child?.add(AppResources.ViewIds.fragmentContainer, goalDetailsFragment, "GoalDetails")
        // Arguments are attached before commit so the new fragment finds them when it is created.
        goalDetailsFragment.arguments = bundle
        child?.addToBackStack("GoalDetails")
        child?.commit()

    }

    /**
     * Motivate sends the challenge's button2 id and Applause sends button3; otherwise the two
     * handlers are identical.
     */
    private fun onMotivateClicked(position: Int) {
        val personGameId =
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)?.personGameId
        val userId = teamMemberDetailViewModel.teamMemberDetailLiveData.value?.userDetails?.userId
        val buttonId =
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)?.buttons?.button2?.id
        updateChallengeAction(personGameId, userId, buttonId)
    }

    private fun onApplauseClicked(position: Int) {
        val personGameId =
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)?.personGameId
        val userId = teamMemberDetailViewModel.teamMemberDetailLiveData.value?.userDetails?.userId
        val buttonId =
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges?.get(position)?.buttons?.button3?.id
        updateChallengeAction(personGameId, userId, buttonId)
    }

    private fun bindMemberViews() {
        // A stored IsHideDonations of 1 hides the donations block; any other value, including the
        // default 0, shows it.
        if (PreferenceUtils.getInt(context, "IsHideDonations", 0) == 1) {
            binding.donationsContainer.visibility = View.GONE
        } else {
            binding.donationsContainer.visibility = View.VISIBLE
        }
        binding.teamMemberDetailHeader.backArrow.setImageResource(AppResources.DrawableIds.icBack)
        binding.teamMemberDetailHeader.headerLayout.setOnClickListener(::onNoOpClick)
        binding.teamMemberDetailHeader.backArrow.setOnClickListener(::onBackClicked)
        binding.teamMemberDetailHeader.infoIcon.visibility = View.INVISIBLE
        val data = teamMemberDetailViewModel.teamMemberDetailLiveData.value
        binding.teamMemberDetailHeader.headerText.setTextOrHide(data?.userDetails?.label1)

        binding.challengeParticipantsAvatar.loadImageOrInvisible(data?.userDetails?.photo)
        binding.challengeParticipantsName.setTextOrHide(data?.userDetails?.label1)
        binding.memberSinceText.setTextOrHide(data?.userDetails?.label2)
        // label1 is a raw JSON element: if it is absent or JSON null, badge 1 is hidden; if it is
        // an object, it is parsed into DonationSubLabel; any other JSON kind leaves the container
        // as it was.
        if (data?.socialData?.label1?.isJsonNull == false) {
            if (data.socialData?.label1?.isJsonObject == true) {
                val instaData =
                    Gson().fromJson(data.socialData?.label1, DonationSubLabel::class.java)
                binding.badge1Icon.loadImage(instaData?.icon)
                val subLabel1 = instaData?.subLabel1 ?: ""
                val subLabel2 = instaData.subLabel2 ?: ""
                // For example, subLabel1 "120" and subLabel2 "followers" give "120\nfollowers",
                // with "followers" colored and "120" styled.
                val text = "$subLabel1\n$subLabel2"
                binding.badge1Text.text =
                    SpanUtils.styleSubstring(
                        SpanUtils.colorSubstring(text, requireContext(), instaData.subLabel2 ?: "", AppResources.ColorRes.highlight),
                        instaData.subLabel1 ?: ""
                    )
            }
        } else {
            binding.badge1Container.visibility = View.GONE
        }

        // Badges 2 and 3 are already typed objects, so a plain null check decides whether they
        // show.
        if (data?.socialData?.label2 != null) {
            val marketData = data.socialData?.label2
            binding.badge2Icon.loadImage(marketData?.icon)
            val subLabel1 = marketData?.subLabel1 ?: ""
            val subLabel2 = marketData?.subLabel2 ?: ""
            val text = "$subLabel1\n$subLabel2"
            binding.badge2Text.text =
                SpanUtils.styleSubstring(
                    SpanUtils.colorSubstring(text, requireContext(), marketData?.subLabel2 ?: "", AppResources.ColorRes.highlight),
                    marketData?.subLabel1 ?: ""
                )
        } else {
            binding.badge2Container.visibility = View.GONE
        }
        if (data?.socialData?.label3 != null) {
            val marketData = data.socialData?.label3
            binding.badge3Icon.loadImage(marketData?.icon)
            val subLabel1 = marketData?.subLabel1 ?: ""
            val subLabel2 = marketData?.subLabel2 ?: ""
            val text = "$subLabel1\n$subLabel2"
            binding.badge3Text.text =
                SpanUtils.styleSubstring(
                    SpanUtils.colorSubstring(text, requireContext(), marketData?.subLabel2 ?: "", AppResources.ColorRes.highlight),
                    marketData?.subLabel1 ?: ""
                )
        } else {
            binding.badge3Container.visibility = View.GONE
        }

        // A missing label1 or an explicit JSON null hides the sponsor row.
        if (data?.donations?.label1?.isJsonNull != false) {
            binding.sponsorIcon.visibility = View.GONE
            binding.sponsorAmountLabel.visibility = View.GONE
            binding.sponsorAmount.visibility = View.GONE
            binding.sponsorName.visibility = View.GONE
            // Only the hide path touches the divider here; the personal-row block below decides
            // when it is shown.
            binding.divider.visibility = View.GONE
        }else{
            binding.sponsorIcon.visibility = View.VISIBLE
            binding.sponsorAmountLabel.visibility = View.VISIBLE
            binding.sponsorAmount.visibility = View.VISIBLE
            binding.sponsorName.visibility = View.VISIBLE
        }

        if (data?.donations?.label2 == null) {
            binding.personalIcon.visibility = View.GONE
            binding.personalAmountLabel.visibility = View.GONE
            binding.personalAmount.visibility = View.GONE
            binding.personalName.visibility = View.GONE
            // The divider is hidden when either donation row is missing.
            binding.divider.visibility = View.GONE
        }else{
            // The divider reappears only when both rows have data, meaning the sponsor label1 is
            // present and not JSON null.
            if (data?.donations?.label1?.isJsonNull == false) binding.divider.visibility = View.VISIBLE
            binding.personalIcon.visibility = View.VISIBLE
            binding.personalAmountLabel.visibility = View.VISIBLE
            binding.personalAmount.visibility = View.VISIBLE
            binding.personalName.visibility = View.VISIBLE
        }

        // Sponsor text is filled only for a JSON object; the visibility set above still depends
        // only on label1 being non-null.
        if (data?.donations?.label1?.isJsonObject == true) {
            val donation = Gson().fromJson(data.donations?.label1, DonationSubLabel::class.java)
            binding.sponsorIcon.loadImage(donation?.icon)
            binding.sponsorAmountLabel.setTextOrHide(donation?.subLabel1)
            binding.sponsorAmount.setTextOrHide(donation?.subLabel2)
            binding.sponsorName.setTextOrHide(donation?.subLabel3)
        }

        // These run even when label2 is null, passing null through to each view helper.
        binding.personalIcon.loadImage(data?.donations?.label2?.icon)
        binding.personalAmountLabel.setTextOrHide(data?.donations?.label2?.subLabel1)
        binding.personalAmount.setTextOrHide(data?.donations?.label2?.subLabel2)
        binding.personalName.setTextOrHide(data?.donations?.label2?.subLabel3)
        // With no challenges, the header, the tab strip and the content frame are all hidden
        // together.
        if (!data?.challenges.isNullOrEmpty()) {
            binding.challengesHeader.setTextOrHide("Challenges")
            setupChallengesList()
        } else {
            binding.challengesHeader.visibility = View.GONE
            binding.tabList.visibility = View.GONE
            binding.contentFrame.visibility = View.GONE
        }
        if (data?.buttons != null) {
            binding.adminControlButtons.visibility = View.VISIBLE
            setupButtonsList()
        } else {
            binding.adminControlButtons.visibility = View.GONE
        }
    }

    /**
     * Registered as the header's click listener so that taps on the header bar do nothing.
     */
    private fun onNoOpClick(view: View) {
    }

    private fun onBackClicked(view: View) {
        // Pops only when an entry exists, so with an empty back stack the back arrow does nothing.
        if (parentFragmentManager.backStackEntryCount != 0) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun setupChallengesList() {
        // The listener is assigned before the adapter is built so the adapter receives a non-null
        // callback, and the first challenge is bound up front.
        challengeListener = { which -> selectChallenge(which) }
        bindChallenge(0)
        val adapterRef = ChallengesAdapter(
            teamMemberDetailViewModel.teamMemberDetailLiveData.value?.challenges,
            context,
            challengeListener
        )
        binding.tabList.apply {
            // Horizontal layout, so the challenges appear as a single scrolling row of tabs.
            layoutManager = LinearLayoutManager(this@TeamMemberDetailFragment.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            itemAnimator = DefaultItemAnimator()
            adapter = adapterRef
        }
    }

    private fun onKnowMoreClicked(position: Int) {
        logChallengeClick(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be both a DashboardActivity and a GameScreenView; otherwise these casts
        // throw.
        dashBoardActivity = (context as DashboardActivity)
        dashBoardCommunicator = (context as GameScreenView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TeamMemberDetailBinding.inflate(inflater, container, false)
        // With arguments present, a missing key reads as 0 through Bundle.getLong; with no
        // arguments at all, each id stays null.
        teamId = arguments?.getLong("TeamId")
        userId = arguments?.getLong("userid")
        teamUserId = arguments?.getLong("TeamUserId")

        teamMemberDetailViewModel = ViewModelProviders.of(this).get(TeamMemberViewModel::class.java)
        // The token is read from preferences on each view creation; a missing token still yields
        // the "Bearer " prefix.
        teamMemberDetailViewModel.authToken = "Bearer " + PreferenceUtils.getString(context, "token", "")
        teamMemberDetailViewModel.userId = userId
        teamMemberDetailViewModel.teamId = teamId
        // The ids must be on the view model before fetchMemberDetails, which loads with them.
        teamMemberDetailViewModel.teamUserId = teamUserId

        binding.refreshLayout.setOnRefreshListener(::onSwipeRefresh)

        fetchMemberDetails()

        // Created after the load starts, but binding only happens in the started collectors
        // launched in onViewCreated, so the view exists by then.
        challengeView = context?.let { ChallengeTeamView(it) }
        challengeView?.onClickKnowMore = {
            onKnowMoreClicked(it)
        }

        return binding.root
    }

    /**
     * Public so the result collectors and the dialog callbacks can trigger a reload.
     */
    fun refreshTeamDetails(){
        teamMemberDetailViewModel.loadTeamMemberDetail()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted pauses each collector while the view is below STARTED, and all of them
        // end with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teamMemberDetailViewModel.teamMemberDetailLiveData.collect { teamMemberDetailResponse ->
                if (teamMemberDetailResponse != null) {
                    binding.mainTeamMembersContainer.visibility = View.VISIBLE
                    // A null emission hides the whole container instead of binding empty data.
                    bindMemberViews()
                } else {
                    binding.mainTeamMembersContainer.visibility = View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Progress is shown only when the host is a BaseActivity; otherwise loading changes
            // are ignored.
            teamMemberDetailViewModel.loading.collect { isLoading ->
                if (context is BaseActivity) {
                    (context as BaseActivity).showProgress(isLoading)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null errors are skipped, so only real failures show a network message.
            teamMemberDetailViewModel.errors.collect { error ->
                if (error != null) {
                    AppUtils.showNetworkError(requireContext(), error)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teamMemberDetailViewModel.responses.collect { response ->
                response?.let {
                    AppUtils.handleApiError(requireContext(), it)
                }
            }
        }


    }

    private fun onSwipeRefresh() {
        fetchMemberDetails()
        // The swipe spinner is cleared at once; ongoing loading is shown through the loading
        // collector instead.
        binding.refreshLayout.isRefreshing = false
    }


}
