/*
 * Shows a short leaderboard on the dashboard. Whenever LeaderBoardViewModel emits a non-null value
 * with non-null inner data while a view exists, bindLeaderBoard sets the heading and button,
 * rebuilds the participant list and puts it on the RecyclerView through a
 * LeaderBoardStepUpAdapter. The team flag given to the adapter comes from dashboard data that
 * DashboardHomeViewModel reads from preferences. Order matters: onAttach keeps the host activity,
 * onCreate registers the observer, and onCreateView and onViewCreated create the binding and list
 * that bindLeaderBoard uses. The button hands its redirect to DeepLinkRouter.
 */
package com.talrevo.alvaren.fragments.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.LeaderBoardModel.LeaderBoardData
import com.talrevo.alvaren.recyclerAdapters.dashboard.LeaderBoardStepUpAdapter
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.viewmodels.DashboardHomeViewModel
import com.talrevo.alvaren.viewmodels.dashboard.LeaderBoardViewModel
import app.binding.LeadershipListBinding

open class LeaderBoardFragment2 : Fragment() {

    /**
     * Starts at 0 but is overwritten on every bind, and may become null there.
     */
    private var teamStatus: Int? = 0
    private lateinit var viewModel: LeaderBoardViewModel
    private lateinit var homeViewModel: DashboardHomeViewModel
    private lateinit var leaderBoardStepUpAdapter: LeaderBoardStepUpAdapter
    private lateinit var dashBoardActivity: DashboardActivity
    private lateinit var binding: LeadershipListBinding
    /**
     * Created in onViewCreated and reused across emissions, so every bind must clear it first.
     */
    private lateinit var leaderBoard: ArrayList<ChallengeParticipants>
    /**
     * Holds only the participant built most recently, because the loop reassigns it on each pass.
     */
    private lateinit var challengeParticipants: ChallengeParticipants
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than DashboardActivity.
        dashBoardActivity = context as DashboardActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, not to the activity, so they last as long
        // as the fragment and are not shared with sibling fragments.
        homeViewModel = ViewModelProvider(this)[DashboardHomeViewModel::class.java]
        viewModel = ViewModelProvider(this)[LeaderBoardViewModel::class.java]
        // The observer is tied to each view's lifecycle, so it fires only once onCreateView and
        // onViewCreated have set the binding and leaderBoard that bindLeaderBoard reads, and a
        // recreated view is bound again.
        viewLifecycleOwnerLiveData.observe(this) { owner -> owner?.let {
        viewModel.leaderBoardData.observe(it) {
            if (it != null) {
                it.leaderBoardData?.let {
                    bindLeaderBoard(it)
                }

            }
        }
        } }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LeadershipListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any emission can reach bindLeaderBoard, because the observer depends on the
        // view lifecycle.
        leaderBoard = ArrayList()
    }


    @SuppressLint("SetTextI18n")
    private fun bindLeaderBoard(leaderBoardData: LeaderBoardData) {

        binding.tvTextLeadership.setTextOrInvisibleWithDefaults(leaderBoardData.label)
        binding.btnLeadership.setTextOrInvisibleWithDefaults(leaderBoardData.button.label)
        binding.btnLeadership.setOnClickListener {
            openRedirect(leaderBoardData)
        }

        // Without clearing, each new emission would add its participants after the previous ones
        // and duplicate rows.
        leaderBoard.clear()

        for (position in 0 until leaderBoardData.challengeParticipants.size) {
            // Builds a new ChallengeParticipants from each incoming entry, field by field, and
            // uses an empty list when challengeStats is null, so the adapter never receives null
            // stats.
            challengeParticipants = ChallengeParticipants(
                userid = leaderBoardData.challengeParticipants?.get(position)?.userid,
                label1 = leaderBoardData.challengeParticipants?.get(position)?.label1,
                rank = leaderBoardData.challengeParticipants?.get(position)?.rank,
                label2 = leaderBoardData.challengeParticipants?.get(position)?.label2,
                hideprogress = leaderBoardData.challengeParticipants?.get(position)?.hideprogress,
                userphoto = leaderBoardData.challengeParticipants?.get(position)?.userphoto,
                progresspercentage = leaderBoardData.challengeParticipants?.get(position)?.progresspercentage,
                myrecord = leaderBoardData.challengeParticipants?.get(position)?.myrecord,
                persongameid = leaderBoardData.challengeParticipants?.get(position)?.persongameid,
                label3 = leaderBoardData.challengeParticipants?.get(position)?.label3,
                label4 = leaderBoardData.challengeParticipants?.get(position)?.label4,
                label5 = leaderBoardData.challengeParticipants?.get(position)?.label5,
                label6 = leaderBoardData.challengeParticipants?.get(position)?.label6,
                donationsChallenge = leaderBoardData.challengeParticipants?.get(position)
                    ?.donationsChallenge,
                socialdata = leaderBoardData.challengeParticipants?.get(position)?.socialdata,
                socialActivity = leaderBoardData.challengeParticipants?.get(position)
                    ?.socialActivity,
                hasTeamAccess = leaderBoardData.challengeParticipants?.get(position)?.hasTeamAccess,
                isHideRank = leaderBoardData.challengeParticipants?.get(position)?.isHideRank,
                gameId = leaderBoardData.challengeParticipants?.get(position)?.gameId,
                photo = leaderBoardData.challengeParticipants?.get(position)?.photo,
                challengeStats = leaderBoardData.challengeParticipants?.get(position)?.challengeStats
                    ?: ArrayList()
            )
            leaderBoard.add(challengeParticipants)
        }
        // teamStatus becomes null when any link of this chain is missing, and that null goes to
        // the adapter unchanged.
        val goalValue = homeViewModel.getPreferenceData("SaveDashBoardData", context)
        teamStatus = goalValue?.dashboard?.challengeDetails?.tab1?.goal?.IsTeam
        leaderBoardStepUpAdapter =
            LeaderBoardStepUpAdapter(leaderBoard, teamStatus)


        Log.e("DEBUG", "leaderBoard size: ${leaderBoard.size}")

        // These assignments run after the label calls above, so they decide the final visibility
        // of the button. An empty list hides both the list and the button and shows the
        // placeholder instead.
        if (leaderBoard.isEmpty()) {
            binding.noDataPlaceholder.visibility = View.VISIBLE
            binding.rcvLeadershiplist.visibility = View.GONE
            binding.btnLeadership.visibility = View.GONE
        } else {
            binding.noDataPlaceholder.visibility = View.GONE
            binding.rcvLeadershiplist.visibility = View.VISIBLE
            binding.btnLeadership.visibility = View.VISIBLE
        }

        // Only the first four participants are shown
        if (leaderBoard.size > 4)
            // For example, with 7 participants the adapter receives entries 0 to 3. With 4 or
            // fewer it keeps the full list it was built with.
            leaderBoardStepUpAdapter.setParticipants(leaderBoard.subList(0, 4))
        // Each emission installs a new layout manager, animator and adapter, which replace the
        // previous ones.
        val manager = LinearLayoutManager(context)
        binding.rcvLeadershiplist.layoutManager = manager
        binding.rcvLeadershiplist.itemAnimator = DefaultItemAnimator()
        binding.rcvLeadershiplist.adapter = leaderBoardStepUpAdapter

    }

    /**
     * Does nothing when the item, its button or the redirect is null. Otherwise it passes the
     * redirect, the host activity and the challenge id as text, with every other argument null.
     */
    private fun openRedirect(item: LeaderBoardData?) {
        item?.button?.redirect?.let { it1 ->
            DeepLinkRouter.handleRedirect(
                it1,
                dashBoardActivity,
                null,
                null,
                null,
                null,
                null,
                item.challengeId.toString(),
                null,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

}
