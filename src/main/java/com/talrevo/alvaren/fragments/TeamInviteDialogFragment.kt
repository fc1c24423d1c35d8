/*
 * Accepts a team invitation as soon as the dialog's view is built, using the team and invitation
 * ids from the fragment arguments and a bearer token read from preferences. A JoinTeamViewModel
 * sends the request, and coroutines started in onViewCreated collect its join, loading, error and
 * response flows. A successful join shows a confirmation message. Closing that message either
 * opens device set-up for a result or navigates by the response's redirectTo value and dismisses.
 * Errors and API responses show a message and dismiss the dialog.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.DeviceSetUpActivity
import com.talrevo.alvaren.dialogues.MessageDialog2
import com.talrevo.alvaren.fragments.dashboard.PendingActionEvent
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.JoinTeamResponse
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.NavigationHelper
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.viewmodels.JoinTeamViewModel
import app.binding.SingleRootBinding
import app.callbacks.GameScreenView
import org.greenrobot.eventbus.EventBus

class TeamInviteDialogFragment : DialogFragment() {

    /**
     * Assigned in onAttach from the same host context as dashboardActivity.
     */
    lateinit var dashBoardCommunicator: GameScreenView

    private lateinit var teamInvitationAcceptViewModel: JoinTeamViewModel
    private lateinit var dashboardActivity: DashboardActivity


    /**
     * Read from the "teamid" argument; may stay null, and fetchInvitation then passes null to the
     * view model.
     */
    private var teamId:String?=null
    // Request code used when opening the device set-up screen
    private val requestCode =5

    /**
     * Must hold a numeric string: fetchInvitation applies !! and toLong, so a missing argument
     * throws NullPointerException and a non-numeric one throws NumberFormatException.
     */
    private var invitationId: String? = null

    var binding : SingleRootBinding? = null

    /**
     * DialogFragment applies this style when it builds its dialog.
     */
    override fun getTheme(): Int {
        return AppResources.Style.DialogTheme
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from device set-up, including a cancel, still leads to navigation and
        // dismissal.
        if (requestCode == this.requestCode) {
            navigateByRedirect()
            dismiss()
        } else if (requestCode == 52) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val responseGoal = data?.getSerializableExtra("Goal") as GameDetails?
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host is a DashboardActivity that also
        // implements GameScreenView.
        dashboardActivity = context as DashboardActivity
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
        binding = SingleRootBinding.inflateInto(inflater, container, false)
        // The transparent window background lets the inflated layout draw its own shape without
        // the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Scoped to this fragment, so the same view model instance and its flows survive view
        // recreation.
        teamInvitationAcceptViewModel = ViewModelProviders.of(this).get(JoinTeamViewModel::class.java)
        teamInvitationAcceptViewModel.authToken = (
            "Bearer " + PreferenceUtils.getString(
                context,
                "token",
                ""
            )
        )

        teamId= arguments?.getString("teamid")
        invitationId = arguments?.getString("invitationId")
        // Runs on every onCreateView, so recreating the view sends the accept request again.
        fetchInvitation()


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the fragment is below STARTED, so no dialog
        // is shown or navigation started while stopped.
        lifecycleScope.launchWhenStarted {
            teamInvitationAcceptViewModel.joinTeamLiveData.collect {
                // The flag is written on every emission, including null ones; only a non-null
                // response posts the event and shows the message.
                PreferenceUtils.putBoolean(context, "teamInvitationResponse", true)
                it?.let { response ->
                    EventBus.getDefault().post(PendingActionEvent(true))
                    MessageDialog2(
                        requireContext(),
                        "Joined!",
                        response.team?.listData?.label1,
                        "You're now a member of",
                        "Done",
                        0
                    ).apply {
                        show()
                        // Closing the confirmation message, not the join itself, drives the next
                        // step through onJoinTeamResponse.
                        setOnDismissListener {
                            onJoinTeamResponse(response)
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            teamInvitationAcceptViewModel.loading.collect {
                (context as? BaseActivity)?.showProgress(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            // Every emission dismisses the dialog, even a null one that shows no error.
            teamInvitationAcceptViewModel.errors.collect {
                it?.let { AppUtils.showNetworkError(requireContext(), it) }
                dismiss()
            }
        }
        lifecycleScope.launchWhenStarted {
            // As with errors, any emission ends the dialog after an optional API error message.
            teamInvitationAcceptViewModel.responses.collect {
                it?.let {
                    AppUtils.handleApiError(requireContext(), it)
                }
                dismiss()
            }
        }
    }


    private fun navigateByRedirect() {

        // Both callers reach this only after a non-null join response was emitted, which the !!
        // relies on.
        val joinTeamResponse = teamInvitationAcceptViewModel.joinTeamLiveData.value!!

        println("this is sdfsdf ${joinTeamResponse.redirectTo}")

        if (context != null) {
            // Each branch clears the fragment back stack before navigating. For example,
            // "TeamDetail" adds TeamDetailsFragment, while null or any unmatched value opens goal
            // details with no option.
            when (joinTeamResponse.redirectTo) {
                "InviteTeamMember" -> {
                    (activity as? BaseActivity)?.clearFragmentBackStack()
                    (activity)?.let {
                        NavigationHelper.showTeamDetails(
                            it,
                            (joinTeamResponse.team?.teamId?.toString()?:""),
                            joinTeamResponse.team?.teamUserId?.toString()?:"",
                            from = 1,
                            direct = 1
                        )
                    }

                }

                "Leaderboard" -> {
                    (activity as? BaseActivity)?.clearFragmentBackStack()
                    (activity)?.let { activity ->
                        NavigationHelper.showChallengeLeaderboard(
                            activity,
                            joinTeamResponse.challengeId.toString(),
                            null
                        )
                    }
                }

                "SelectCharity" -> {
                    // Only this branch catches exceptions; on failure the trace is printed and no
                    // navigation happens.
                    try {
                        (activity as? BaseActivity)?.clearFragmentBackStack()
                        (activity)?.let { activity ->
                            NavigationHelper.showGoalDetails(
                                activity,
                                joinTeamResponse.personGameId?.toString()?:"",
                                joinTeamResponse.team?.teamUserId,
                                GoalDetailsOption.CHARITIES
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                "TeamMemberListing", "TeamDetail" -> {
                    (activity as? BaseActivity)?.clearFragmentBackStack()
                    openTeamDetails(joinTeamResponse)
                }

                else -> {
                    (activity as? BaseActivity)?.clearFragmentBackStack()
                    (activity)?.let { activity->
                        NavigationHelper.showGoalDetails(
                            activity,
                            joinTeamResponse.personGameId?.toString()?:"",
                            joinTeamResponse.team?.teamUserId,
                            null
                        )
                    }
                }
            }
        }
    }

    private fun onJoinTeamResponse(joinTeamResponse: JoinTeamResponse?) {
        // A detached fragment skips both device set-up and navigation.
        if (context != null) {
            // Example: isDataSourceExisted not true and selectDevice true leads to device set-up;
            // every other combination navigates at once and dismisses.
            if (!ValueUtils.isTrue(joinTeamResponse?.isDataSourceExisted) && ValueUtils.isTrue(
                    joinTeamResponse?.selectDevice
                )
            ) {
                // The dialog stays until the set-up screen's result comes back to
                // onActivityResult, which a dismissed fragment would not receive.
                openDeviceSetUp(joinTeamResponse?.redirectTo, joinTeamResponse)
            } else {
                navigateByRedirect()
                dismiss()
            }
        }
    }

    private fun fetchInvitation() {
        // The ids are set on the view model before the accept call, which reads them.
        teamInvitationAcceptViewModel.invitationId = invitationId!!.toLong()
        teamInvitationAcceptViewModel.teamId = teamId?.toLong()
        teamInvitationAcceptViewModel.acceptTeamInvitation()
    }

    private fun openDeviceSetUp(redirectTo: String?, joinTeamResponse: JoinTeamResponse?) {
        val intent = Intent(activity, DeviceSetUpActivity::class.java)
        // Wraps the title in curly quotes, each preceded by a space; string concatenation turns a
        // null title into the text null.
        intent.putExtra("Title", " \u201c" + joinTeamResponse?.info?.title + " \u201d")
        intent.putExtra("Description", joinTeamResponse?.info?.description)
        // The PersonGameId extra is added only when personGameId is non-null.
        joinTeamResponse?.personGameId?.let {
            intent.putExtra("PersonGameId", it.toLong())
        }
        intent.putExtra("redirect", redirectTo)
        // Started from the fragment, so the result returns to this fragment's onActivityResult
        // with the same request code.
        startActivityForResult(intent, requestCode)
    }

    /**
     * Adds TeamDetailsFragment on top of the container rather than replacing it, with TeamId
     * omitted when the team id is null and From fixed at 3.
     */
    fun openTeamDetails(joinTeamResponse: JoinTeamResponse?) {
        val fragment: Fragment = TeamDetailsFragment()
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val bundle = Bundle()
        joinTeamResponse?.team?.teamId?.let {
            bundle.putLong("TeamId", it.toLong())
        }
        bundle.putInt("From", 3)
        transaction.add(AppResources.ViewIds.FragmentContainer, fragment, "teamDetails")
        // Arguments are set before commit, which runs asynchronously, so the fragment has them
        // when it is created.
        fragment.arguments = bundle
        transaction.addToBackStack("teamDetails")
        transaction.commit()
    }

}
