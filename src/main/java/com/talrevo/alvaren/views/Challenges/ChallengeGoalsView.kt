/*
 * Renders a challenge goal summary from a Tab1 model, inside a view inflated from
 * GoalOverviewBinding. Assigning tab1data drives everything. With no goals or exactly one goal, it
 * fills the single-goal layout with labels, an icon and a two-stage progress animation. With two
 * or more goals, it switches to a two-column grid fed by PersonalChallengesListAdapter. When more
 * than two goals exist, only the first two are shown, and a tappable row toggles between that
 * subset and the full list. onClickKnowMore is handed to the adapter when the adapter is built, so
 * it must be set before tab1data to reach the grid items.
 */
package com.talrevo.alvaren.views.Challenges

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.SubGoalLabels
import com.talrevo.alvaren.models.Challenges.Tab1
import com.talrevo.alvaren.recyclerAdapters.PersonalChallengesListAdapter
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.views.AnimationEndListener
import com.google.gson.Gson
import app.binding.GoalOverviewBinding
import kotlin.math.roundToInt

class ChallengeGoalsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Callback passed into each new adapter in setupRecyclerView; changing it afterwards does not
     * affect an adapter that was already built.
     */
    var onClickKnowMore: ((index: Int?) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    var tab1data: Tab1? = null
        set(value) {
            // Stored first because setupRecyclerView reads goals back through tab1data; storing it
            // after that call would build the adapter from the previous value.
            field = value
            println("this is called fsdfsd " + Gson().toJson(value))
            val label1 = LabelUtils.toText(value?.goal?.label1)
            val label2= LabelUtils.toText(value?.goal?.label2)
            val label3 = value?.goal?.label3
            val todayGoalProgress = value?.goal?.TodayGoalProgress
            val goalIcon = value?.goal?.GoalIcon
            val goals = value?.goal?.goals

            // Branches by goal count: null or empty falls to the single-goal layout at the end, 1
            // uses the single layout, 2 shows a plain grid, and 3 or more shows the first two with
            // a toggle row.
            if(goals != null && goals.size > 0)
            {
                if(goals.size == 1)
                {
                    binding.singleContainer.visibility = VISIBLE
                    binding.multipleContainer.visibility = GONE
                    setTextOrHide(binding.textOne, label1)
                    setTextOrHide(binding.textTwo, label2)
                    // Sub-labels are parsed only when label3 is a JSON object; otherwise textThree
                    // and textFour keep whatever they showed before.
                    if (label3 != null && label3.isJsonObject) {
                        val subLabels = Gson().fromJson(label3, SubGoalLabels::class.java)
                        val subLabel1 = subLabels.SubLabel1
                        val subLabel2 = subLabels.SubLabel2
                        setTextOrHide(binding.textThree, subLabel1)
                        setTextOrHide(binding.textFour, subLabel2)
                    }
                    binding.goalProgressBar.setProgressFormatter(null)
                    binding.dotProgressBar.visibility= GONE
                    // Two-stage animation: the dot bar sweeps to the raw value, e.g. 62.6, and
                    // only when it ends does the circular bar count from 0 to the rounded 63 over
                    // 1000 ms.
                    if (todayGoalProgress != null) {
                        binding.dotProgressBar.visibility= VISIBLE
                        val anglePercentage = todayGoalProgress.toFloat()
                        val circularProgressBarProgress = todayGoalProgress.roundToInt()
                        println("test_test_test"+anglePercentage+" and "+circularProgressBarProgress)
                        // The circle progress only animates once the dot progress has finished
                        binding.dotProgressBar.animateProgress(
                            anglePercentage,
                            object : AnimationEndListener {
                                override fun onAnimationEnd() {
                                    binding.goalProgressBar.visibility= VISIBLE
                                    val progressBarAnimator = ObjectAnimator.ofInt(
                                        binding.goalProgressBar,
                                        "progress",
                                        0,
                                        circularProgressBarProgress
                                    )
                                    progressBarAnimator.setDuration(1000).start()

                                }
                            })
                    }

                    else
                    {
                        binding.dotProgressBar.visibility= GONE
                    }
                    loadImage(
                        binding.insideProgressImage, goalIcon
                    )
                    // A null value or null label2 becomes the string "null" here, not "", so it
                    // falls through to the next check and ends hidden; only a non-null label2
                    // whose text is neither empty nor "null" is shown.
                    if (value?.label2.toString() == "") {
                        binding.lastSyncText.visibility = GONE

                    }
                    else if (value?.label2 != null && value.label2 != "null") {
                        binding.lastSyncText.text = value.label2.toString()
                        binding.lastSyncText.visibility = VISIBLE

                    }
                    else
                    {
                        binding.lastSyncText.visibility = GONE
                    }
                    // The whole view is hidden when value or its label is null; this is set only
                    // on the one-goal and no-goal paths, so the grid path leaves visibility as it
                    // was.
                    visibility = if (value != null && value.label != null) VISIBLE else GONE
                }
                else
                {
                    binding.singleContainer.visibility = GONE
                    binding.multipleContainer.visibility = VISIBLE
                    binding.gridOverview.visibility= VISIBLE
                    // Local to each assignment and captured by the click listener below: true
                    // means the list is collapsed to two items, false means all goals are shown.
                    var show = false

                    // Builds a fresh adapter over the full goal list on every assignment, so the
                    // grid never keeps items from an earlier value.
                    setupRecyclerView()

                    if(goals.size==2)
                    {
                        binding.itemContainer.visibility= GONE
                        // With exactly two goals the new adapter already holds both, so no setList
                        // call is needed.
                        binding.gridOverview.adapter = personalChallengesListAdapter
                    }
                    else
                    {
                        binding.itemContainer.visibility= VISIBLE
                        // Count of goals left out of the collapsed grid, e.g. 5 goals give "3
                        // more".
                        val more = (goals.size - 2).toString()
                        binding.moreText.text = (more+" more")
                        binding.moreIcon.setImageResource(AppResources.DrawableIds.ic_show_more)
                        if(!show) {
                            // subList(0, 2) cannot go out of range here because this branch only
                            // runs with at least three goals.
                            personalChallengesListAdapter.setList(goals.subList(0, 2))
                            binding.gridOverview.adapter = personalChallengesListAdapter
                            show = true
                        }
                        // The listener is replaced on each assignment; each click flips between
                        // the full list labelled "View less" and the first two labelled with the
                        // hidden count.
                        binding.itemContainer.setOnClickListener {
                            if(show)
                            {
                                personalChallengesListAdapter.setList(goals)
                                binding.gridOverview.adapter = personalChallengesListAdapter
                                binding.moreText.text = "View less"
                                binding.moreIcon.setImageResource(AppResources.DrawableIds.ic_show_less)
                                show = false
                            }
                            else
                            {
                                personalChallengesListAdapter.setList(goals.subList(0, 2))
                                val more = (goals.size - 2).toString()
                                binding.moreText.text = "${more.toString()} more"
                                binding.gridOverview.adapter = personalChallengesListAdapter
                                binding.moreIcon.setImageResource(AppResources.DrawableIds.ic_show_more)
                                show = true
                            }

                        }
                    }
                }
            }
            else
            {
                binding.singleContainer.visibility = VISIBLE
                binding.multipleContainer.visibility = GONE
                setTextOrHide(binding.textOne, label1)
                setTextOrHide(binding.textTwo, label2)
                if (label3 != null && label3.isJsonObject) {
                    val subLabels = Gson().fromJson(label3, SubGoalLabels::class.java)
                    val subLabel1 = subLabels.SubLabel1
                    val subLabel2 = subLabels.SubLabel2
                    setTextOrHide(binding.textThree, subLabel1)
                    setTextOrHide(binding.textFour, subLabel2)
                }
                binding.goalProgressBar.setProgressFormatter(null)
                // Resets the circular bar so that a value without todayGoalProgress does not keep
                // the progress of an earlier value.
                binding.goalProgressBar.progress = 0
                binding.dotProgressBar.visibility= GONE
                if (todayGoalProgress != null) {
                    binding.dotProgressBar.visibility= VISIBLE
                    val anglePercentage = todayGoalProgress.toFloat()
                    val circularProgressBarProgress = todayGoalProgress.roundToInt()
                    println("test_test_test"+anglePercentage+" and "+circularProgressBarProgress)
                    binding.dotProgressBar.animateProgress(
                        anglePercentage,
                        object : AnimationEndListener {
                            override fun onAnimationEnd() {
                                binding.goalProgressBar.visibility= VISIBLE
                                val progressBarAnimator = ObjectAnimator.ofInt(
                                    binding.goalProgressBar,
                                    "progress",
                                    0,
                                    circularProgressBarProgress
                                )
                                progressBarAnimator.setDuration(1000).start()

                            }
                        })
                }
                else
                {
                    binding.dotProgressBar.visibility= GONE
                }
                loadImage(
                    binding.insideProgressImage, goalIcon
                )
                // Same last-sync rule as the one-goal path: only a non-null label2 whose text is
                // neither empty nor "null" is shown.
                if (value?.label2.toString() == "") {
                    binding.lastSyncText.visibility = GONE

                }
                 else if (value?.label2 != null && value.label2 != "null") {
                    binding.lastSyncText.text = value.label2.toString()
                    binding.lastSyncText.visibility = VISIBLE

                }
                else
                 {
                     binding.lastSyncText.visibility = GONE
                 }
                // Visibility again depends only on value and its label, not on whether any goals
                // were present.
                visibility = if (value != null && value.label != null) VISIBLE else GONE
            }
        }

    /**
     * Assigned only in setupRecyclerView, which runs before every use in the multi-goal branch;
     * reading it before the first multi-goal assignment would throw.
     */
    private lateinit var personalChallengesListAdapter: PersonalChallengesListAdapter
    /**
     * Inflates the layout and attaches it to this FrameLayout during construction, so the setter's
     * binding calls always find their views.
     */
    val binding = GoalOverviewBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Reads goals from the already-stored tab1data, wraps them with context and onClickKnowMore in
     * a new adapter, and lays the grid out in two columns; attaching the adapter to the grid is
     * left to the caller.
     */
    private fun setupRecyclerView() {
        val personalChallengesListData = tab1data?.goal?.goals
        personalChallengesListAdapter =
            PersonalChallengesListAdapter(personalChallengesListData, context, onClickKnowMore)
        binding.gridOverview.layoutManager = GridLayoutManager(context, 2)
    }
}
