/*
 * Shows a team invitation as a full-screen dialog, built from a JSON argument, and lets the user
 * accept it. Accepting copies the invitation and team ids into JoinTeamViewModel and triggers the
 * request. Results come back through four view-model flows collected while the fragment is
 * started. The join result goes through JoinTeamResponseCollector, which shows a confirmation
 * dialog and calls onJoinResponse when it is dismissed. From there the fragment either launches
 * DeviceSetUpActivity and resumes in onActivityResult, or goes straight to redirectAfterJoin,
 * which opens a screen chosen by the result's redirectTo.
 */
package com.talrevo.alvaren.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import com.talrevo.alvaren.R
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.DeviceSetUpActivity
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.JoinTeamResponse
import com.talrevo.alvaren.models.teams.TeamInvitationResponse
import com.talrevo.alvaren.utils.NavigationHelper
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.loadImageOrInvisible
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.viewmodels.JoinTeamViewModel
import com.google.gson.Gson
import app.binding.FragmentTeamInvitationBinding
import app.callbacks.GameScreenView

class TeamInvitationFragment : DialogFragment() {

    /**
     * Both host references are set in onAttach by casting the host context.
     */
    private lateinit var dashboardActivity: DashboardActivity
    lateinit var dashBoardCommunicator: GameScreenView
    var binding: FragmentTeamInvitationBinding? = null
    var invitationResponse: TeamInvitationResponse? = null
    var responseJson: String? = null
    /**
     * Request code that onActivityResult matches to resume navigation after device set-up.
     */
    private val deviceSetUpRequestCode = 5
    private lateinit var teamInvitationAcceptViewModel: JoinTeamViewModel

    // Opens the screen named by the join response's redirect target.
    private fun redirectAfterJoin() {

        // Reads the latest join result held by the view model instead of taking it as a parameter,
        // so the dialog-dismiss path and the return from device set-up both use the same value.
        val joinTeamResponse = teamInvitationAcceptViewModel.joinTeamLiveData.value
        // Stops if the fragment is no longer attached, since every branch needs the activity or
        // context.
        context ?: return

        val redirectTo = joinTeamResponse?.redirectTo

        // Every branch first clears the host's fragment back stack when the host is a
        // BaseActivity. Any redirectTo not listed here, null included, falls through to the
        // goal-details screen with no preselected option.
        when (redirectTo) {
            "InviteTeamMember" -> {
                (activity as? BaseActivity)?.clearFragmentBackStack()
                activity?.let {
                    NavigationHelper.showTeamDetails(
                        it,
                        joinTeamResponse?.team?.teamId?.toString() ?: "",
                        joinTeamResponse?.team?.teamUserId?.toString() ?: "",
                        1,
                        1
                    )
                }
            }
            "Leaderboard" -> {
                (activity as? BaseActivity)?.clearFragmentBackStack()

                activity?.let {
                    NavigationHelper.showChallengeLeaderboard(
                        it,
                        joinTeamResponse?.challengeId.toString(),
                        null
                    )
                }
            }
            "SelectCharity" -> {
                // A failure while opening the charities screen is printed and swallowed, leaving
                // this dialog as it is.
                try {
                    (activity as? BaseActivity)?.clearFragmentBackStack()

                    activity?.let {
                        NavigationHelper.showGoalDetails(
                            it,
                            joinTeamResponse?.personGameId?.toString() ?: "",
                            joinTeamResponse?.team?.teamUserId,
                            GoalDetailsOption.CHARITIES
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            "TeamMemberListing",
            "TeamDetail" -> {
                (activity as? BaseActivity)?.clearFragmentBackStack()

                // Both team redirect targets add the team-details fragment through a fragment
                // transaction instead of going through NavigationHelper.
                openTeamDetails(joinTeamResponse)
            }
            else -> {
                (activity as? BaseActivity)?.clearFragmentBackStack()

                activity?.let {
                    NavigationHelper.showGoalDetails(
                        it,
                        joinTeamResponse?.personGameId?.toString() ?: "",
                        joinTeamResponse?.team?.teamUserId,
                        null
                    )
                }
            }
        }
    }



    /**
     * Called by JoinTeamResponseCollector once the confirmation dialog is dismissed.
     */
    fun onJoinResponse(response: JoinTeamResponse?) {
        handleJoinResponse(response)
    }


    // Asks for a device set-up first when one is required and no data source exists yet.
    private fun handleJoinResponse(joinTeamResponse: JoinTeamResponse?) {

        if (context != null) {
            // For example, isDataSourceExisted false with selectDevice true sends the user to
            // device set-up first; any other combination redirects at once.
            if (!ValueUtils.isTrue(joinTeamResponse?.isDataSourceExisted) && ValueUtils.isTrue(
                    joinTeamResponse?.selectDevice
                )
            ) {
                openDeviceSetUp(joinTeamResponse?.redirectTo, joinTeamResponse)
            } else {
                redirectAfterJoin()
            }
        }
    }

    private fun onNoOpClick(view: View) {

    }

    private fun onBackClick(view: View) {

        val fm = getFragmentManager()
        // Pops only when something is on the back stack; otherwise the tap does nothing.
        if (fm != null && fm.backStackEntryCount != 0) {
            fm.popBackStack()
        }
    }

    private fun onAcceptClick(view: View) {
        acceptInvitation()
    }

    private fun acceptInvitation() {
        // Both ids are copied into the view model before the accept request is triggered. The
        // outcome arrives through the flows collected in onViewCreated, not as a return value.
        teamInvitationAcceptViewModel.invitationId = invitationResponse?.invitationId?.toLong()
        teamInvitationAcceptViewModel.teamId = invitationResponse?.teamDetails?.teamId?.toLong()
        teamInvitationAcceptViewModel.acceptTeamInvitation()
    }

    private fun openDeviceSetUp(redirectTo: String?, joinTeamResponse: JoinTeamResponse?) {
        val intent = Intent(activity, DeviceSetUpActivity::class.java)
        // The title is wrapped in curly quotes with padding spaces.
        intent.putExtra("Title", " “${joinTeamResponse?.info?.title} ”")
        intent.putExtra("Description", joinTeamResponse?.info?.description)
        // PersonGameId is put in the intent only when present, and as a Long.
        joinTeamResponse?.personGameId?.let { intent.putExtra("PersonGameId", it.toLong()) }
        intent.putExtra("redirect", redirectTo)
        // Started from this fragment so that the result is delivered to its own onActivityResult.
        startActivityForResult(intent, deviceSetUpRequestCode)
    }

    fun openTeamDetails(joinTeamResponse: JoinTeamResponse?) {
        val fragment = TeamDetailsFragment()
        // Assumes the context is an AppCompatActivity. The details fragment is added on top of
        // fragmentContainer and recorded on the back stack under the name teamDetails.
        val fragManager = (context as AppCompatActivity).supportFragmentManager
        val transaction: FragmentTransaction = fragManager.beginTransaction()
        val bundle = Bundle()
        joinTeamResponse?.team?.teamId?.let { bundle.putLong("TeamId", it) }
        bundle.putInt("From", 3)
        transaction.add(R.id.fragmentContainer, fragment, "teamDetails")
        fragment.setArguments(bundle)
        transaction.addToBackStack("teamDetails")
        transaction.commit()

    }

    private fun bindViews() {


        binding?.header?.headerTitleText?.text = "Team Invitation"
        binding?.header?.backArrowImage?.setImageResource(R.drawable.ic_back_arrow)
        binding?.header?.headerLayout?.setOnClickListener { onNoOpClick(it) }
        binding?.header?.backArrowImage?.setOnClickListener { onBackClick(it) }


        // Without a photo value the placeholder drawable is shown instead of loading an image.
        if (invitationResponse?.teamDetails?.commonData?.photo != null) {
            binding?.teamImage?.loadImageOrInvisible(
                invitationResponse?.teamDetails?.commonData?.photo
            )
        } else {
            binding?.teamImage?.setImageResource(R.drawable.ic_team_placeholder)
        }

        binding?.teamNameText?.setTextOrHide(invitationResponse?.teamDetails?.commonData?.name)
        binding?.invitationMessageText?.setTextOrHide(invitationResponse?.invitationMessage)

        binding?.acceptButton?.setOnClickListener { onAcceptClick(it) }


    }


    /**
     * Gives the dialog the full-screen style.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from device set-up, cancel included, continues to the redirect.
        if (requestCode == deviceSetUpRequestCode) {
            redirectAfterJoin()
        } else if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            val goal = data?.getSerializableExtra("Goal") as GameDetails?

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a DashboardActivity that also implements GameScreenView, or these casts
        // throw.
        dashboardActivity = (context as DashboardActivity)
        dashBoardCommunicator = (context as GameScreenView)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTeamInvitationBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so its flows and the ids set in
        // acceptInvitation belong to this screen.
        teamInvitationAcceptViewModel = ViewModelProviders.of(this).get(JoinTeamViewModel::class.java)
        // The stored token is sent with a Bearer prefix.
        teamInvitationAcceptViewModel.authToken =
            "Bearer " + PreferenceUtils.getString(context, "token", "")
        // The invitation arrives as a JSON string argument. If parsing throws, the error is
        // printed and invitationResponse stays null, so the team image falls back to the
        // placeholder.
        responseJson = arguments?.getString("jointeamresponse")
        try {
            invitationResponse =
                Gson().fromJson(responseJson, TeamInvitationResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after parsing because bindViews reads invitationResponse.
        bindViews()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each flow is collected in its own coroutine, which runs only while the fragment is at
        // least started.
        lifecycleScope.launchWhenStarted {

            // Join results go to the collector that shows the confirmation dialog and then calls
            // onJoinResponse.
            teamInvitationAcceptViewModel.joinTeamLiveData.collect(JoinTeamResponseCollector(this@TeamInvitationFragment))

        }

        lifecycleScope.launchWhenStarted {
            teamInvitationAcceptViewModel.loading.collect(TeamInvitationLoadingStateCollector(this@TeamInvitationFragment))
        }

        lifecycleScope.launchWhenStarted {
            teamInvitationAcceptViewModel.errors.collect(TeamInvitationErrorCollector(this@TeamInvitationFragment))
        }

        lifecycleScope.launchWhenStarted {
            // Raw API responses are passed on for error handling.
            teamInvitationAcceptViewModel.responses.collect(InvitationResponseCollector(this@TeamInvitationFragment))
        }
    }


}
