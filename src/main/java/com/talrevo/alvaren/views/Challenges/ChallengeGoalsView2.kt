/*
 * Renders a list of challenge goals in one of two layouts, chosen each time goalGoals is assigned.
 * With exactly one goal it fills the single-goal panel with two progress values, an icon, and
 * either sub-labels parsed from JSON objects or a plain two-line label that makes the view
 * clickable. With two or more goals it builds a fresh GoalsAdapter and shows the goals in a
 * vertical RecyclerView, folding lists longer than two behind a toggle row. Assigning null or an
 * empty list stores the value but leaves the views showing whatever they showed before.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CumulativeOverviewBinding
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.models.Challenges.SubGoalLabels
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter
import com.talrevo.alvaren.utils.ViewBindingUtils

class ChallengeGoalsView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this FrameLayout at construction, so every view reference below
     * exists before goalGoals is first set.
     */
    private val binding: CumulativeOverviewBinding =
        CumulativeOverviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Replaced by initRecyclerView on every assignment that takes the multiple-goal path; the
     * single-goal path never touches it.
     */
    var teamChallengesListAdapter: GoalsAdapter? = null

    /**
     * Read when the root is clicked rather than when the listener is installed, so it may be
     * assigned before or after goalGoals.
     */
    var onClickLogActivity: (() -> Unit)? = null

    /**
     * All rendering happens in this setter, so assigning the same list again redraws it.
     */
    var goalGoals: List<GoalGoals>? = null
        set(newData) {
            field = newData
            if (newData?.isNotEmpty() == true) {
                // goalGoals here reads the field stored just above, so this is the size of
                // newData.
                if (goalGoals?.size == 1) {
                    binding.consSingle.visibility = View.VISIBLE
                    binding.consMultiple.visibility = View.GONE
                    binding.igvCumulativePersonal.progressFormatter = null
                    binding.igvCumulativeOverall.progressFormatter = null
                    newData?.let { goalGoals ->
                        val userProgress = (goalGoals[0].todayUserProgress ?: goalGoals[0].activityUserProgress)?.toInt() ?: 0
                        binding.igvCumulativePersonal.progress = userProgress
                        val goalProgress = (goalGoals[0].todayGoalProgress ?: goalGoals[0].activityProgress)?.toInt() ?: 0
                        binding.igvCumulativeOverall.progress = goalProgress
                        val image = goalGoals[0].icon
                        ViewBindingUtils.loadImage(
                            binding.igvCumulativeOverview,
                            image
                        )
                        // Only a JSON-object label is parsed; its three sub-labels fill the first
                        // column of text views through setTextOrHide.
                        goalGoals[0].label1?.let {
                            if (it.isJsonObject) {
                                val gson =
                                    com.google.gson.Gson()
                                val label1 =
                                    gson.fromJson(
                                        it,
                                        SubGoalLabels::class.java
                                    )
                                val subLabel1 = label1.SubLabel1
                                val subLabel2 = label1.SubLabel2
                                val subLabel3 = label1.SubLabel3
                                ViewBindingUtils.setTextOrHide(
                                    binding.tvCumulativeOverview4,
                                    subLabel1
                                )
                                ViewBindingUtils.setTextOrHide(
                                    binding.tvCumulativeOverview5,
                                    subLabel2
                                )
                                ViewBindingUtils.setTextOrHide(
                                    binding.tvCumulativeOverview6,
                                    subLabel3
                                )
                            }
                        }
                        // Same parsing as label1, but the sub-labels go to the second column of
                        // text views.
                        goalGoals[0].label2?.let {
                            if (it.isJsonObject) {
                                val gson =
                                    com.google.gson.Gson()
                                val label1 =
                                    gson.fromJson(it, SubGoalLabels::class.java)
                                val subLabel1 = label1.SubLabel1
                                val subLabel2 = label1.SubLabel2
                                val subLabel3 = label1.SubLabel3
                                ViewBindingUtils.setTextOrHide(binding.tvCumulativeOverview7,subLabel1)
                                ViewBindingUtils.setTextOrHide(
                                    binding.tvCumulativeOverview8,
                                    subLabel2
                                )
                                ViewBindingUtils.setTextOrHide(
                                    binding.tvCumulativeOverview9,
                                    subLabel3
                                )
                            }
                        }
                        // Both labels must be non-null and not JSON objects; if either is null or
                        // an object this branch is skipped, so one object plus one plain label
                        // leaves the plain one undisplayed.
                        if (goalGoals[0].label1?.isJsonObject == false && goalGoals[0].label2?.isJsonObject == false)                        {
                            ViewBindingUtils.setTextOrHide(
                                binding.tvLabel1,
                                goalGoals[0].label
                            )
                            // Gson's toString of a JSON string keeps its quotes, so they are
                            // stripped: label1 "5 km" and label2 "daily" show as 5 km on one line
                            // and daily below it.
                            ViewBindingUtils.setTextOrHide(
                                binding.tvLabel2,
                                (goalGoals[0].label1.toString() + "\n" + goalGoals[0].label2.toString()).replace(
                                    "\"",
                                    ""
                                )
                            )
                            // Hides the dividers and the six sub-label views, which are only
                            // filled when the labels are JSON objects.
                            binding.viewCumulativeOverview1.visibility = View.GONE
                            binding.viewCumulativeOverview2.visibility = View.GONE
                            binding.tvCumulativeOverview4.visibility = View.GONE
                            binding.tvCumulativeOverview5.visibility = View.GONE
                            binding.tvCumulativeOverview6.visibility = View.GONE
                            binding.tvCumulativeOverview7.visibility = View.GONE
                            binding.tvCumulativeOverview8.visibility = View.GONE
                            binding.tvCumulativeOverview9.visibility = View.GONE
                            // The root becomes clickable only in this plain-label case.
                            binding.root.setOnClickListener { onClickLogActivity?.invoke() }
                        }
                    }

                } else {
                    // Reached whenever the list holds two or more goals.
                    binding.consSingle.visibility = View.GONE
                    binding.consMultiple.visibility = View.VISIBLE
                    binding.rcvGridOverview.visibility = View.VISIBLE
                    // true while only the first two goals are listed
                    var flag = false
                    // Must run before the adapter is attached below, since it creates the new
                    // adapter and sets the vertical layout manager.
                    initRecyclerView()
                    // Exactly two goals: the whole list fits, so the toggle row is hidden.
                    if (goalGoals?.size == 2) {
                        binding.consItem3.visibility = View.GONE
                        binding.rcvGridOverview.adapter = teamChallengesListAdapter
                    } else {
                        binding.consItem3.visibility = View.VISIBLE
                        // Number of goals left out of the collapsed view; with 5 goals the row
                        // reads 3 more.
                        val rem = goalGoals?.size?.minus(2)
                        binding.tvMore.text = "$rem more"
                        binding.igvMore.setImageResource(AppResources.DrawableIds.ic_view_more)
                        // Each assignment starts collapsed, with the adapter given only the first
                        // two goals.
                        if (!flag) {
                            goalGoals?.subList(0, 2)?.let { teamChallengesListAdapter?.setList(it) }
                            binding.rcvGridOverview.adapter = teamChallengesListAdapter
                            flag = true
                        }
                        // The lambda captures flag and rem, so the expanded or collapsed state
                        // persists across clicks and starts over with the next assignment, which
                        // installs a new listener.
                        binding.consItem3.setOnClickListener {
                            if (flag) {
                                // Expanding: the adapter gets the full list and the row switches
                                // to its view-less text and icon.
                                goalGoals?.let { listItem -> teamChallengesListAdapter?.setList(listItem) }
                                binding.rcvGridOverview.adapter = teamChallengesListAdapter
                                binding.tvMore.text = "View less"
                                binding.igvMore.setImageResource(AppResources.DrawableIds.ic_view_less)
                                flag = false
                            } else {
                                // Collapsing again restores the first two goals and the
                                // remaining-count text.
                                goalGoals?.subList(0, 2)?.let { it1 -> teamChallengesListAdapter?.setList(it1) }
                                binding.tvMore.text = "$rem more"
                                binding.rcvGridOverview.adapter = teamChallengesListAdapter
                                binding.igvMore.setImageResource(AppResources.DrawableIds.ic_view_more)
                                flag = true
                            }
                        }
                    }
                }
            }
        }

    private fun initRecyclerView() {
        // The !! depends on the setter having stored a non-empty list before calling this; the
        // adapter starts with the full list, which the collapsed path then trims to two through
        // setList.
        teamChallengesListAdapter = GoalsAdapter(goalGoals!!, context)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rcvGridOverview.layoutManager = layoutManager
    }
}
