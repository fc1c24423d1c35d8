/*
 * Shows the achievements section of the dashboard for the challenge saved in the first tab of the
 * stored dashboard preference. The goal id and team flag read from that preference decide two
 * things for each response: which label container and labels appear, and which chart view is built
 * into frameAchievements. Responses come from DashboardViewModel.achievements, observed once per
 * view lifecycle, and pass through handleAchievementsResponse, which refreshes labels first and
 * then calls one show method or none. Each show method parses the JSON progressData with Gson and
 * adds a single custom chart view, adding nothing when the JSON has the wrong shape.
 */
package com.talrevo.alvaren.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.AchievementsBinding
import com.talrevo.alvaren.models.Challenges.SubGoalLabels
import com.talrevo.alvaren.models.achievementsModel.AchievementsData
import com.talrevo.alvaren.models.achievementsModel.AchievementsResponse
import com.talrevo.alvaren.models.achievementsModel.ProgressData
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.talrevo.alvaren.viewmodels.DashboardHomeViewModel
import com.talrevo.alvaren.viewmodels.dashboard.DashboardViewModel
import com.talrevo.alvaren.views.Challenges.AchievementCumulativeChartView
import com.talrevo.alvaren.views.Challenges.AchievementProgressView
import com.talrevo.alvaren.views.Challenges.AchievementStepUpView
import com.talrevo.alvaren.views.Challenges.AchievementsView
import com.talrevo.alvaren.views.Challenges.WeightChartView2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DashboardAchievementsFragment : Fragment() {
    /**
     * Goal id of the tab1 challenge from the saved dashboard; null when the preference or any link
     * of that path is missing.
     */
    private var goalId: Int? = 0
    /**
     * Raw team flag from the same preference path; every use below reads it only through
     * ValueUtils.isTeamValue, which splits goals into team and non-team branches.
     */
    private var isTeam: Int? = 0
    private lateinit var achievementsViewModel: DashboardViewModel
    private lateinit var homeViewModel: DashboardHomeViewModel
    /**
     * Set in onCreateView; handleAchievementsResponse is reached only through the view-lifecycle
     * observer, so it runs after this has been initialised for the current view.
     */
    lateinit var binding: AchievementsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment instance through ViewModelProvider(this),
        // not to the activity.
        homeViewModel = ViewModelProvider(this)[DashboardHomeViewModel::class.java]
        // Starting values only; updateLabels reads the same preference again on every response
        // before any chart is chosen.
        goalId = homeViewModel.getPreferenceData(
            "SaveDashBoardData",
            context
        )?.dashboard?.challengeDetails?.tab1?.goalId
        isTeam = homeViewModel.getPreferenceData(
            "SaveDashBoardData",
            context
        )?.dashboard?.challengeDetails?.tab1?.goal?.IsTeam
        achievementsViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        // Observing Achievements data for each view, so a recreated view is filled again
        viewLifecycleOwnerLiveData.observe(this) { owner -> owner?.let {
        // Observed with the view's lifecycle owner, so the callback stops when that view is
        // destroyed and a new observation starts for the next view.
        achievementsViewModel.achievements.observe(it) { achievementsResponse ->
            handleAchievementsResponse(achievementsResponse)
        }
        } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AchievementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.frameAchievements.visibility = View.VISIBLE
    }

    /**
     * Does nothing when the response or its achievementsData is null. updateLabels must run first:
     * it reloads goalId and isTeam, and the chart choice below reads those refreshed values.
     */
    private fun handleAchievementsResponse(achievementsResponse: AchievementsResponse?) {
        achievementsResponse?.achievementsData?.let {
            updateLabels(it)
            // Cleared here so a response whose goal matches no branch below does not leave a chart
            // from an earlier response on screen.
            binding.frameAchievements.removeAllViews()
            // First matching branch wins. Example: a STEP_UP goal with a non-team flag gets the
            // bar chart and the same goal with a team flag gets the line chart; TOTAL_WELL_BEING
            // and WEIGHT_LOSS ignore the flag; a team BLOOD_PRESSURE, BLOOD_SUGAR or SLEEP_BETTER
            // goal matches nothing, so the frame stays empty.
            when {
                (goalId == GoalType.STEP_UP.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.INVINCIBLE.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.UNSTOPPABLE.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId ==  GoalType.RUN_REGULARLY.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.BIKE_REGULARLY.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.SWIM_REGULARLY.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.RACE_VIEW.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.BLOOD_PRESSURE.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.BLOOD_SUGAR.id
                        && !ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.SLEEP_BETTER.id
                        && !ValueUtils.isTeamValue(isTeam))
                -> { showBarChart(it) }

                (goalId == GoalType.STEP_UP.id
                        && ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.INVINCIBLE.id
                        && ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.UNSTOPPABLE.id
                        && ValueUtils.isTeamValue(isTeam))
                || (goalId ==  GoalType.BIKE_REGULARLY.id
                        && ValueUtils.isTeamValue(isTeam))
                || (goalId ==  GoalType.SWIM_REGULARLY.id
                        && ValueUtils.isTeamValue(isTeam))
                || (goalId ==  GoalType.RUN_REGULARLY.id
                        && ValueUtils.isTeamValue(isTeam))
                || (goalId == GoalType.RACE_VIEW.id
                        && ValueUtils.isTeamValue(isTeam))
                -> { showLineChart(it) }

                goalId == GoalType.TOTAL_WELL_BEING.id -> { showTeamChallenge(it)}
                goalId == GoalType.WEIGHT_LOSS.id -> {showIndividualChallenge(it)}
            }
        }
    }

    /**
     * Fills the header labels and picks which of the two label containers is visible. Its goal
     * groups mirror those in handleAchievementsResponse, except that WEIGHT_LOSS falls in the
     * non-team group whatever the team flag is.
     */
    private fun updateLabels(achievementsData: AchievementsData) {
        // Re-read on each response so a changed saved dashboard is picked up before labels and
        // charts are chosen; these assignments also feed the caller's chart choice.
        goalId = homeViewModel.getPreferenceData("SaveDashBoardData", context)?.dashboard?.challengeDetails?.tab1?.goalId
        isTeam = homeViewModel.getPreferenceData("SaveDashBoardData", context)?.dashboard?.challengeDetails?.tab1?.goal?.IsTeam
        binding.tvText1.setTextOrInvisibleWithDefaults(achievementsData.label1)
        binding.tvText2.setTextOrInvisibleWithDefaults(achievementsData.label2)
        // TOTAL_WELL_BEING matches neither branch, so for it only tvText1 and tvText2 change and
        // both containers keep their current visibility.
        when {
            (goalId == GoalType.STEP_UP.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.INVINCIBLE.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.WEIGHT_LOSS.id)
            || (goalId == GoalType.UNSTOPPABLE.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId ==  GoalType.RUN_REGULARLY.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.BIKE_REGULARLY.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.SWIM_REGULARLY.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.RACE_VIEW.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.BLOOD_PRESSURE.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.BLOOD_SUGAR.id
                    && !ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.SLEEP_BETTER.id
                    && !ValueUtils.isTeamValue(isTeam))
            -> {
                // Non-team layout: the secondary sub-label block is hidden and the cumulative
                // block shows labels 3 to 7, each converted through LabelUtils.toDisplayText.
                binding.consSecondary.visibility = View.GONE
                binding.tvText3.setTextOrInvisibleWithDefaults(LabelUtils.toDisplayText(achievementsData.label3))
                binding.tvText4.setTextOrInvisibleWithDefaults(LabelUtils.toDisplayText(achievementsData.label4))
                binding.tvText5.setTextOrInvisibleWithDefaults(LabelUtils.toDisplayText(achievementsData.label5))
                binding.tvText6.setTextOrInvisibleWithDefaults(LabelUtils.toDisplayText(achievementsData.label6))
                binding.tvText7.setTextOrInvisibleWithDefaults(LabelUtils.toDisplayText(achievementsData.label7))
                binding.consCumulative.visibility = View.VISIBLE
            }

            (goalId == GoalType.STEP_UP.id
                    && ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.INVINCIBLE.id
                    && ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.UNSTOPPABLE.id
                    && ValueUtils.isTeamValue(isTeam))
            || (goalId ==  GoalType.BIKE_REGULARLY.id
                    && ValueUtils.isTeamValue(isTeam))
            || (goalId ==  GoalType.SWIM_REGULARLY.id
                    && ValueUtils.isTeamValue(isTeam))
            || (goalId ==  GoalType.RUN_REGULARLY.id
                    && ValueUtils.isTeamValue(isTeam))
            || (goalId == GoalType.RACE_VIEW.id
                    && ValueUtils.isTeamValue(isTeam))
            -> {

                // Team layout: label3 and label4 each hold three sub-labels as a JSON object;
                // label3 fills tvCumulative3 to 5 and label4 fills tvCumulative6 to 8.
                binding.consCumulative.visibility = View.GONE
                // A label that is null or not a JSON object is skipped, so its three text views
                // keep whatever they showed before.
                if (achievementsData.label3 != null && achievementsData.label3?.isJsonObject == true) {
                    val subGoalLabel3 =
                        Gson().fromJson(achievementsData.label3, SubGoalLabels::class.java)

                    subGoalLabel3.SubLabel1.let {
                        binding.tvCumulative3.setTextOrInvisibleWithDefaults(it)
                    }
                    subGoalLabel3.SubLabel2.let {
                        binding.tvCumulative4.setTextOrInvisibleWithDefaults(it)
                    }
                    subGoalLabel3.SubLabel3.let {
                        binding.tvCumulative5.setTextOrInvisibleWithDefaults(it)
                    }
                }
                if (achievementsData.label4 != null && achievementsData.label4?.isJsonObject == true) {
                    val subGoalLabel4 =
                        Gson().fromJson(achievementsData.label4, SubGoalLabels::class.java)
                    subGoalLabel4.SubLabel1.let {
                        binding.tvCumulative6.setTextOrInvisibleWithDefaults(it)
                    }
                    subGoalLabel4.SubLabel2.let {
                        binding.tvCumulative7.setTextOrInvisibleWithDefaults(it)
                    }
                    subGoalLabel4.SubLabel3.let {
                        binding.tvCumulative8.setTextOrInvisibleWithDefaults(it)
                    }
                }
                // Shown only after the sub-labels are filled, while the cumulative block stays
                // hidden.
                binding.consSecondary.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the non-team chart from a single ProgressData object. When progressData is null or
     * not a JSON object nothing is added and the frame stays empty.
     */
    private fun showBarChart(achievementsData: AchievementsData) {
        binding.frameAchievements.removeAllViews()
        if (achievementsData.progressData != null && achievementsData.progressData?.isJsonObject == true) {
            val progressData: ProgressData =
                Gson().fromJson(achievementsData.progressData, ProgressData::class.java)
            // The view is attached to the frame before yaxis and dataAchievementslist are set; the
            // qualified this@ refers to the fragment's binding from inside the view's apply scope.
            AchievementStepUpView(requireContext()).apply {
                this@DashboardAchievementsFragment.binding.frameAchievements.addView(this)
                yaxis = progressData.yaxis
                dataAchievementslist = progressData.data
            }
        }
    }

    /**
     * Team counterpart of showBarChart with the same ProgressData shape, except that the y-axis
     * goes into the view's progressData property and the data list into dataAchievementslist.
     */
    private fun showLineChart(achievementsData: AchievementsData) {
        binding.frameAchievements.removeAllViews()
        if (achievementsData.progressData.isJsonObject) {
            val progressData: ProgressData =
                Gson().fromJson(achievementsData.progressData, ProgressData::class.java)
            AchievementCumulativeChartView(requireContext()).apply {
                this@DashboardAchievementsFragment.binding.frameAchievements.addView(this)
                progressData.let {
                    this.progressData = it.yaxis
                    dataAchievementslist = it.data
                }
            }
        }
    }

    /**
     * Here progressData is a JSON array of ProgressData entries and its length picks the view: one
     * entry gives AchievementProgressView with from 0, two give it with from 1, three or more give
     * AchievementsView. An empty array or a non-array value adds nothing.
     */
    private fun showTeamChallenge(achievementsData: AchievementsData) {
        binding.frameAchievements.removeAllViews()
        var from: Int
        val achievementProgressView: AchievementProgressView
        val achievementsView: AchievementsView
        val teamModel = achievementsData.progressDetailDataModel
        if (achievementsData.progressData.isJsonArray) {
            val progressDataList: List<ProgressData> =
                Gson().fromJson(
                    achievementsData.progressData,
                    object : TypeToken<List<ProgressData>>() {
                    }.type
                )

            // Read from the raw JSON array; it matches the number of entries in progressDataList
            // parsed above.
            val progressDataSize = achievementsData.progressData.asJsonArray.size()
            when (progressDataSize) {
                1 -> {
                    // Show Progress Bar
                    from = 0
                    // The one- and two-entry cases pass the whole list and progressDetailDataModel
                    // to the view in the same way; only the from value differs.
                    AchievementProgressView(requireContext()).apply {
                        achievementProgressView = this
                        binding.frameAchievements.addView(achievementProgressView)
                        this.from = from
                        this.progressData = progressDataList
                        this.progressDetailDataModel = teamModel
                    }
                }

                2 -> {
                    // Show Progress Bar
                    from = 1

                    AchievementProgressView(requireContext()).apply {
                        achievementProgressView = this
                        binding.frameAchievements.addView(achievementProgressView)
                        this.from = from
                        this.progressData = progressDataList
                        this.progressDetailDataModel = teamModel
                    }
                }

                else -> {
                    // The else branch is reached by size 0 and by sizes above 2; this guard drops
                    // size 0, so progressDataList[0] below always exists.
                    if (progressDataSize > 2) {
                        AchievementsView(requireContext()).apply {
                            achievementsView = this
                            binding.frameAchievements.addView(achievementsView)
                            this.progressData = progressDataList
                            // The first entry's data list is passed separately as
                            // dataAchievements, next to the full list.
                            this.dataAchievements = progressDataList[0].data
                        }
                    }
                }
            }
        }
    }

    /**
     * Weight-loss chart built from one ProgressData object; the current goalId is passed into the
     * WeightChartView2 constructor.
     */
    private fun showIndividualChallenge(achievementsData: AchievementsData) {
        binding.frameAchievements.removeAllViews()
        // Any exception from parsing, the goalId!! assertion or the view setters is printed
        // instead of thrown, so a bad payload does not crash the screen; the chart may then be
        // missing or only partly set up.
        try {
            if (achievementsData.progressData.isJsonObject) {
                val progressData: ProgressData =
                    Gson().fromJson(achievementsData.progressData, ProgressData::class.java)
                WeightChartView2(requireContext(), goalId!!).apply {
                    this@DashboardAchievementsFragment.binding.frameAchievements.addView(this)
                    this.progressData = progressData
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
