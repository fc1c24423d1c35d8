/*
 * Shows the user's teams in a TeamsListView that is placed inside the binding's teamList
 * container, loads them through TeamViewModel2, and sends taps to team details, create-team or
 * join-team screens by replacing the host's fragment_container and adding to the back stack.
 * onAttach casts the host. onCreateView builds the view model with a bearer token, creates the
 * list view, wires its listeners and starts the first load. onViewCreated then collects the view
 * model's flows while the view is started, pushing teams into the list view and driving progress
 * and error display. EventBus events and the public reload methods all funnel into reloadTeamList.
 */
package com.talrevo.alvaren.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.ProgressOverlayDialog
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.models.teams.TeamCreateUpdate
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.viewmodels.TeamViewModel2
import com.talrevo.alvaren.views.TeamsListView
import app.binding.TeamListBinding
import app.callbacks.GameScreenView
import kotlinx.coroutines.flow.filterNotNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TeamListFragment : Fragment() {
    /**
     * Set in onAttach by casting the context, so the host must be a DashboardActivity or attaching
     * throws ClassCastException.
     */
    private lateinit var activity: DashboardActivity
    /**
     * The same host must also implement GameScreenView; onCreateView uses it to scroll the
     * dashboard to the top.
     */
    lateinit var dashBoardCommunicator: GameScreenView
    var teamListView: TeamsListView? = null
    /**
     * Latest non-null userTeams emission; onClickKnowMore indexes its teams list by the tapped
     * position.
     */
    var userTeamsListResponse: UserTeamsListResponse? = null
    private lateinit var teamUserListViewModel: TeamViewModel2
    lateinit var binding: TeamListBinding
    /**
     * Filled only when the arguments hold a string "TeamId" and the key isShowDeviceSource; the
     * default 1 applies if that key holds a non-Int value.
     */
    var showDeviceSource: Int? = null
    var createTeamResponse: CreateTeamResponse? = null
    /**
     * Created in onViewCreated and shown or dismissed by the userTeamsLoading flow.
     */
    private var loadingDialog: ProgressOverlayDialog? = null

    /**
     * Only the close, create and join buttons dismiss this dialog, because it is made
     * non-cancelable, so back presses and outside taps are ignored.
     */
    private fun showOptionsDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(AppResources.LayoutIds.dialog_team_options)
        val ivClose: ImageView = dialog.findViewById(AppResources.ViewIds.iv_close)
        val btnJoinTeam: Button = dialog.findViewById(AppResources.ViewIds.btn_join_team)
        val btnCreateTeam: Button = dialog.findViewById(AppResources.ViewIds.btn_create_team)

        dialog.setCancelable(false)
        dialog.show()
        // Full width with a transparent background and bottom gravity, so the layout's own shape
        // slides up from the bottom edge.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = AppResources.Style.bottom_dialog_animation
        dialog.window?.setGravity(Gravity.BOTTOM)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        btnCreateTeam.setOnClickListener {
            dialog.dismiss()
            openCreateTeamFragment()
        }

        btnJoinTeam.setOnClickListener {
            dialog.dismiss()
            openJoinTeamFragment()
        }
    }

    /**
     * Passes the team id as a Long under "TeamId" and From = 0; the arguments are set before
     * commit, so the details fragment has them when it is created.
     */
    private fun openTeamDetails (teamId: Long) {
        if (context != null) {
            val fragment = TeamDetailsFragment()
            val mgr = (context as AppCompatActivity).supportFragmentManager
            val ft = mgr.beginTransaction()
            val bundle = Bundle()
            bundle.putLong("TeamId", teamId)
            bundle.putInt("From",0)
            ft.replace(AppResources.ViewIds.fragment_container, fragment, "teamDetails")
            fragment.arguments = bundle
            ft.addToBackStack("teamDetails")
            ft.commit()
        }
    }

    /**
     * The same teamListView is detached and re-added, so it stays the only child; a view that
     * still has a parent cannot be added again. The fetch result arrives later through the
     * userTeams flow.
     */
    private fun reloadTeamList() {
        binding.teamList.removeAllViews()
        binding.teamList.addView(teamListView)
        teamUserListViewModel.loadUserTeams()
    }   // reloadTeamList

    /**
     * Reloads only when the "teamsListRefresh" preference is true, and this method never clears
     * it; if called before onCreateView, the uninitialized binding throws and the exception is
     * printed and swallowed.
     */
    fun reloadIfTeamsChanged() {
        try {
            if (PreferenceUtils.getBoolean(getActivity(), "teamsListRefresh", false)) {
                reloadTeamList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }   // reloadIfTeamsChanged

    /**
     * Same as reloadIfTeamsChanged, but gated by AppUtils.shouldFetchTeams.
     */
    fun reloadIfOnline() {
        try {
            if (AppUtils.shouldFetchTeams(getActivity())) {
                reloadTeamList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }   // reloadIfOnline

    /**
     * Needs an attached context, since it is cast without a null check; the new fragment gets
     * isNewTeam and teamDetailShow both true.
     */
    fun openCreateTeamFragment() {
        val mgr = (context as AppCompatActivity).supportFragmentManager
        val ft = mgr.beginTransaction()

        val createTeamFragment = CreateTeamFragment(false)
        val bundle = Bundle()
        ft.replace(AppResources.ViewIds.fragment_container, createTeamFragment, "createTeamFragment")
        bundle.putBoolean("isNewTeam", true)
        bundle.putBoolean("teamDetailShow", true);
        createTeamFragment.arguments = bundle
        ft.addToBackStack("createTeamFragment")
        ft.commit()
    }

    /**
     * Uses "JoinTeamListFragment" as both the tag and the back-stack name, so back returns to this
     * list.
     */
    fun openJoinTeamFragment() {
        val mgr = (context as AppCompatActivity).supportFragmentManager
        val ft = mgr.beginTransaction()

        val joinTeamFragment = JoinTeamFragment()
        val bundle = Bundle()
        ft.replace(AppResources.ViewIds.fragment_container, joinTeamFragment, "JoinTeamListFragment")
        bundle.putBoolean("isNewTeam", true)
        joinTeamFragment.arguments = bundle
        ft.addToBackStack("JoinTeamListFragment")
        ft.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as DashboardActivity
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

        // Sets pan mode on the host window so the keyboard shifts the screen instead of resizing
        // it; nothing here restores the previous mode.
        getActivity()?.getWindow()
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = TeamListBinding.inflateWithParent(inflater, container, false)
        // Scoped to this fragment, so the view model outlives a view rebuilt after returning from
        // the back stack. With no stored token the header becomes just "Bearer ".
        teamUserListViewModel = ViewModelProviders.of(this)[TeamViewModel2::class.java]
        teamUserListViewModel.authToken = "Bearer ".plus(
            PreferenceUtils.getString(context, "token", "")
        )

        dashBoardCommunicator.scrollToTop()

        // Null when there is no context, in which case every listener setup below is skipped
        // through the safe calls.
        teamListView = context?.let { TeamsListView(it) }

        arguments?.let {
            if (it.getString("TeamId") != null) {
                if (it.containsKey("isShowDeviceSource")) {
                    showDeviceSource = it.getInt("isShowDeviceSource", 1)
                }
            }
        }

        teamListView?.setOnRefreshListener {
            reloadTeamList()
        }

        // Runs each time the view is created, including on return from the back stack, because
        // replace destroys this fragment's view.
        reloadTeamList()

        teamListView?.setOnJoinClickListener {
            showOptionsDialog()
        }

        teamListView?.setOnTopClickListener {
            openCreateTeamFragment()
        }

        teamListView?.setOnInviteClickListener {
            openJoinTeamFragment()
        }

        teamListView?.from = 0
        // The callback receives a list position; for example, tapping the second card gives 1, so
        // teams[1].teamId is converted to Long and its details are opened.
        teamListView?.onClickKnowMore = {
            Log.e("SEL_TM_DBG", "onCreateView: 1")
            userTeamsListResponse?.let { list ->
                list.teams?.get(it)?.teamId?.let { teamId ->
                    openTeamDetails(teamId.toLong())
                }
            }
        }
        return binding.root
    }

    /**
     * Unregistering only here, not in onStop, means TeamCreateUpdate events still trigger reloads
     * while the fragment is stopped but alive.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()

        // The isRegistered guard is needed because onStart runs on every restart, and EventBus
        // throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onTeamCreateOrUpdate(data: TeamCreateUpdate) {
        // Any posted TeamCreateUpdate triggers a full reload, whatever its contents.
        reloadTeamList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingDialog = ProgressOverlayDialog(requireContext(), false)
        // Each collector is suspended below STARTED and cancelled when the view is destroyed, so
        // no emission touches a dead view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Records the fetch time and then hands the response to the list view, which renders
            // it.
            teamUserListViewModel.userTeams.filterNotNull().collect { it ->
                PreferenceUtils.saveLong(context, "teamsLastFetchTime", System.currentTimeMillis());
                userTeamsListResponse = it
                teamListView?.userTeamListResponse = userTeamsListResponse
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teamUserListViewModel.teamDetail.filterNotNull().collect {
                createTeamResponse = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The safe cast makes this a no-op when the host is not a BaseActivity.
            teamUserListViewModel.loading.collect {
                (this@TeamListFragment.context as? BaseActivity)?.showProgress(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null messages are skipped, so only real errors reach the network-error display.
            teamUserListViewModel.errors.collect { message ->
                message?.let { AppUtils.showNetworkError(requireContext(), it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            teamUserListViewModel.responses.collect { response ->
                response?.let { AppUtils.handleApiError(requireContext(), it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This flow drives the fragment's own overlay, separate from the host progress that
            // the loading flow controls.
            teamUserListViewModel.userTeamsLoading.collect {
                if (it) {
                    loadingDialog?.show()
                } else {
                    loadingDialog?.dismiss()
                }
            }
        }
    }
}
