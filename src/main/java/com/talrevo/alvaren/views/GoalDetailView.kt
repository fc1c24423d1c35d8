/*
 * A header view for one goal's detail screen: each time detailData is assigned, it refreshes the
 * header rows and replaces the single child of frameOverview. The setter runs bindDetails and then
 * showDynamicView, and both choose a branch from goalid and the goal's IsTeam flag. goalid,
 * teamChallenge, teamUserId, personGameID, selectedDate and the two dashboard references are read
 * from this view's own fields, so set them before detailData. The setter reads goalid at once, and
 * the click paths read the rest when tapped. Button 1 starts chat; button 2 and every click
 * forwarded by a child view go through openRedirect.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.callbacks.GameScreenView
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.Challenges.Goal
import com.talrevo.alvaren.models.Challenges.Tab1
import com.talrevo.alvaren.models.DetailDataGoalDetails
import com.talrevo.alvaren.models.Goal1
import com.talrevo.alvaren.models.SubLabel
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.chat.BeldeTroIntegration
import com.talrevo.alvaren.utils.hasValue
import com.talrevo.alvaren.utils.isTrue
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setProgressOrHide
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.utils.toLabel
import com.talrevo.alvaren.views.Challenges.ChallengeGoalsView
import com.talrevo.alvaren.views.Challenges.OverviewCumulativeChallengeView
import com.talrevo.alvaren.views.Challenges.ProgressChartView
import com.talrevo.alvaren.views.Challenges.WeightHistoryView
import com.talrevo.alvaren.views.Challenges.WellbeingChallengesView
import com.google.gson.Gson
import app.binding.OverviewBinding

class GoalDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the layout's root as a child of this FrameLayout
     * during construction, so binding can be used before any property is assigned.
     */
    val binding: OverviewBinding = OverviewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Only openChat reads this, and it passes the value with a non-null assertion, so it must be
     * set before button 1 is tapped.
     */
    var dashBoardCommunicator: GameScreenView? = null
    /**
     * Both openChat and openRedirect go through let on this value, so while it is null neither
     * chat nor redirect does anything.
     */
    var dashBoardActivity: DashboardActivity? = null
    /**
     * Compared against GoalType ids in bindDetails and showDynamicView. showProgressChart and
     * showCumulativeChallenge assert it is non-null.
     */
    var goalid: Int? = null
    /**
     * Passed unchanged to DeepLinkRouter as personGameId.
     */
    var personGameID: String? = null
    /**
     * Every assignment, null included, rebinds the header first and then rebuilds the
     * frameOverview child, so assigning new data replaces the previous child view.
     */
    var detailData: DetailDataGoalDetails? = null
        set(value) {
            field = value
            bindDetails(value)
            showDynamicView()
        }
    /**
     * Passed to chat as is, and also turned into a flag: exactly "1" gives 1, and anything else,
     * null included, gives 0.
     */
    var teamChallenge: String? = null
    /**
     * Forwarded to the chat integration only; openRedirect passes null for its own teamUserId.
     */
    var teamUserId: Long? = null
    /**
     * Holds the view most recently built by showTotalWellBeing; each call replaces it with a new
     * instance.
     */
    var overViewTeamWellBeingChallenge: WellbeingChallengesView? = null
    /**
     * Forwarded to DeepLinkRouter.handleRedirect as selectedDate.
     */
    var selectedDate: String? = null

    /**
     * The first two steps run even when details is null. Everything else needs tab1. A goalid that
     * matches no branch of the when leaves progress and overview rows as the previous binding set
     * them.
     */
    private fun bindDetails(details: DetailDataGoalDetails?) {

        binding.viewArrow.visibility = View.GONE

        // A stored value of 1 hides the donation block; 0 (also the default when the key is
        // absent) or any other value shows it.
        if (PreferenceUtils.getIntPreference(context, "IsHideDonations", 0)==1){
            binding.donationView.visibility = View.GONE
        } else{
            binding.donationView.visibility = View.VISIBLE
        }
        // When details or its tab1 is null, only the arrow and donation visibility above are
        // changed.
        details?.apply {
            tab1?.apply {
                // The triangle follows the label: invisible when label1 is null, so the row keeps
                // its space. Later branches may still restyle or hide both.
                binding.tvChallengeLabel.setTextOrInvisible(this.label1)
                if(this.label1 == null){
                    binding.igvTriangle.visibility = View.INVISIBLE
                }else{
                    binding.igvTriangle.visibility = View.VISIBLE
                }
                // donationsChallenge.label1 fills the sponsor pair and label2 the personal pair;
                // each pair takes subLabel1 as the amount and subLabel2 as the text.
                binding.tvSponsorDonationAmt.setTextOrHide(this.goal?.donationsChallenge?.label1?.subLabel1)
                binding.tvSponsorDonation.setTextOrHide(this.goal?.donationsChallenge?.label1?.subLabel2)
                binding.tvPersonalDonationAmt.setTextOrHide(this.goal?.donationsChallenge?.label2?.subLabel1)
                binding.tvPersonalDonation.setTextOrHide(this.goal?.donationsChallenge?.label2?.subLabel2)

                // The two button models expose their text under differently cased properties,
                // label and Label.
                binding.btnStepup1.setButtonText(this.goal?.buttons?.button1?.label)
                binding.btnStepup2.setButtonText(this.goal?.buttons?.button2?.Label)
                // Listeners are set again on every bind, replacing the earlier ones. Button 1
                // opens chat and button 2 redirects.
                binding.btnStepup1.setOnClickListener { onButton1Click(it) }
                binding.btnStepup2.setOnClickListener { onButton2Click(it) }

                when {
                    // Total wellbeing has no progress bar here; the header only switches colours
                    // on IsTeam and shows up to three overview rows.
                    goalid == GoalType.TOTAL_WELL_BEING.id -> {
                        binding.tvLastSync.visibility = View.INVISIBLE
                        binding.tvYourProgress.visibility = View.GONE
                        binding.tvYourProgressCompleted.visibility = View.GONE
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                        // Team goals get the team label colour and team triangle; any other IsTeam
                        // value gets the standard pair.
                        if (isTrue(this.goal?.IsTeam)) {
                            binding.tvChallengeLabel.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, AppResources.ColorRes.teamChallengeLabel
                                )
                            )
                            binding.igvTriangle.setImageResource(AppResources.DrawableIds.teamTriangle)
                        } else {
                            binding.tvChallengeLabel.setBackgroundColor(
                                ContextCompat.getColor(
                                    context, AppResources.ColorRes.challengeLabel
                                )
                            )
                            binding.igvTriangle.setImageResource(AppResources.DrawableIds.triangle)
                        }
                        // All three rows are made visible first; each one below may then be hidden
                        // again on its own.
                        binding.tvOverview1.visibility = View.VISIBLE
                        binding.tvOverview2.visibility = View.VISIBLE
                        binding.tvOverview3.visibility = View.VISIBLE

                        // Object labels carry two parts that are shown joined
                        if (this.goal?.goallabel1?.isJsonObject == true) {
                            // goallabel1 is a Gson JsonElement here. An object is parsed into
                            // SubLabel, so subLabel1 "3 of " and subLabel2 null join to "3 of ".
                            val subLabel = Gson().fromJson(this.goal?.goallabel1, SubLabel::class.java)
                            val subLabel1 = subLabel.subLabel1
                            val subLabel2 = subLabel.subLabel2
                            // The row is hidden only when both parts are non-null and empty. A null
                            // part joins as empty.
                            if (subLabel1 != null && subLabel1.isEmpty() && subLabel2 != null && subLabel2.isEmpty()) {
                                binding.tvOverview1.visibility = View.GONE
                            } else {
                                binding.tvOverview1.setTextOrHide(subLabel1.orEmpty() + subLabel2.orEmpty())
                            }
                        } else {
                            // A label that is not a JSON object (primitive, JSON null or missing)
                            // is turned into text by toLabel instead.
                            val goalLabel = this.goal?.goallabel1.toLabel()
                            if (!hasValue(goalLabel) && goalLabel == null) {
                                binding.tvOverview1.visibility = View.GONE
                            } else {
                                binding.tvOverview1.setTextOrHide(goalLabel)
                            }
                        }
                        // Same object-or-plain handling as row 1, applied to goallabel2 and row 2.
                        if (this.goal?.goallabel2?.isJsonObject == true) {
                            val subLabel = Gson().fromJson(this.goal?.goallabel2, SubLabel::class.java)
                            val subLabel1 = subLabel.subLabel1
                            val subLabel2 = subLabel.subLabel2
                            if (subLabel1 != null && subLabel1.isEmpty() && subLabel2 != null && subLabel2.isEmpty()) {
                                binding.tvOverview2.visibility = View.GONE
                            } else {
                                binding.tvOverview2.setTextOrHide(subLabel1.orEmpty() + subLabel2.orEmpty())
                            }
                        } else {
                            val goalLabel = this.goal?.goallabel2.toLabel()
                            if (!hasValue(goalLabel) && goalLabel == null) {
                                binding.tvOverview2.visibility = View.GONE
                            } else {
                                binding.tvOverview2.setTextOrHide(goalLabel)
                            }
                        }
                        // Row 3 takes its text from tab1.label2, not from a goal label.
                        if (!hasValue(this.label2) && this.label2 == null) {
                            binding.tvOverview3.visibility = View.GONE
                        } else {
                            binding.tvOverview3.setTextOrHide(this.label2)
                        }
                    }

                    // In when, a branch is taken only by the first condition that matches.
                    // TOTAL_WELL_BEING is tested first, so it never reaches the team or solo
                    // branches below. BLOOD_PRESSURE, BLOOD_SUGAR and SLEEP_BETTER have no team
                    // branch, so they use this one whether or not isTeam is set.
                    goalid == GoalType.STEP_UP.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.INVINCIBLE.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.UNSTOPPABLE.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.RUN_REGULARLY.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.BIKE_REGULARLY.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.SWIM_REGULARLY.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.RACE_VIEW.id && !isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.BLOOD_PRESSURE.id ||
                            goalid == GoalType.BLOOD_SUGAR.id ||
                            goalid == GoalType.SLEEP_BETTER.id -> {
                        // Solo styling: standard label colour and triangle, with both progress
                        // text rows and the bar made visible before they are filled.
                        binding.tvChallengeLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context, AppResources.ColorRes.challengeLabel
                            )
                        )
                        binding.igvTriangle.setImageResource(AppResources.DrawableIds.triangle)
                        binding.tvYourProgress.visibility = View.VISIBLE
                        binding.tvYourProgressCompleted.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBarBase.visibility = View.VISIBLE

                        // Set End part UI
                        binding.tvYourProgress.setTextOrHide(goal?.totalProgress?.label1)
                        binding.tvYourProgressCompleted.setTextOrHide(goal?.totalProgress?.label2)
                        // With two or more sub-goals, rows 1 and 2 show goallabel1 and goallabel2.
                        // With one, none or a null list, both rows are GONE. Row 3 is INVISIBLE in
                        // both cases, so it still takes up space.
                        val goals = goal?.goals
                        if (goals != null && goals.size > 1) {
                            binding.tvOverview3.visibility = View.INVISIBLE
                            binding.tvOverview1.setTextOrHide(goal?.goallabel1.toLabel())
                            binding.tvOverview2.setTextOrHide(goal?.goallabel2.toLabel())
                        } else {
                            binding.tvOverview3.visibility = View.INVISIBLE
                            binding.tvOverview1.visibility = View.GONE
                            binding.tvOverview2.visibility = View.GONE
                        }
                        // Blood pressure and blood sugar always fill rows 1 and 2, undoing the
                        // GONE set just above when there are fewer than two sub-goals.
                        if (goalid == GoalType.BLOOD_PRESSURE.id ||
                            goalid == GoalType.BLOOD_SUGAR.id
                        ) {
                            binding.tvOverview1.setTextOrHide(goal?.goallabel1.toLabel())
                            binding.tvOverview2.setTextOrHide(goal?.goallabel2.toLabel())
                        }
                        // A present progress value is set on the bar as an Int. A null one hides
                        // both the bar and its base track.
                        goal?.totalProgress?.progress?.let { progress ->
                            binding.progressBar.progress = progress.toInt()
                        } ?: run {
                            binding.progressBar.visibility = View.GONE
                            binding.progressBarBase.visibility = View.GONE
                        }
                    }

                    // Team variants of the same goal types: team colours, all rows shown, and row
                    // text from tab1's labels instead of goal labels.
                    goalid == GoalType.STEP_UP.id && isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.INVINCIBLE.id && isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.UNSTOPPABLE.id && isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.BIKE_REGULARLY.id && isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.SWIM_REGULARLY.id && isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.RUN_REGULARLY.id && isTrue(this.goal?.IsTeam) ||
                            goalid == GoalType.RACE_VIEW.id && isTrue(this.goal?.IsTeam) -> {
                        binding.tvLastSync.visibility = View.INVISIBLE
                        binding.tvChallengeLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context, AppResources.ColorRes.teamChallengeLabel
                            )
                        )
                        binding.igvTriangle.setImageResource(AppResources.DrawableIds.teamTriangle)
                        binding.tvOverview1.visibility = View.VISIBLE
                        binding.tvOverview2.visibility = View.VISIBLE
                        binding.tvOverview3.visibility = View.VISIBLE
                        binding.tvYourProgress.visibility = View.VISIBLE
                        binding.tvYourProgressCompleted.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBarBase.visibility = View.VISIBLE

                        // Set End part UI
                        binding.tvYourProgress.setTextOrHide(goal?.totalProgress?.label1)
                        binding.tvYourProgressCompleted.setTextOrHide(goal?.totalProgress?.label2)
                        // The bar itself goes through setProgressOrHide. The base track is hidden
                        // here separately when there is no progress value.
                        val progress = goal?.totalProgress?.progress
                        binding.progressBar.setProgressOrHide(progress?.toInt())
                        if (progress?.toInt() == null) {
                            binding.progressBarBase.visibility = View.GONE
                        }
                        // Rows 1 to 3 come from tab1.label3, label4 and label2. Row 3 uses
                        // setTextOrInvisible, so it keeps its space.
                        binding.tvOverview3.setTextOrInvisible(this.label2)
                        binding.tvOverview1.setTextOrHide(this.label3)
                        binding.tvOverview2.setTextOrHide(this.label4)
                    }

                    // Weight loss hides the challenge label and triangle, overriding the
                    // visibility set from label1 before the when.
                    goalid == GoalType.WEIGHT_LOSS.id -> {
                        binding.tvLastSync.visibility = View.GONE
                        binding.tvChallengeLabel.visibility = View.GONE
                        binding.igvTriangle.visibility = View.GONE
                        binding.tvOverview1.visibility = View.VISIBLE
                        binding.tvOverview2.visibility = View.VISIBLE
                        binding.tvOverview3.visibility = View.VISIBLE
                        binding.tvYourProgress.visibility = View.VISIBLE
                        binding.tvYourProgressCompleted.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBarBase.visibility = View.VISIBLE

                        // Set End part UI
                        binding.tvYourProgress.setTextOrHide(goal?.totalProgress?.label1)
                        binding.tvYourProgressCompleted.setTextOrHide(goal?.totalProgress?.label2)
                        goal?.totalProgress?.progress?.let { progress ->
                            binding.progressBar.progress = progress.toInt()
                        } ?: run {
                            binding.progressBar.visibility = View.GONE
                            binding.progressBarBase.visibility = View.GONE
                        }
                        // Rows 1 to 3 take goallabel1 to goallabel3 in order, each through
                        // toLabel.
                        binding.tvOverview3.setTextOrHide(goal?.goallabel3.toLabel())
                        binding.tvOverview1.setTextOrHide(goal?.goallabel1.toLabel())
                        binding.tvOverview2.setTextOrHide(goal?.goallabel2.toLabel())
                    }
                }
            }
        }
    }

    /**
     * The clicked view is ignored; button 1 always starts chat.
     */
    private fun onButton1Click(view: View) {
        openChat()
    }

    /**
     * The clicked view is ignored; button 2 always takes the shared redirect path.
     */
    private fun onButton2Click(view: View) {
        openRedirect()
    }

    private fun openChat() {
        // Any exception thrown while reading settings or starting chat is caught here, so a failed
        // tap leaves the screen unchanged.
        try {
            val serviceProvider =
                detailData?.tab1?.goal?.buttons?.button1?.chatSettings?.chatServiceProvider
            // Kotlin's String?.equals returns false for a null receiver when the argument is
            // non-null, so a missing provider skips chat.
            if (serviceProvider.equals("BeldeTro", ignoreCase = true)) {
                val teamChallenge1 = teamChallenge == "1"
                dashBoardActivity?.let {
                    // A new integration object is made per tap. The team id comes from preferences
                    // under "TeamIdPro", defaulting to 0, and button 1's chat settings and user
                    // chat settings are passed through.
                    BeldeTroIntegration().initializeChat(
                        it,
                        dashBoardCommunicator!!,
                        detailData?.tab1?.goal?.buttons?.button1?.userChatSettings,
                        detailData?.challengeId.toString(),
                        detailData?.tab1?.goal?.buttons?.button1?.chatSettings,
                        null,
                        detailData?.allowRewardData,
                        teamChallenge,
                        PreferenceUtils.getLongPreference(
                            context, "TeamIdPro",
                            (0).toLong()
                        ),
                        teamUserId, (if (teamChallenge1) 1 else 0)
                    )
                }
            }
        } catch (ex: Exception) {
        }
    }

    private fun openRedirect() {
        // With no RedirectTo on button 2 the method returns at once, so every caller below does
        // nothing.
        val redirectTo = detailData?.tab1?.goal?.buttons?.button2?.RedirectTo ?: return
        // Every redirect in this view uses button 2's target, dynamic link, parameter ids and
        // calendar route, whichever control was tapped.
        dashBoardActivity?.let { activity ->
            DeepLinkRouter.handleRedirect(
                redirectTo = redirectTo,
                activity = activity,
                personGameId = personGameID,
                userNotificationId = null,
                notificationTypeId = null,
                feedId = null,
                dynamicLink = detailData?.tab1?.goal?.buttons?.button2?.DynamicLink,
                challengeId = detailData?.challengeId.toString(),
                webViewUrl = null,
                parameterIds = detailData?.tab1?.goal?.buttons?.button2?.ParameterIds,
                calendarChallengeRoute = detailData?.tab1?.goal?.buttons?.button2?.CalendarChallengeRoute,
                teamId = null,
                teamUserId = null,
                notificationBy = null,
                selectedDate = selectedDate,
            )
        }
    }

    /**
     * Picks one child for frameOverview. Total wellbeing goes to the wellbeing view when solo and
     * to the cumulative view when team. A goalid matching no branch leaves the earlier child in
     * place.
     */
    private fun showDynamicView() {
        when {
            // The overview child is chosen with the same goal and team tests as bindDetails.
            // SLEEP_BETTER is charted here as well, while blood pressure, blood sugar and weight
            // loss get the challenge goals view; these four have no team view, so isTeam is not
            // tested for them.
            goalid == GoalType.STEP_UP.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.INVINCIBLE.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.UNSTOPPABLE.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.RUN_REGULARLY.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.BIKE_REGULARLY.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.SWIM_REGULARLY.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.RACE_VIEW.id && !isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.SLEEP_BETTER.id -> {
                showProgressChart()
            }

            goalid == GoalType.BLOOD_PRESSURE.id ||
                    goalid == GoalType.BLOOD_SUGAR.id ||
                    goalid == GoalType.WEIGHT_LOSS.id -> {
                showChallengeView()
            }

            goalid == GoalType.TOTAL_WELL_BEING.id && !isTrue(detailData?.tab1?.goal?.IsTeam) -> {
                showTotalWellBeing()
            }

            goalid == GoalType.STEP_UP.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.INVINCIBLE.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.UNSTOPPABLE.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.BIKE_REGULARLY.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.SWIM_REGULARLY.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.RUN_REGULARLY.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.RACE_VIEW.id && isTrue(detailData?.tab1?.goal?.IsTeam) ||
                    goalid == GoalType.TOTAL_WELL_BEING.id && isTrue(detailData?.tab1?.goal?.IsTeam) -> {
                showCumulativeChallenge()
            }
        }
    }

    /**
     * Clearing first keeps at most one child in frameOverview. The chart takes goalid in its
     * constructor and gets tab1data after it is added.
     */
    private fun showProgressChart() {
        binding.frameOverview.removeAllViews()
        val tab1 = detailData?.tab1
        val freshChart = ProgressChartView(context, goalid!!)
        binding.frameOverview.addView(freshChart)
        // Each tab1 label goes through toString, and the goal is rebuilt as the challenge model by
        // buildGoal.
        freshChart.tab1data = Tab1(
            goalid,
            tab1?.label.toString(),
            tab1?.label1.toString(),
            tab1?.label2.toString(),
            tab1?.label3.toString(),
            tab1?.label4.toString(),
            tab1?.label5.toString(),
            buildGoal(tab1?.goal)
        )
        binding.frameOverview.visibility = View.VISIBLE
    }

    /**
     * Same steps as the progress chart, but with ChallengeGoalsView, which also reports its
     * know-more clicks back here.
     */
    private fun showChallengeView() {
        binding.frameOverview.removeAllViews()
        val tab1 = detailData?.tab1

        val cvView = ChallengeGoalsView(context)
        binding.frameOverview.addView(cvView)
        cvView.tab1data = Tab1(
            goalid,
            tab1?.label.toString(),
            tab1?.label1.toString(),
            tab1?.label2.toString(),
            tab1?.label3.toString(),
            tab1?.label4.toString(),
            tab1?.label5.toString(),
            buildGoal(tab1?.goal)
        )
        binding.frameOverview.visibility = View.VISIBLE
        // The goal argument from the callback is ignored; know-more always uses the shared
        // redirect.
        cvView.onClickKnowMore = { onKnowMoreClicked(it) }
    }

    private fun onKnowMoreClicked(goal: Int?) {
        openRedirect()
    }

    /**
     * The frame is made visible before the child is added; the data and callbacks are set
     * afterwards.
     */
    private fun showCumulativeChallenge() {
        binding.frameOverview.removeAllViews()
        val tab1 = detailData?.tab1

        val cumulativeChallengeView = OverviewCumulativeChallengeView(context)
        binding.frameOverview.visibility = View.VISIBLE
        binding.frameOverview.addView(cumulativeChallengeView)
        cumulativeChallengeView.tab1data = Tab1(
            goalid!!,
            tab1?.label.toString(),
            tab1?.label1.toString(),
            tab1?.label2.toString(),
            tab1?.label3.toString(),
            tab1?.label4.toString(),
            tab1?.label5.toString(),
            buildGoal(tab1?.goal)
        )

        // Uses a safe call, so the item callback is set only if the view already has an adapter
        // once tab1data is assigned.
        cumulativeChallengeView.teamChallengesListAdapter?.clickCallback = { onAdapterItemClicked(it) }
        cumulativeChallengeView.onClickLogActivity = { onLogActivityClicked() }
    }

    private fun onAdapterItemClicked(position: Int) {
        openRedirect()
    }

    private fun onLogActivityClicked() {
        openRedirect()
    }

    /**
     * Like the other show methods, this one clears frameOverview first, so setting detailData
     * again replaces the wellbeing view.
     */
    private fun showTotalWellBeing() {
        binding.frameOverview.removeAllViews()
        binding.frameOverview.visibility = View.VISIBLE
        // Stored in the field so the current wellbeing view can be reached from outside this
        // method.
        overViewTeamWellBeingChallenge = WellbeingChallengesView(context)

        binding.frameOverview.addView(overViewTeamWellBeingChallenge)
        overViewTeamWellBeingChallenge?.goalGoals = detailData?.tab1?.goal?.goals
        val goals = overViewTeamWellBeingChallenge?.goalGoals
        // Exactly two goals wire the two-goal adapter, and more than two wire the team adapter;
        // for example, three goals use overViewTeamWellBeingAdapter. Zero, one or a null list
        // attach no listener.
        if (goals?.size == 2) {
            val overViewTotalWellbeingChallenges2Adapter =
                overViewTeamWellBeingChallenge?.overViewTotalWellbeingChallenges2Adapter
            overViewTotalWellbeingChallenges2Adapter?.secondaryClickListener = { onWellBeingItemClicked(it) }

        } else if (goals != null && goals.size > 2) {
            overViewTeamWellBeingChallenge?.overViewTeamWellBeingAdapter?.secondaryClickListener = {
                onTeamWellBeingItemClicked(it)
            }
        }
    }

    private fun onWellBeingItemClicked(position: Int) {
        openRedirect()
    }

    private fun onTeamWellBeingItemClicked(position: Int) {
        openRedirect()
    }

    /**
     * Clears frameOverview and shows a WeightHistoryView filled from the goal's weightDaysHistory.
     */
    private fun showWeightHistory() {
        binding.frameOverview.removeAllViews()

        val weightHistoryView = WeightHistoryView(context)
        binding.frameOverview.visibility = View.VISIBLE
        binding.frameOverview.addView(weightHistoryView)

        val history = detailData?.tab1?.goal?.weightDaysHistory
        weightHistoryView.weightDaysHistorylist = history
    }

    // Converts the overview goal into the challenge model through a JSON round-trip
    private fun buildGoal(goal: Goal1?): Goal {
        // A null goal yields a Goal1 whose fields are all null, since each argument is read
        // through a safe call.
        val overviewGoal = Goal1(
            goal?.GoalIcon,
            goal?.TodayGoalProgress,
            goal?.TodayUserProgress,
            goal?.buttons,
            goal?.goallabel1,
            goal?.progressData,
            goal?.weightprogressData,
            goal?.goallabel2,
            goal?.goallabel3,
            goal?.totalProgress,
            goal?.IsTeam,
            goal?.donationsChallenge,
            goal?.goals,
            goal?.weightDaysHistory,
            goal?.noDataMessage
        )
        // Gson matches fields by serialized name, so only Goal fields whose names match a
        // serialized Goal1 field are filled from this data.
        return Gson().fromJson(Gson().toJson(overviewGoal), Goal::class.java)
    }
}
