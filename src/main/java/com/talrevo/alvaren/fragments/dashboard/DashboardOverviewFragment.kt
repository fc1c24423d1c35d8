/*
 * Shows the overview tab of a dashboard challenge by filling a fixed layout from the tab1 part of
 * the challenge details and placing one goal-specific child view inside a frame. Data arrives as
 * LiveData from this fragment's own DashboardViewModel2, observed once per view lifecycle. For
 * each emission, goalType is set first, then populateOverview fills labels, buttons, progress and
 * colours, and then the frame is cleared so that one add method can attach the matching child. The
 * binding and the frame come from onCreateView and onViewCreated and must exist before any
 * emission is handled. Every click handler the fragment wires goes to DeepLinkRouter through the
 * two open-link methods.
 */
package com.talrevo.alvaren.fragments.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.OverviewBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.models.Challenges.ChallengeDetails
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.DeepLinkRouter
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ValueUtils
import com.talrevo.alvaren.utils.setButtonText
import com.talrevo.alvaren.utils.setProgressOrHide
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.setTextOrInvisible
import com.talrevo.alvaren.viewmodels.dashboard.DashboardViewModel2
import com.talrevo.alvaren.views.Challenges.ChallengeGoalsView
import com.talrevo.alvaren.views.Challenges.OverviewCumulativeChallengeView
import com.talrevo.alvaren.views.Challenges.ProgressChartView
import com.talrevo.alvaren.views.Challenges.WeightHistoryView
import com.talrevo.alvaren.views.Challenges.WellbeingChallengesView

/**
 * Open so it can be subclassed. Its screen state is rebuilt from each LiveData emission held in
 * the fields below, and nothing here writes to the saved-state bundle.
 */
open class DashboardOverviewFragment : Fragment() {

    /**
     * Built once in onCreate and reused for every individual total-well-being emission rather than
     * recreated. Because it can still sit in the frame from an earlier emission, addGoalsView must
     * detach it before adding it again.
     */
    var goalsView: WellbeingChallengesView? = null
    /**
     * Inflated in onCreateView. Any read before that throws UninitializedPropertyAccessException,
     * which is why emissions are only observed once a view lifecycle exists.
     */
    lateinit var binding: OverviewBinding
    /**
     * Obtained with the fragment itself as owner, so the ViewModel belongs to this fragment
     * instance and is not shared with the activity or with sibling fragments.
     */
    private lateinit var viewModel: DashboardViewModel2

    /**
     * Holds the goal-specific child. Each add method reads its new child back at index 0, so the
     * frame must be empty when any of them runs.
     */
    private lateinit var frameLayoutOverView: FrameLayout

    /**
     * Assigned in onAttach and handed to DeepLinkRouter as the activity that carries out
     * navigation.
     */
    private lateinit var dashBoardActivity: DashboardActivity
    /**
     * Goal id of the last handled emission, 0 until the first one arrives. populateOverview and
     * addChallengeView read this field instead of taking a parameter, so it has to be assigned
     * before either of them runs.
     */
    var goalType = 0

    /**
     * The cast throws ClassCastException when the host is any activity other than
     * DashboardActivity, so this fragment can only be hosted there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashBoardActivity = context as DashboardActivity
    }

    /**
     * Runs before onCreateView. Only the ViewModel, goalsView and the observer registration happen
     * here, and none of them touch the binding yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance. It outlives view destruction and recreation, for
        // example on the back stack, so a new view is refilled from data already held.
        viewModel = ViewModelProvider(this)[DashboardViewModel2::class.java]
        // Uses the context set during attach. The safe call leaves goalsView null only when the
        // fragment has no host at this point.
        goalsView = context?.let { WellbeingChallengesView(it) }



        // The observer is tied to each view's lifecycle, so LiveData delivers only once the view
        // is started, which is after onCreateView and onViewCreated have set binding and
        // frameLayoutOverView; updates stop while the fragment is stopped.
        viewLifecycleOwnerLiveData.observe(this) { owner -> owner?.let {
        // Each new view lifecycle registers its own observer, and the previous one is dropped with
        // the old view, so one emission is not handled twice. LiveData hands its current value to
        // a newly active observer, so a recreated view is refilled without a new fetch.
        viewModel.dashboardData.observe(it) { data ->
            data?.dashboard?.challengeDetails?.tab1?.let { gameData ->

                goalType = gameData.goalId!!
                // goalType is assigned from goalId just above, and the !! throws if that id is
                // null, because populateOverview picks its branch from the field. An emission
                // whose tab1 is null is skipped entirely and leaves the previous screen untouched.
                populateOverview(data.dashboard?.challengeDetails)
                // Clearing keeps the frame to a single child, which the add methods rely on when
                // they cast frameLayoutOverView[0]. Without this step, index 0 would still hold
                // the previous emission's view, and the cast would either fail or update that old
                // view.
                frameLayoutOverView.removeAllViews()
                println("Test one")
                // Pick the overview content by goal type and by individual or team mode
                if (goalType == GoalType.STEP_UP.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    // Individual step-up goes to addChallengeView. That method repeats the
                    // goal-type and team test itself to choose ChallengeGoalsView.
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.INVINCIBLE.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.UNSTOPPABLE.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.RUN_REGULARLY.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    // Run, bike and swim follow the same rule as step-up: the individual mode goes
                    // to addChallengeView, and the team mode is matched further down.
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.BIKE_REGULARLY.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.SWIM_REGULARLY.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.RACE_VIEW.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    // In individual mode, race view also ends up in the goals list built by
                    // addChallengeView.
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.BLOOD_PRESSURE.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    // Blood pressure and blood sugar also pass through addChallengeView, but there
                    // they receive a ProgressChartView instead of the goals list.
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.BLOOD_SUGAR.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    addChallengeView(data.dashboard?.challengeDetails)

                }  else if (goalType == GoalType.SLEEP_BETTER.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test two")
                    // Sleep better, blood pressure and blood sugar are matched only in individual
                    // mode here. A team emission of those types meets no branch and leaves the
                    // frame empty after removeAllViews.
                    addChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.STEP_UP.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    // Team variants of the activity goals and race view all share the cumulative
                    // team view. The team test reads gameData.goal?.IsTeam, the same value the add
                    // methods and populateOverview reach through challengeDetails.tab1.
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.INVINCIBLE.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.UNSTOPPABLE.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.BIKE_REGULARLY.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.SWIM_REGULARLY.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.RUN_REGULARLY.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.RACE_VIEW.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)

                } else if (goalType == GoalType.TOTAL_WELL_BEING.id && ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test four")
                    // In team mode, total well-being joins the cumulative view. Only its
                    // individual mode, in the next branch, uses the reused goalsView.
                    addCumulativeChallengeView(data.dashboard?.challengeDetails)
                } else if (goalType == GoalType.TOTAL_WELL_BEING.id && !ValueUtils.isTeamFlag(gameData.goal?.IsTeam)) {
                    println("Test three")
                    // Individual total well-being reuses goalsView. populateOverview has just
                    // pointed that view's know-more callback at this emission's second button.
                    addGoalsView(data.dashboard?.challengeDetails)
                } else if (goalType == GoalType.WEIGHT_LOSS.id ) {
                    println("Test five")
                    // Weight loss is matched without a team test, so both modes show the weight
                    // history view. A goal id that appears in none of these branches leaves the
                    // frame empty.
                    addWeightHistoryView(data.dashboard?.challengeDetails)
                }
            }
        }
        } }

    }


    /**
     * Fills the fixed part of the layout from tab1 and wires the click handlers on every handled
     * emission. Each view changes only where a line here touches it, so a view that a branch skips
     * keeps whatever an earlier emission left. The when block reads the goalType field rather than
     * the argument, so the caller sets that field first.
     */
    private fun populateOverview(challengeDetails: ChallengeDetails?) {

        // Every label is read through a chain of safe calls, so a null tab1, goal,
        // donationsChallenge or label object reaches the setter as null instead of throwing.
        binding.tvChallengeLabel.setTextOrHide(challengeDetails?.tab1?.label1)
        binding.tvSponsorDonationAmt.setTextOrHide(challengeDetails?.tab1?.goal?.donationsChallenge?.label1?.subLabel1)
        binding.tvSponsorDonation.setTextOrHide(challengeDetails?.tab1?.goal?.donationsChallenge?.label1?.subLabel2)
        binding.tvPersonalDonationAmt.setTextOrInvisible(challengeDetails?.tab1?.goal?.donationsChallenge?.label2?.subLabel1)
        binding.tvPersonalDonation.setTextOrHide(challengeDetails?.tab1?.goal?.donationsChallenge?.label2?.subLabel2)

        // button1 reads label while button2 reads Label. These are separate model properties and
        // both stay exactly as written.
        binding.btnStepup1.setButtonText(challengeDetails?.tab1?.goal?.buttons?.button1?.label)
        binding.btnStepup2.setButtonText(challengeDetails?.tab1?.goal?.buttons?.button2?.Label)


        // Listeners are replaced on each call and capture this call's challengeDetails, so a tap
        // routes with the data of the last emission that reached this method. A null redirect
        // target turns the tap into a no-op inside the open-link method.
        binding.btnStepup1.setOnClickListener {
            this.openFirstButtonLink(challengeDetails)
        }

        binding.btnStepup2.setOnClickListener {
            this.openSecondButtonLink(challengeDetails)
        }

        // The know-more action is wired even when goalsView is not in the frame, so it is already
        // in place if a later emission goes through addGoalsView.
        goalsView?.onClickKnowMore = {

            openSecondButtonLink(challengeDetails)
        }



        // Branches on the goal id, with values taken from GoalType. An id matching no branch
        // changes nothing further, so everything but the labels and buttons set above stays as
        // before.
        when (goalType) {
            GoalType.TOTAL_WELL_BEING.id -> {

                // Total well-being shows no progress section in either mode. Only the label colour
                // and the triangle image depend on the team flag.
                binding.tvLastSync.visibility = View.INVISIBLE
                binding.tvYourProgress.visibility = View.GONE
                binding.tvYourProgressCompleted.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.progressBarBase.visibility = View.GONE


                // isTeamFlag chooses the colour pair. Team mode gets teamLabelBackground with
                // teamTriangle, and any other flag value gets the individual background with
                // individualTriangle.
                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.teamTriangle)

                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                }


                // Made visible first because another goal type may have hidden these views on an
                // earlier emission of the same view. The setTextOrHide calls below then run on
                // visible views.
                binding.tvOverview1.visibility = View.VISIBLE
                binding.tvOverview2.visibility = View.VISIBLE
                binding.tvOverview3.visibility = View.VISIBLE

                // label1 is converted only when it is non-null, while label2 goes into
                // LabelUtils.toLabel even when null, so toLabel accepts a nullable argument.
                // tvOverview3 shows tab1's own label2, not the goal's label2.
                binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.goal?.label1?.let { LabelUtils.toLabel(it) })
                binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label2))
                binding.tvOverview3.setTextOrHide(challengeDetails?.tab1?.label2)


            }

            GoalType.STEP_UP.id -> {
                // Team step-up shows overall progress together with tab1's label2 to label4. The
                // individual path below shows the goal's labels instead.
                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    // tvLastSync is kept INVISIBLE, which holds its place in the layout without
                    // showing anything. Only the weight-loss branch removes it entirely with GONE.
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.teamTriangle)

                    // All three overview lines and the progress group are made visible up front,
                    // undoing any hiding from a previous emission. The setters after this may
                    // still hide them.
                    binding.tvOverview1.visibility = View.VISIBLE
                    binding.tvOverview2.visibility = View.VISIBLE
                    binding.tvOverview3.visibility = View.VISIBLE

                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    // Both progress texts come from totalProgress: label1 goes to tvYourProgress
                    // and label2 goes to tvYourProgressCompleted.
                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    // setProgressOrHide receives null when progress is missing, through
                    // progress?.toInt(), and decides the bar's visibility itself. The next line
                    // copies that result onto progressBarBase so the base track and the bar always
                    // agree.
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility


                    // In team mode, tvOverview3 takes tab1.label2, while tvOverview1 and
                    // tvOverview2 take tab1.label3 and tab1.label4. The on-screen order therefore
                    // differs from the label numbering.
                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)
                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)
                } else {
                    // Individual step-up: individual colours, the same two progress texts as team
                    // mode, and overview lines that depend on how many sub-goals exist.
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // Goal labels appear only when there is more than one sub-goal. A goals list
                    // of size 2 puts goal.label1 and goal.label2 into tvOverview1 and tvOverview2.
                    // A list of size 1, an empty list or a null list sets both to GONE.
                    // tvOverview3 is INVISIBLE in either case and keeps its space.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        // The !! on tab1 holds here because the condition has just shown that
                        // goals under tab1 is non-null.
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    // Progress is read directly instead of through setProgressOrHide. The bar and
                    // its base were made visible just above, so only the null case changes them:
                    // it hides both with GONE.
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Invincible repeats step-up step for step: the team path shows totalProgress and
            // tab1's labels, and the individual path shows goal labels only for more than one
            // sub-goal.
            GoalType.INVINCIBLE.id -> {

                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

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

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    // The same setProgressOrHide pairing as step-up, with the base copying the
                    // bar's visibility afterwards.
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility

                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)
                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)
                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // Same sub-goal count rule as step-up: two or more goals show goal.label1 and
                    // goal.label2, and fewer hide both lines.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Unstoppable uses the same two paths. In team mode the progress visibility comes from
            // setProgressOrHide, and in individual mode it comes from the null check at the end.
            GoalType.UNSTOPPABLE.id -> {

                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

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

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    // A non-null progress leaves both bars in whatever state setProgressOrHide
                    // sets, and the base follows it on the next line.
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility

                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)
                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)
                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Run regularly follows the same split. The team path ignores the number of goals,
            // while the individual path keys its overview labels on goals.size > 1.
            GoalType.RUN_REGULARLY.id -> {
                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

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

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    // The bar is set, or hidden, from totalProgress.progress converted with toInt,
                    // and progressBarBase then mirrors the bar.
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility

                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)
                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)
                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // With one sub-goal or none, the individual run overview shows no goal labels
                    // at all, only the progress texts.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Bike regularly: identical handling to run regularly, with team colours and tab1
            // labels in team mode and goal labels in individual mode.
            GoalType.BIKE_REGULARLY.id -> {
                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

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

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility

                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)
                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)
                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // Goal labels pass through LabelUtils.toLabel in individual mode, while the
                    // team path puts tab1's labels on screen without conversion.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Swim regularly: the same team and individual handling as the other activity goals
            // above.
            GoalType.SWIM_REGULARLY.id -> {
                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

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

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility

                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)
                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)
                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // A goals list needs at least two entries before tvOverview1 and tvOverview2
                    // receive text here.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Race view: the same team and individual split. tvLastSync stays INVISIBLE in both
            // paths.
            GoalType.RACE_VIEW.id -> {

                if (ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.teamLabelBackground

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

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress
                    binding.progressBar.setProgressOrHide(progress?.toInt())
                    binding.progressBarBase.visibility = binding.progressBar.visibility

                    // tvOverview3 goes through setTextOrInvisible rather than setTextOrHide, and
                    // only in the team paths.
                    binding.tvOverview3.setTextOrInvisible(challengeDetails?.tab1?.label2)

                    binding.tvOverview1.setTextOrHide(challengeDetails?.tab1?.label3)
                    binding.tvOverview2.setTextOrHide(challengeDetails?.tab1?.label4)

                } else {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // The individual race overview uses the same sub-goal count rule as the
                    // activity goals.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Blood pressure has only an individual path. A team emission of this type changes
            // nothing in the when, so the fixed views keep their previous state.
            GoalType.BLOOD_PRESSURE.id -> {

                if (!ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }

                    // Blood pressure always shows the goal labels, whatever the number of goals
                    binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label1))
                    binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label2))

                    // Progress handling is the same as in the other individual paths: a value sets
                    // the bar, and null hides both the bar and its base.
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }


                }

            }

            // Blood sugar mirrors blood pressure: individual mode only, and its goal labels are
            // set again after the size test.
            GoalType.BLOOD_SUGAR.id -> {

                if (!ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }

                    // Blood sugar always shows the goal labels, whatever the number of goals
                    binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label1))
                    binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label2))

                    // A null totalProgress, goal or tab1 leaves progress null here, which hides
                    // both bars.
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }

                }

            }

            // Sleep better is handled for individual mode only. A team emission of this type
            // leaves the fixed views untouched.
            GoalType.SLEEP_BETTER.id -> {

                if (!ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
                    binding.tvChallengeLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(), AppResources.ColorRes.individualLabelBackground

                        )
                    )
                    binding.igvTriangle.setImageResource(AppResources.DrawableIds.individualTriangle)

                    // As in the other individual paths, every progress view starts VISIBLE and is
                    // hidden afterwards only by the null-progress check.
                    binding.tvLastSync.visibility = View.INVISIBLE
                    binding.tvYourProgress.visibility = View.VISIBLE
                    binding.tvYourProgressCompleted.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBarBase.visibility = View.VISIBLE

                    binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                    binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                    // The sub-goal count decides whether the two goal labels show, just as in
                    // step-up.
                    if (challengeDetails?.tab1?.goal?.goals != null && challengeDetails.tab1?.goal?.goals!!.size > 1) {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label1))
                        binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails.tab1!!.goal?.label2))

                    } else {
                        binding.tvOverview3.visibility = View.INVISIBLE
                        binding.tvOverview1.visibility = View.GONE
                        binding.tvOverview2.visibility = View.GONE

                    }
                    val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                    if (progress != null) {
                        binding.progressBar.progress = progress.toInt()
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.progressBarBase.visibility = View.GONE
                    }
                }

            }

            // Weight loss applies the same layout whatever the team flag, and it hides the
            // challenge label, its triangle and the last-sync line with GONE.
            GoalType.WEIGHT_LOSS.id -> {
                binding.tvLastSync.visibility = View.GONE
                binding.tvChallengeLabel.visibility = View.GONE
                binding.igvTriangle.visibility = View.GONE

                // The overview lines and the progress group are made visible again because an
                // earlier emission of another goal type may have hidden them.
                binding.tvOverview1.visibility = View.VISIBLE
                binding.tvOverview2.visibility = View.VISIBLE
                binding.tvOverview3.visibility = View.VISIBLE

                binding.tvYourProgress.visibility = View.VISIBLE
                binding.tvYourProgressCompleted.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBarBase.visibility = View.VISIBLE

                binding.tvYourProgress.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label1)
                binding.tvYourProgressCompleted.setTextOrHide(challengeDetails?.tab1?.goal?.totalProgress?.label2)

                // A null progress hides the bar and its base. Otherwise the value converted with
                // toInt is set directly.
                val progress = challengeDetails?.tab1?.goal?.totalProgress?.progress

                if (progress != null) {
                    binding.progressBar.progress = progress.toInt()

                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.progressBarBase.visibility = View.GONE
                }


                // Weight loss is the only branch that uses goal.label3, shown on tvOverview3, and
                // it passes all three goal labels through LabelUtils.toLabel.
                binding.tvOverview3.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label3))
                binding.tvOverview1.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label1))
                binding.tvOverview2.setTextOrHide(LabelUtils.toLabel(challengeDetails?.tab1?.goal?.label2))

            }
        }
    }


    /**
     * Routes button1's redirect through DeepLinkRouter with the person game id, challenge id and
     * team id converted to strings, plus the button's dynamic link, parameter ids and calendar
     * route. Nothing happens when challengeDetails, tab1, goal, buttons, button1 or redirectTo is
     * null. The positional nulls fill router parameters this screen does not supply.
     */
    private fun openFirstButtonLink(challengeDetails: ChallengeDetails?) {

        challengeDetails?.tab1?.goal?.buttons?.button1?.redirectTo?.let {
            DeepLinkRouter.handleRedirect(
                it,
                dashBoardActivity,
                challengeDetails.PersonGameId.toString(),
                null,
                null,
                null,
                dynamicLink = challengeDetails.tab1?.goal?.buttons?.button1?.DynamicLink,
                challengeId = challengeDetails.ChallengeId.toString(),
                null,
                parameterIds = challengeDetails.tab1?.goal?.buttons?.button1?.ParameterIds,
                calendarChallengeRoute = challengeDetails.tab1?.goal?.buttons?.button1?.CalendarChallengeRoute,
                teamId = challengeDetails.TeamId.toString(),
                null,
                null
            )
        }


    }

    /**
     * Same routing as openFirstButtonLink, but taken from button2, whose redirect field is
     * RedirectTo. This is the shared target for the second button, both know-more actions, the
     * team list click and the log-activity action.
     */
    private fun openSecondButtonLink(challengeDetails: ChallengeDetails?) {
        challengeDetails?.tab1?.goal?.buttons?.button2?.RedirectTo?.let {
            DeepLinkRouter.handleRedirect(
                it,
                dashBoardActivity,
                challengeDetails.PersonGameId.toString(),
                null,
                null,
                null,
                dynamicLink = challengeDetails.tab1?.goal?.buttons?.button2?.DynamicLink,
                challengeId = challengeDetails.ChallengeId.toString(),
                null,
                parameterIds = challengeDetails.tab1?.goal?.buttons?.button2?.ParameterIds,
                calendarChallengeRoute = challengeDetails.tab1?.goal?.buttons?.button2?.CalendarChallengeRoute,
                teamId = challengeDetails.TeamId.toString(),
                null,
                null
            )
        }

    }


    /**
     * Adds the individual-mode child. Step, activity, race and sleep types get a
     * ChallengeGoalsView whose know-more routes to button2. Blood pressure, blood sugar and any
     * other case get a ProgressChartView built with goalType. The team test is repeated here from
     * challengeDetails instead of relying on the caller's decision.
     */
    private fun addChallengeView(challengeDetails: ChallengeDetails?) {
        if (goalType == GoalType.STEP_UP.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // addView returns Unit, so also only orders the next step. The new child is read back
            // with ViewGroup.get from androidx.core, which throws IndexOutOfBoundsException on an
            // empty group, and index 0 is the new view only because the caller has just emptied
            // the frame.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.INVINCIBLE.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Invincible builds the same goals view and know-more wiring as step-up.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.UNSTOPPABLE.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Unstoppable: same goals view, same button2 routing.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.RUN_REGULARLY.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Run regularly: same goals view, same button2 routing.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.BIKE_REGULARLY.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Bike regularly: same goals view, same button2 routing.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.SWIM_REGULARLY.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Swim regularly: same goals view, same button2 routing.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.RACE_VIEW.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Race view also uses the goals list in individual mode.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else if (goalType == GoalType.BLOOD_PRESSURE.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Chart views receive goalType through their constructor and get no know-more callback
            // here.
            frameLayoutOverView.addView(ProgressChartView(requireContext(), goalType))
                .also {

                    ((frameLayoutOverView[0]) as ProgressChartView).tab1data =
                        challengeDetails?.tab1
                }

        } else if (goalType == GoalType.BLOOD_SUGAR.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Blood sugar gets its own ProgressChartView, keyed by the blood sugar goalType.
            frameLayoutOverView.addView(ProgressChartView(requireContext(), goalType))
                .also {

                    ((frameLayoutOverView[0]) as ProgressChartView).tab1data =
                        challengeDetails?.tab1
                }

        }  else if (goalType == GoalType.SLEEP_BETTER.id && !ValueUtils.isTeamFlag(challengeDetails?.tab1?.goal?.IsTeam)) {
            // Sleep better returns to the goals view, with know-more wired like the activity
            // goals.
            frameLayoutOverView.addView(ChallengeGoalsView(requireContext()))
                .also {

                    ((frameLayoutOverView[0]) as ChallengeGoalsView).tab1data =
                        challengeDetails?.tab1
                }
            ((frameLayoutOverView[0]) as ChallengeGoalsView).onClickKnowMore = {

                openSecondButtonLink(challengeDetails)
            }

        } else {

            // Any case not matched above falls back to a chart view built with the current
            // goalType.
            frameLayoutOverView.addView(ProgressChartView(requireContext(), goalType))
                .also {

                    ((frameLayoutOverView[0]) as ProgressChartView).tab1data =
                        challengeDetails?.tab1
                }
        }

    }

    /**
     * Adds the team-mode child and wires both its list click and its log-activity action to
     * button2's link. tab1data is assigned before the callbacks. The list callback goes through
     * teamChallengesListAdapter with a safe call, so if that adapter is null at this point the
     * list click is left unwired.
     */
    private fun addCumulativeChallengeView(challengeDetails: ChallengeDetails?) {

        frameLayoutOverView.addView(OverviewCumulativeChallengeView(requireContext()))
            .also {

                (frameLayoutOverView[0] as OverviewCumulativeChallengeView).tab1data =
                    challengeDetails?.tab1

            }
        (frameLayoutOverView[0] as OverviewCumulativeChallengeView).teamChallengesListAdapter?.clickCallback =
            {

                openSecondButtonLink(challengeDetails)

            }

        (frameLayoutOverView[0] as OverviewCumulativeChallengeView).onClickLogActivity = {
            openSecondButtonLink(
                challengeDetails
            )
        }

    }


    /**
     * Reuses the single goalsView. An Android view can have only one parent, and adding one that
     * still has a parent throws IllegalStateException, so it is first removed from wherever an
     * earlier emission placed it. goalGoals is assigned after the view is back in the frame.
     */
    private fun addGoalsView(details: ChallengeDetails?) {
        (goalsView?.parent as? ViewGroup)?.removeView(goalsView)
        frameLayoutOverView.addView(goalsView)
        // A null anywhere in tab1, goal or goals hands null to goalGoals.
        goalsView?.goalGoals = details?.tab1?.goal?.goals
    }


    /**
     * Adds a fresh WeightHistoryView filled from goal.weightDaysHistory. No click callback is
     * wired for this view.
     */
    private fun addWeightHistoryView(details: ChallengeDetails?) {


        frameLayoutOverView.addView(WeightHistoryView(requireContext()))
            .also {

                (frameLayoutOverView[0] as WeightHistoryView).weightDaysHistorylist =
                    details?.tab1?.goal?.weightDaysHistory

            }

    }

    /**
     * Inflates with attachToParent set to false because the fragment manager attaches the returned
     * root itself. The binding is stored in a field and reused by every later emission on this
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OverviewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached as a field so the add methods reach the frame directly, and made visible here
        // once per view.
        frameLayoutOverView = binding.frameOverview
        frameLayoutOverView.visibility = View.VISIBLE

        // The donation block is shown or hidden once per view creation from the stored int. A
        // value of 1 hides it, and any other value, including the default 0 when nothing is
        // stored, shows it. Later emissions do not revisit this.
        if (PreferenceUtils.getInt(
                context,
                "IsHideDonations",
                0
            ) == 1
        ) {
            binding.donationView.visibility = View.GONE
        } else {
            binding.donationView.visibility = View.VISIBLE

        }
    }

}
