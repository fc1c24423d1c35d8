/*
 * Shows the user's teams in a dialog and turns a tapped team into a goal save request, a search
 * screen or the add-goal screen, depending on the fromChallengeList and GameId arguments.
 * onCreateView sets up the view model and asks it for teams. onViewCreated starts five collectors
 * that feed team lists, goal details, loading state, errors and raw responses back into this
 * fragment's fields and methods. A saved goal reaches GoalDetailCollector, which shows a dialog
 * and then calls handleRedirect; that method either opens device set-up under request code 3 or
 * navigates by redirectTo. onActivityResult resumes navigation after set-up.
 */
package com.talrevo.alvaren.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeamListBinding3
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.activities.DeviceSetUpActivity
import com.talrevo.alvaren.activities.SearchActivity
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsOption
import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.CreateTeamResponse
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.recyclerAdapters.TeamsAdapter
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.NavigationHelper
import com.talrevo.alvaren.utils.getPreferenceBoolean
import com.talrevo.alvaren.utils.getPreferenceString
import com.talrevo.alvaren.utils.isTruthy
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.viewmodels.TeamViewModel2
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.filterNotNull

/**
 * Callers pass the challenge context in arguments: fromChallengeList, GameId, Definition,
 * ChallengeId, the CanEdit* flags and dates are copied into save payloads or forwarded to the next
 * fragment.
 */
open class TeamSelectionDialogFragment : DialogFragment() {
    lateinit var binding: TeamListBinding3
    /**
     * Request code for DeviceSetUpActivity; onActivityResult compares against it to continue with
     * navigateToRedirect.
     */
    private val requestCode = 3

    private lateinit var dashboardActivity: DashboardActivity
    var createTeamResponse: CreateTeamResponse? = null
    /**
     * Built in setupTeamsList; it receives the adapter position of a tapped team, which
     * onTeamSelected uses as an index into userTeamsListResponse.teams.
     */
    var itemClickListener: ((Int) -> Unit)? = null
    private lateinit var teamUserListViewModel: TeamViewModel2
    var teamsAdapter: TeamsAdapter? = null
    /**
     * Latest team list, written by TeamsFlowCollector; onTeamSelected reads team ids from it by
     * position.
     */
    var userTeamsListResponse: UserTeamsListResponse? = null
    /**
     * Written by GoalDetailCollector before handleRedirect runs; handleRedirect, launchDeviceSetUp
     * and navigateToRedirect all read their data from this field.
     */
    var goalDetailResponse: GoalDetailResponse? = null
    lateinit var dashBoardCommunicator: GameScreenView
    /**
     * "0" sends a tapped team to the search screen and "1" to the save or add-goal path; any other
     * value makes a tap do nothing.
     */
    var fromChallengeList = "0"

    override fun getTheme(): Int {
        return AppResources.Style.dialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host activity is a DashboardActivity that
        // also implements GameScreenView.
        dashboardActivity = context as DashboardActivity
        dashBoardCommunicator = context as GameScreenView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "0" when there are no arguments or the key is absent; a stored null also
        // yields "0" through the getString default.
        fromChallengeList = if (arguments != null && requireArguments().containsKey("fromChallengeList")) {
            requireArguments().getString("fromChallengeList", "0").toString()
        } else {
            "0"
        }
        Log.i("kjshkshdk",fromChallengeList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Pans the window instead of resizing it when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = TeamListBinding3.inflateWithParent(inflater, container, false)

        // Scoped to this fragment, so the view model and its flows outlive configuration changes
        // of this fragment.
        teamUserListViewModel = ViewModelProviders.of(this).get(TeamViewModel2::class.java)
        // Read from preferences once per view creation; a token saved later is only used after the
        // view is created again.
        teamUserListViewModel.authToken = "Bearer ${getPreferenceString(context, "token", "")}"

        binding.consHeader.setOnClickListener(::onHeaderClick)
        binding.swipeTeamlist.setOnRefreshListener(::onRefreshTeams)

        // Starts the first fetch; the list arrives through the userTeams collector started in
        // onViewCreated.
        reloadTeams()


        // All three buttons call openCreateTeamFragment, which also dismisses this dialog.
        binding.btnCreatejoin.setOnClickListener(::onClickCreate)
        binding.btnCreateTeamNew.setOnClickListener(::onClickAdd)
        binding.btnCreateAdminteam.setOnClickListener(::onClickJoin)

        return binding.root
    }

    /**
     * Starts DeviceSetUpActivity only when no data source exists and device selection is allowed;
     * otherwise it does nothing. The title is wrapped in curly quotes with a space before each, so
     * a title of Walk is sent as " “Walk ”", and a null title is written as the text null.
     */
    private fun launchDeviceSetUp(redirect: String?){
        if(!goalDetailResponse?.IsDataSourceExisted.isTruthy()){ // if not device connected
            if(goalDetailResponse?.selectDevice.isTruthy()){ // if select device is allowed
                val miintent = Intent(activity, DeviceSetUpActivity::class.java)
                val goalTitle = goalDetailResponse?.game?.detaildata?.tab1?.gameSetting?.title
                miintent.putExtra("Title", " \u201C"+goalTitle+" \u201D")
                val description = goalDetailResponse?.game?.detaildata?.tab1?.gameSetting?.goal
                miintent.putExtra("Description", description)
                // PersonGameId is put only when present, so the activity finds no extra instead of
                // a null one.
                goalDetailResponse?.game?.personGameId?.let { miintent.putExtra("PersonGameId", it) }
                miintent.putExtra("redirect", redirect) // redirect accordingly
                startActivityForResult(miintent, requestCode)
            }
        }
    }

    /**
     * Single refetch entry point, used by the first load, swipe refresh, reloadIfFlagged and
     * reloadIfOnline.
     */
    private fun reloadTeams() {
        teamUserListViewModel.loadUserTeams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using launchWhenStarted to only collect when the fragment is started

        lifecycleScope.launchWhenStarted {
            // TeamsFlowSource drops null team lists before TeamsFlowCollector stores and shows
            // them.
            TeamsFlowSource(teamUserListViewModel.userTeams)
                .collect(TeamsFlowCollector(this@TeamSelectionDialogFragment))
        }

        lifecycleScope.launchWhenStarted {
            // Null values are dropped, so only an actual goal detail triggers the confirmation
            // dialog.
            teamUserListViewModel.goalDetail.filterNotNull().collect(GoalDetailCollector(this@TeamSelectionDialogFragment))
        }

        lifecycleScope.launchWhenStarted {
            teamUserListViewModel.loading.collect(TeamSelectionLoadingStateCollector(this@TeamSelectionDialogFragment))
        }

        lifecycleScope.launchWhenStarted {
            teamUserListViewModel.errors.collect(TeamSelectionErrorCollector(this@TeamSelectionDialogFragment))
        }

        lifecycleScope.launchWhenStarted {
            // Raw responses go to ResponseErrorCollector, which passes non-null ones to
            // AppUtils.handleApiError.
            teamUserListViewModel.responses.collect(ResponseErrorCollector(this@TeamSelectionDialogFragment))
        }


        // Nothing is sent when the fragment was created without arguments. A TeamId
        // argument means a team is already known, so the join request is sent at once without
        // waiting for a tap.
        if (arguments?.containsKey("TeamId") == true) {
            val jsonObjects = JsonObject()
            jsonObjects.addProperty("CanEditCharity", arguments?.getString("CanEditCharity"))
            // A TeamId argument requires a Definition argument too; the non-null cast throws if it
            // is missing.
            val definitionarg = arguments?.getSerializable("Definition") as Definition
            jsonObjects.addProperty("Title", definitionarg.title)

            jsonObjects.addProperty("GameId", arguments?.getInt("GameId"))
            // ChallengeId arrives as a string and is sent as a number: "42" becomes 42, a missing
            // value becomes JSON null, and non-numeric text throws NumberFormatException.
            jsonObjects.addProperty("ChallengeId", arguments?.getString("ChallengeId")?.toLong())
            jsonObjects.addProperty("CanEdit", arguments?.getString("CanEdit"))
            // ChallengeFullDynamicLink comes from saved preferences with "0" as default, while
            // DynamicLink comes from the DynamicLinkId argument.
            jsonObjects.addProperty("ChallengeFullDynamicLink", getPreferenceString(context, "DynamicLink", "0"))
            jsonObjects.addProperty("DynamicLink", arguments?.getString("DynamicLinkId"))
            val jsonObjects2 = JsonObject()
            // The definition id is nested, giving a payload shaped like {"Setting":{"Id":…}}.
            jsonObjects2.addProperty("Id", definitionarg.id)
            jsonObjects.add("Setting", jsonObjects2)
            jsonObjects.addProperty("CanEditFrequency", arguments?.getString("CanEditFrequency"))
            // Here the team is the preset TeamId argument; onTeamSelected builds the same payload
            // with the tapped team's id.
            jsonObjects.addProperty("TeamUserId", requireArguments().getLong("TeamId"))
            // Both save paths reset this application-wide flag to false just before submitting.
            AlvaRenApp.goalResponseHandled = false
            submitJoinRequest(jsonObjects)
        }
    }


    /**
     * The position must be valid for userTeamsListResponse.teams, since the same list backs the
     * adapter built in setupTeamsList.
     */
    private fun onTeamSelected(position: Int) {
        Log.e("SEL_TM_DBG", "onCreateView: 3")
        when (fromChallengeList) {
            "0" -> {
                startSearchActivity(userTeamsListResponse?.teams?.get(position)?.teamUserId?.toString())
            }
            "1" -> {
                // getInt returns 0 for a missing key, and the whole expression is null when there
                // are no arguments.
                val gameId: Int? = arguments?.getInt("GameId")

                // Only the total well-being game saves immediately with the tapped team; other
                // games open the add-goal screen for that team instead.
                if(gameId == GoalType.TOTAL_WELL_BEING.id){
                    val jsonObjects = JsonObject()
                    jsonObjects.addProperty("CanEditCharity", arguments?.getString("CanEditCharity"))
                    val definitionarg = arguments?.getSerializable("Definition") as Definition

                    jsonObjects.addProperty("Title", definitionarg.title)

                    jsonObjects.addProperty("GameId", arguments?.getInt("GameId"))
                    jsonObjects.addProperty("ChallengeId", arguments?.getString("ChallengeId")?.toLong())
                    jsonObjects.addProperty("CanEdit", arguments?.getString("CanEdit"))
                    jsonObjects.addProperty("ChallengeFullDynamicLink", getPreferenceString(context, "DynamicLink", "0"))
                    jsonObjects.addProperty("DynamicLink", arguments?.getString("DynamicLinkId"))
                    val jsonObjects2 = JsonObject()
                    jsonObjects2.addProperty("Id", definitionarg.id)
                    jsonObjects.add("Setting", jsonObjects2)
                    jsonObjects.addProperty("CanEditFrequency", arguments?.getString("CanEditFrequency"))
                    // The only field that differs from the TeamId payload in onViewCreated: the
                    // tapped team's teamUserId.
                    jsonObjects.addProperty("TeamUserId", userTeamsListResponse?.teams?.get(position)?.teamUserId)
                    AlvaRenApp.goalResponseHandled = false
                    submitJoinRequest(jsonObjects)
                }else{
                    // A missing team id is passed as 0. The dialog is dismissed after the add-goal
                    // transaction is committed.
                    showAddGoalFragment(userTeamsListResponse?.teams?.get(position)?.teamUserId ?: 0L)
                    dismiss()
                }

            }
        }

    }

    /**
     * A null teamUserId is sent as 0L. Request code 52 is not matched in onActivityResult, so
     * coming back from search starts no navigation.
     */
    private fun startSearchActivity(teamUserId: String?) {
        val bundle = Intent(activity, SearchActivity::class.java)
        bundle.putExtra("FromGoalsList", 1)
        bundle.putExtra("FromTeam", 1)
        bundle.putExtra("TeamUserId", (teamUserId ?: "0").toLong())
        startActivityForResult(bundle, 52)
    }

    private fun onHeaderClick(view: View) {
        // Consumes header taps without further action.
    }

    private fun onRefreshTeams() {
        reloadTeams()
        // The refresh spinner is stopped right after the request is started, not when the new list
        // arrives.
        binding.swipeTeamlist.isRefreshing = false
    }

    private fun onClickCreate(view: View) {
        openCreateTeamFragment()
    }

    private fun onClickAdd(view: View) {
        openCreateTeamFragment()
    }

    private fun onClickJoin(view: View) {
        openCreateTeamFragment()
    }


    /**
     * Acts on goalDetailResponse.redirectTo. GoalDetail, InviteTeamMember and Leaderboard each
     * start DashboardActivity with extras that pick a screen. SelectCharity dismisses this dialog
     * and opens goal details on the charities option. Any other value, or no response at all, does
     * nothing. The checks are separate ifs, but a single value can match only one.
     */
    private fun navigateToRedirect() {
        if (goalDetailResponse?.redirectTo == "GoalDetail") {
            val tempintent1 = Intent(context, DashboardActivity::class.java)
            tempintent1.putExtra(
                "GoalDetailsNewFragment",
                1
            )
            tempintent1.putExtra("from", 0)
            goalDetailResponse?.game?.personGameId?.let {
                tempintent1.putExtra(
                    "PersonGameId",
                    it
                )
            }
            // Converted with toLong so the extra is a Long, like the TeamUserId values put in
            // startSearchActivity and showAddGoalFragment.
            goalDetailResponse?.game?.teamUserId?.let {
                tempintent1.putExtra(
                    "TeamUserId",
                    it.toLong()
                )
            }
            startActivity(tempintent1)
        }
        if (goalDetailResponse?.redirectTo == "InviteTeamMember") {
            val goToTeamDetailsIntent = Intent(activity, DashboardActivity::class.java)
            goToTeamDetailsIntent.putExtra("teamDetails", 1)
            goToTeamDetailsIntent.putExtra("from", 1)
            goToTeamDetailsIntent.putExtra("FromRedirect", 1)
            goToTeamDetailsIntent.putExtra("TeamId", goalDetailResponse?.game?.listData?.team?.teamId)
            goToTeamDetailsIntent.putExtra("TeamUserId", goalDetailResponse?.game?.listData?.team?.teamUserId)
            startActivity(goToTeamDetailsIntent)
            // Only this branch finishes the host activity after starting the new one.
            activity?.finish()

        }
        if (goalDetailResponse?.redirectTo == "Leaderboard") {
            val leaderboardIntent = Intent(activity, DashboardActivity::class.java)
            leaderboardIntent.putExtra(
                "challengeLeaderboardFragment",
                1
            )
            leaderboardIntent.putExtra(
                "ChallengeId",
                goalDetailResponse?.game?.detaildata?.challengeId.toString()
            )
            leaderboardIntent.putExtra(
                "Name",
                goalDetailResponse?.game?.detaildata?.tab1?.gameActivity?.title
            )
            startActivity(leaderboardIntent)
        }
        if (goalDetailResponse?.redirectTo == "SelectCharity") {
            try {
                // The dialog is dismissed before navigating; an exception from either step is only
                // printed.
                dismiss()
                getActivity()?.let {
                    NavigationHelper.showGoalDetails(
                        it,
                        goalDetailResponse?.game?.personGameId,
                        goalDetailResponse?.game?.teamUserId,
                        GoalDetailsOption.CHARITIES
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Called from GoalDetailCollector once the confirmation dialog closes, and skipped when the
     * fragment has no context. Device set-up is offered only when no data source exists and
     * selection is allowed; in every other case navigation happens at once.
     */
    internal fun handleRedirect(){
        if(context != null){
            if(!goalDetailResponse?.IsDataSourceExisted.isTruthy()){ // if not device connected
                if(goalDetailResponse?.selectDevice.isTruthy()){ // if select device is allowed
                    launchDeviceSetUp(goalDetailResponse?.redirectTo)
                }else{ // if select device is not allowed
                    navigateToRedirect()
                }
            }else{
                navigateToRedirect()
            }
        }
    }

    /**
     * Forwards the challenge arguments and the chosen TeamUserId to a new AddNewGoalFragment. The
     * fragment is added without a container view and put on the back stack as addnewgoal. If
     * fragmentManager is null, the safe calls skip the transaction.
     */
    private fun showAddGoalFragment(teamUserId: Long?) {
        try {
            val ft = fragmentManager?.beginTransaction()

            val addNewGoalFragment = AddNewGoalFragment()
            val bundle = Bundle()

            bundle.putLong("TeamUserId", teamUserId ?: 0L)
            val isEdit = arguments?.getString("CanEdit")
            val isEdit2 = arguments?.getString("CanEdit")
            val isEdit3 = arguments?.getString("IsTeamChallenge")

            Log.e(
                "TAG",
                "steps_debug: " + "after click join now *** > "  + isEdit + " " + isEdit2 + " " + isEdit3 + " " + arguments?.getString("IsTeamGoalAverage")
            )

            // Copied only when arguments exist; getInt gives 0 if GameId is missing.
            arguments?.let { bundle.putInt("GameId", it.getInt("GameId")) }
            bundle.putBoolean("isEdit", false)
            bundle.putSerializable("Definition", arguments?.getSerializable("Definition"))
            bundle.putString("Gamemessage", arguments?.getString("Gamemessage"))
            bundle.putString("fromChallengeList", fromChallengeList)
            bundle.putString("CanEdit", arguments?.getString("CanEdit"))
            bundle.putString("CanEditCharity", arguments?.getString("CanEditCharity"))
            // The stored value must be an AchieveByOneActivity; any other type makes the cast
            // throw, and the catch below leaves the add-goal screen unopened.
            if (arguments?.containsKey("AchieveByOneActivity") == true) {
                val teamAchieveByoneActivity = arguments?.getSerializable("AchieveByOneActivity")
                bundle.putSerializable(
                    "AchieveByOneActivity",
                    teamAchieveByoneActivity as AchieveByOneActivity
                )
            }
            bundle.putString("CanEditFrequency", arguments?.getString("CanEditFrequency"))
            bundle.putString("IsTeamChallenge", arguments?.getString("IsTeamChallenge"))
            bundle.putString("IsTeamGoalAverage", arguments?.getString("IsTeamGoalAverage"))
            bundle.putString("StartDate", arguments?.getString("StartDate"))
            bundle.putString("EndDate", arguments?.getString("EndDate"))
            bundle.putString("DynamicLinkId", arguments?.getString("DynamicLinkId"))
            bundle.putString("ChallengeId", arguments?.getString("ChallengeId"))
            bundle.putString("DynamicLinkId", arguments?.getString("DynamicLinkId"))

            addNewGoalFragment.arguments = bundle
            ft?.add(addNewGoalFragment, "addnewgoal")
            ft?.addToBackStack("addnewgoal")
            ft?.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null response hides the main container. Since null?.size is not 0, a null response or null
     * teams still takes the list branch, where setupTeamsList gets a null list. Only an empty list
     * shows the no-team panel. Titles are set again on every call.
     */
    fun showTeams(userTeamListResponse: UserTeamsListResponse?) {
        if (userTeamListResponse == null) {
            binding.consMain.visibility = View.GONE
        } else {
            binding.consMain.visibility = View.VISIBLE
        }
        binding.tvTeams.setTextOrInvisibleWithDefaults(
            resources.getString(AppResources.StringIds.teamsTitle)
        )
        binding.btnCreatejoin.setTextOrInvisibleWithDefaults(
            resources.getString(AppResources.StringIds.createJoinTeam)
        )

        if (userTeamListResponse?.teams?.size == 0) {
            binding.rcvTeams.visibility = View.GONE
            binding.consCantfindlayout.visibility = View.GONE
            binding.consNoteamadmin.visibility = View.VISIBLE
        } else {
            binding.consNoteamadmin.visibility = View.GONE
            binding.consCantfindlayout.visibility = View.VISIBLE
            binding.rcvTeams.visibility = View.VISIBLE
            setupTeamsList(userTeamListResponse)
        }


    }

    fun setupTeamsList(userTeamListResponse: UserTeamsListResponse?) {
        // Points taps at onTeamSelected. Every call builds a new adapter and layout manager, so
        // each refresh rebuilds the list from userTeamListResponse.
        itemClickListener = { position -> onTeamSelected(position) }

        teamsAdapter = TeamsAdapter(
            userTeamListResponse?.teams,
            context,
            itemClickListener,
            1
        )

        val linearLayoutManager1 = LinearLayoutManager(context)
        binding.rcvTeams.layoutManager = linearLayoutManager1
        linearLayoutManager1.orientation = RecyclerView.VERTICAL
        binding.rcvTeams.itemAnimator = DefaultItemAnimator()
        binding.rcvTeams.adapter = teamsAdapter
    }

    /**
     * Reloads only while the teamsListRefresh preference is true; this method never clears the
     * flag. Exceptions are printed and ignored.
     */
    fun reloadIfFlagged(){
        try{
            val teamsListStateRefreshRequired = getPreferenceBoolean(activity, "teamsListRefresh", false)
            if(teamsListStateRefreshRequired){
                reloadTeams()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
    /**
     * AppUtils.shouldFetchTeams decides whether to refetch; exceptions are printed and ignored.
     */
    fun reloadIfOnline(){
        try{
            if (AppUtils.shouldFetchTeams(activity)) {
                reloadTeams()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }


    /**
     * Opens a new CreateTeamFragment as a new team in the activity's fragmentContainer, with the
     * goal arguments, and then dismisses this dialog. The context must be an AppCompatActivity.
     * Any exception is printed, and if it happens before dismiss the dialog stays open.
     */
    fun openCreateTeamFragment() {
        try {
            val activity = context as AppCompatActivity
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()

            val createTeamFragment = CreateTeamFragment(false)
            val bundle = Bundle()

            bundle.putBoolean("isNewTeam", true)
            bundle.putBoolean("teamDetailShow", false)
            arguments?.let { bundle.putInt("GameId", it.getInt("GameId")) }
            bundle.putBoolean("isEdit", false)
            bundle.putSerializable("Definition", arguments?.getSerializable("Definition"))
            bundle.putString("CanEdit", arguments?.getString("CanEdit"))
            bundle.putString("CanEditCharity", arguments?.getString("CanEditCharity"))
            bundle.putString("CanEditFrequency", arguments?.getString("CanEditFrequency"))
            bundle.putString("IsTeamChallenge", arguments?.getString("IsTeamChallenge"))
            bundle.putString("IsTeamGoalAverage", arguments?.getString("IsTeamGoalAverage"))
            bundle.putString("StartDate", arguments?.getString("StartDate"))
            bundle.putString("EndDate", arguments?.getString("EndDate"))
            bundle.putString("DynamicLinkId", arguments?.getString("DynamicLinkId"))
            bundle.putString("ChallengeId", arguments?.getString("ChallengeId"))
            bundle.putString("fromChallengeList", fromChallengeList)
            if (arguments?.containsKey("AchieveByOneActivity") == true) {
                val teamAchieveByoneActivity = arguments?.getSerializable("AchieveByOneActivity")
                bundle.putSerializable("AchieveByOneActivity", teamAchieveByoneActivity as AchieveByOneActivity)
            }
            createTeamFragment.arguments = bundle

            ft.add(AppResources.ViewIds.fragmentContainer, createTeamFragment, "createTeamFragment")
            ft.addToBackStack(null)
            ft.commit()

            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Shared by both save paths: the TeamId argument in onViewCreated and a total well-being tap.
     * The payload is set on the view model before saveGoal is called.
     */
    fun submitJoinRequest(jsonObject: JsonObject) {
        teamUserListViewModel.goalPayload = jsonObject
        teamUserListViewModel.saveGoal()
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the device set-up request continues navigation, whatever its resultCode; other
        // request codes are ignored here.
        if (requestCode == this.requestCode) {
            navigateToRedirect()
        }
    }
}
