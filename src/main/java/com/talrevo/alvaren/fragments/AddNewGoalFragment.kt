package com.talrevo.alvaren.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import app.binding.AddGoalsBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.StartGoal
import com.talrevo.alvaren.models.GetMarathonList
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.models.goal.GoalReferenceEvent
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.showGoalDetails
import com.talrevo.alvaren.viewmodels.GoalViewModel
import com.talrevo.alvaren.views.AddGoals.AddGoalView
import com.talrevo.alvaren.views.AddGoals.AddGoalView3
import com.talrevo.alvaren.views.AddGoals.AddGoalView4
import com.talrevo.alvaren.views.AddGoals.BloodPressureGoalView
import com.talrevo.alvaren.views.AddGoals.GoalFormView
import com.talrevo.alvaren.views.AddGoals.GoalSettingView
import com.talrevo.alvaren.views.AddGoals.GoalSettingView2
import com.talrevo.alvaren.views.AddGoals.SleepBetterView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Goal editor: loads the goal definition for "GameId" (or takes the "Definition" argument), shows
 * the form view of its goal type, and saves it with setgoal, or editgoal when "isEdit" is set.
 */
class AddNewGoalFragment : DialogFragment() {
    lateinit var binding: AddGoalsBinding
    lateinit var goalViewModel: GoalViewModel

    var gameId: Int? = null
    var goalName: String? = null
    var definition: Definition? = null
    var startGoal: StartGoal? = null
    var endGoal: StartGoal? = null
    var teamGoalAvg: Int? = 0
    var team: Int? = 0
    var canEdit: String? = "1"
    var gameMessage: String? = null
    var achieveByOneActivity: AchieveByOneActivity? = null
    private var isEdit = false

    override fun getTheme(): Int {
        return AppResources.Style.dialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddGoalsBinding.inflate(inflater, container, false)
        goalViewModel = ViewModelProviders.of(this).get(GoalViewModel::class.java)
        goalViewModel.setToken(AppUtils.getBearerToken(requireContext()))
        // GameId and TeamGoalAverage come as Int or String depending on the caller.
        gameId = arguments?.get("GameId")?.toString()?.toIntOrNull()
        goalName = arguments?.getString("goalName")
        isEdit = arguments?.getBoolean("isEdit", false) ?: false
        canEdit = arguments?.getString("CanEdit") ?: canEdit
        teamGoalAvg = arguments?.get("IsTeamGoalAverage")?.toString()?.toIntOrNull() ?: teamGoalAvg
        team = if (arguments?.getBoolean("IsTeamChallenge", false) == true) 1 else 0
        gameMessage = arguments?.getString("Gamemessage")
        definition = when (val def = arguments?.get("Definition")) {
            is Definition -> def
            is String -> Gson().fromJson(def, Definition::class.java)
            else -> null
        }
        goalViewModel.setGameId(gameId ?: definition?.id)
        binding.headerLayoutAddGoal.headerText.text = goalName ?: definition?.title
        binding.headerLayoutAddGoal.backArrow.setOnClickListener { close() }
        binding.swipeGoallist.setOnRefreshListener {
            binding.swipeGoallist.isRefreshing = false
            loadGoal()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { goalViewModel.getGoalState().collect(GoalDataCollector(this@AddNewGoalFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { goalViewModel.getMarathonTypesState().collect(MarathonTypesCollector(this@AddNewGoalFragment)) }
        // The state starts as null; only a saved goal opens the "Goal Set!" dialog.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { goalViewModel.getGoalDetailState().filterNotNull().collect(GoalSetDialogCollector(this@AddNewGoalFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { goalViewModel.loading.collect(AddNewGoalLoadingStateCollector(this@AddNewGoalFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { goalViewModel.errors.collect(AddNewGoalErrorCollector(this@AddNewGoalFragment)) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            goalViewModel.responses.collect(AddNewGoalResponseCollector(this@AddNewGoalFragment))
        }
        if (definition != null) applyGoalType(definition?.id) else loadGoal()
    }

    private fun loadGoal() {
        lifecycleScope.launch(ExceptionHandlerElement(CoroutineExceptionHandler, this)) {
            goalViewModel.fetchGoal()
        }
    }

    /**
     * Race goals pick their marathon type first; MarathonTypesCollector then shows the form.
     */
    fun refreshCurrentGoal() {
        goalViewModel.fetchMarathonTypes()
    }

    /**
     * Shows the form of the given goal type in the frame; a form's submit sends its JSON body.
     */
    fun applyGoalType(goalTypeId: Int?) {
        val ctx = requireContext()
        val save: (JsonObject, Int) -> Unit = { body, _ -> saveGoal(body) }
        val form: View = when (goalTypeId) {
            GoalType.STEP_UP.id -> AddGoalView3(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
            GoalType.WEIGHT_LOSS.id -> AddGoalView(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
            GoalType.SLEEP_BETTER.id -> SleepBetterView(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
            GoalType.BLOOD_SUGAR.id -> AddGoalView4(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
            GoalType.BLOOD_PRESSURE.id -> BloodPressureGoalView(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
            GoalType.RUN_REGULARLY.id, GoalType.BIKE_REGULARLY.id, GoalType.SWIM_REGULARLY.id -> GoalFormView(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
            // A race picked in ChooseMarathonActivity ("ChooseMarathonActivity" 1, with "MarathonObject"
            // and "Position") or entered by hand (2, with the marathon types): the list goes last.
            GoalType.RACE_VIEW.id -> GoalSettingView(ctx, childFragmentManager).apply {
                canEdit = this@AddNewGoalFragment.canEdit ?: "1"; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
                from = arguments?.getInt("ChooseMarathonActivity", 2); position = arguments?.getInt("Position", 0)
                edit = isEdit; getMarathonTypes = goalViewModel.getMarathonTypesState().value
                marathonList = arguments?.getSerializable("MarathonObject") as? GetMarathonList
            }
            // The other goals (heart rate, workouts, active minutes, habits) list each goal with its first parameter.
            else -> GoalSettingView2(ctx).apply {
                canEdit = this@AddNewGoalFragment.canEdit ?: "1"; startGoal = this@AddNewGoalFragment.startGoal
                endGoal = this@AddNewGoalFragment.endGoal; teamGoalAvg = this@AddNewGoalFragment.teamGoalAvg
                achieveByOneActivity = this@AddNewGoalFragment.achieveByOneActivity
                team = this@AddNewGoalFragment.team; onclickOnItem = save; definition = this@AddNewGoalFragment.definition
            }
        }
        binding.frameAddViewGoals.removeAllViews()
        binding.frameAddViewGoals.addView(form)
    }

    private fun saveGoal(body: JsonObject) {
        // The caller's team goes with the goal when one was given.
        arguments?.get("TeamUserId")?.toString()?.let { body.addProperty("TeamUserId", it) }
        arguments?.get("PersonGameId")?.toString()?.let { body.addProperty("PersonGameId", it) }
        // A challenge's goal names its challenge and link, as the challenge screens' direct joins do.
        arguments?.getString("ChallengeId")?.toLongOrNull()?.let { body.addProperty("ChallengeId", it) }
        arguments?.getString("DynamicLinkId")?.let { body.addProperty("DynamicLink", it) }
        goalViewModel.setRequestBody(body)
        if (isEdit) goalViewModel.editGoal() else goalViewModel.setGoal()
    }

    /**
     * After the "Goal Set!" dialog: closes the editor and opens the saved goal's details on the
     * dashboard; a screen started for a result (search, race list) hands back the saved goal as
     * "Goal" and the server's "redirect", as its caller's onActivityResult reads them, and closes.
     */
    fun triggerNavigateAfterSave() {
        val saved = goalViewModel.getGoalDetailState().value
        val game = saved?.game
        val host = activity
        // a new goal (a challenge joined from its tab) reaches the home kept behind the tabs, as the challenge screens' joins do
        if (!isEdit) EventBus.getDefault().post(GoalReferenceEvent(true))
        close()
        if (host is DashboardActivity) {
            if (game?.personGameId != null) showGoalDetails(host, game.personGameId, game.teamUserId, null)
        } else if (host != null) {
            host.setResult(Activity.RESULT_OK, Intent().putExtra("Goal", game).putExtra("redirect", saved?.redirectTo))
            host.finish()
        }
    }

    private fun close() {
        if (showsDialog) dismissAllowingStateLoss() else parentFragmentManager.popBackStack()
    }
}
