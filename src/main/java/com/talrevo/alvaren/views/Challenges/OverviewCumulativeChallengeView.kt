/*
 * Shows a challenge's cumulative overview from a Tab1 model, and all of the work happens in the
 * tab1data setter. When goal.goals holds one entry, or is null or empty, the single-goal layout is
 * shown: two progress pairs are animated, an icon is loaded, and sub-label text is parsed from
 * JSON labels. When goal.goals holds two or more entries, the multi-goal layout is shown instead,
 * with a non-scrolling vertical list fed by a GoalsAdapter that setTeamAdapter builds.
 * setTeamAdapter reads tab1data, so it depends on the setter storing the new value first.
 * onClickLogActivity fires only from the single-goal case where both labels are plain JSON values.
 */
package com.talrevo.alvaren.views.Challenges

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.models.Challenges.SubGoalLabels
import com.talrevo.alvaren.models.Challenges.Tab1
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.views.AnimationEndListener
import com.google.gson.Gson
import app.binding.CumulativeOverviewBinding

class OverviewCumulativeChallengeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // ---------------------   Class Data Members  --------------------
    private val binding = CumulativeOverviewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until a multi-goal assignment, and setTeamAdapter replaces it with a new adapter
     * on each such assignment.
     */
    var teamChallengesListAdapter: GoalsAdapter? = null
    // ---------------------   Callback Data Members  --------------------
    var onClickLogActivity: (() -> Unit)? = null

    // ---------------------   Setters & Getters  --------------------

    var tab1data: Tab1? = null
        set(value) {
            // Stored before any branch, because setTeamAdapter and the click handlers read
            // tab1data rather than value.
            field = value
            // Null or empty goals go to the else branch, which reads goal-level fields
            // (TodayUserProgress, GoalIcon, label1, label2) instead of per-goal ones.
            if (value?.goal?.goals != null && value.goal?.goals?.isNotEmpty() == true) {
                // Exactly one goal fills the single layout from goals[0], while two or more goals
                // switch to the list layout.
                if (field?.goal?.goals?.size == 1) {

                    binding.consSingle.visibility = VISIBLE
                    binding.consMultiple.visibility = GONE


                    binding.igvCumulativePersonal.setProgressFormatter(null)
                    binding.igvCumulativeOverall.setProgressFormatter(null)
                    // Each static indicator stays hidden while its animation view plays, then
                    // appears in onAnimationEnd and counts up from 0.
                    binding.igvCumulativePersonal.visibility = GONE
                    binding.igvCumulativePersonalanimation.visibility = VISIBLE
                    // Takes the first non-null of todayUserProgress and activityUserProgress as an
                    // Int, otherwise 0; for example, null and 40 give 40.
                    val animP =
                        field?.goal?.goals?.get(0)?.todayUserProgress?.toInt() ?: field?.goal?.goals?.get(0)?.activityUserProgress?.toInt()
                        ?: 0

                    // ObjectAnimator drives the "progress" property by name, so the target view
                    // class must expose a setProgress(int) setter for the count-up to take effect.
                    binding.igvCumulativePersonalanimation.animateProgress(animP.toFloat(), object : AnimationEndListener {
                        override fun onAnimationEnd() {
                            binding.igvCumulativePersonal.visibility = VISIBLE
                            ObjectAnimator.ofInt(
                                binding.igvCumulativePersonal,
                                "progress",
                                0,
                                animP
                            ).apply {
                                // The count-up runs for 1000 ms, starting only after the float
                                // animation has ended.
                                duration = 1000
                            }.start()
                        }
                    })

                    // INVISIBLE keeps the overall indicator's layout space during the animation,
                    // whereas the personal indicator above is GONE and gives up its space.
                    binding.igvCumulativeOverall.visibility = INVISIBLE
                    binding.igvCumulativeOverallanimation.visibility = VISIBLE
                    // Uses the same fallback order as animP, trying todayGoalProgress first, then
                    // activityProgress, then 0.
                    val animC = field?.goal?.goals?.get(0)?.todayGoalProgress?.toInt() ?: field?.goal?.goals?.get(0)?.activityProgress?.toInt() ?: 0

                    binding.igvCumulativeOverallanimation.apply {
                        // Set before animateProgress starts, so the whole animation draws in this
                        // color.
                        progress_color = "#1D5073"
                    }
                    binding.igvCumulativeOverallanimation.animateProgress(animC.toFloat(), object : AnimationEndListener {
                        override fun onAnimationEnd() {
                            binding.igvCumulativeOverall.visibility = VISIBLE
                            ObjectAnimator.ofInt(
                                binding.igvCumulativeOverall,
                                "progress",
                                0,
                                animC
                            ).apply {
                                duration = 1000
                            }.start()
                        }
                    })



                    binding.igvCumulativeOverview.loadImage(field?.goal?.goals?.get(0)?.icon)
                    // A label is parsed only when it is a JSON object; its three sub-labels then
                    // fill tvCumulativeOverview4 to 6, and setTextOrHide is applied to each.
                    val label1Json = field?.goal?.goals?.get(0)?.label1
                    if (label1Json != null && label1Json.isJsonObject) {

                        // Gson maps the object's fields onto SubGoalLabels, and a new Gson
                        // instance is created for every parse.
                        val detailGoalLabels = Gson().fromJson(label1Json, SubGoalLabels::class.java)
                        val subLabel1 = detailGoalLabels.SubLabel1
                        val subLabel2 = detailGoalLabels.SubLabel2
                        val subLabel3 = detailGoalLabels.SubLabel3

                        binding.tvCumulativeOverview4.setTextOrHide(subLabel1)
                        binding.tvCumulativeOverview5.setTextOrHide(subLabel2)
                        binding.tvCumulativeOverview6.setTextOrHide(subLabel3)
                    }

                    // label2 follows the same rule as label1 but fills tvCumulativeOverview7 to 9.
                    val label2Json = field?.goal?.goals?.get(0)?.label2
                    if (label2Json != null && label2Json.isJsonObject) {
                        val detailGoalLabels = Gson().fromJson(label2Json, SubGoalLabels::class.java)
                        val subLabel1 = detailGoalLabels.SubLabel1
                        val subLabel2 = detailGoalLabels.SubLabel2
                        val subLabel3 = detailGoalLabels.SubLabel3

                        binding.tvCumulativeOverview7.setTextOrHide(subLabel1)
                        binding.tvCumulativeOverview8.setTextOrHide(subLabel2)
                        binding.tvCumulativeOverview9.setTextOrHide(subLabel3)
                    }

                    // Plain (non-object) labels are shown as text instead of the sub-label grid
                    if (label1Json != null && !label1Json.isJsonObject && label2Json != null && !label2Json.isJsonObject) {
                        // Runs only when both labels are non-null and neither is an object, so a
                        // mixed pair (one object, one plain) keeps the sub-label grid.
                        binding.tvLabel1.setTextOrHide(field?.goal?.goals?.get(0)?.label)
                        // JsonElement.toString() returns JSON text, so a string primitive keeps
                        // its quotes; those are stripped after joining. For example, "Steps" and
                        // "10 km" become Steps, a newline, then 10 km.
                        binding.tvLabel2.setTextOrHide(
                            field?.goal?.goals?.get(0)?.let {goal ->
                                val labelText1 = goal.label1?.toString() ?: ""
                                val labelText2 = goal.label2?.toString() ?: ""
                                "$labelText1\n$labelText2".replace("\"", "")
                            }
                        )
                        // Both dividers and all six sub-label views are hidden, leaving only
                        // tvLabel1 and tvLabel2 visible in this case.
                        binding.viewCumulativeOverview1.visibility = GONE
                        binding.viewCumulativeOverview2.visibility = GONE
                        binding.tvCumulativeOverview4.visibility = GONE
                        binding.tvCumulativeOverview5.visibility = GONE
                        binding.tvCumulativeOverview6.visibility = GONE
                        binding.tvCumulativeOverview7.visibility = GONE
                        binding.tvCumulativeOverview8.visibility = GONE
                        binding.tvCumulativeOverview9.visibility = GONE
                        // The log-activity click is attached to the whole root, and only in this
                        // plain-label case.
                        binding.root.setOnClickListener {
                            onClickLogActivity?.invoke()
                        }
                    }
                } else {
                    binding.consSingle.visibility = GONE
                    binding.consMultiple.visibility = VISIBLE
                    binding.rcvGridOverview.visibility = VISIBLE
                    // Captured at assignment time and used for the "N more" text; for example, 5
                    // goals give "3 more".
                    val goalCount = value.goal?.goals?.size
                    // Local to this setter call and captured by the click lambda below, so each
                    // assignment of tab1data starts a fresh toggle state.
                    var show = false
                    // Must run before either adapter assignment below, because it creates the
                    // adapter from the already stored tab1data and installs the layout manager.
                    setTeamAdapter()
                    // With exactly two goals there is no toggle row, and the adapter shows the
                    // whole list it was built with.
                    if (value.goal?.goals?.size == 2) {
                        binding.consItem3.visibility = GONE
                        binding.rcvGridOverview.adapter = teamChallengesListAdapter
                    } else {
                        // Three or more goals show the toggle row, which counts the goals beyond
                        // the first two.
                        binding.consItem3.visibility = VISIBLE
                        binding.tvMore.text = "${goalCount?.minus(2)} more"
                        binding.igvMore.setImageResource(AppResources.DrawableIds.showMore)

                        if (!show) {
                            // subList(0, 2) covers the first two goals; this branch guarantees at
                            // least three goals, so that range is within bounds.
                            field?.goal?.goals?.subList(0, 2)
                                ?.let { teamChallengesListAdapter?.setList(it) }
                            binding.rcvGridOverview.adapter = teamChallengesListAdapter
                            // A true value means the collapsed two-goal view is showing, so the
                            // next click expands the list.
                            show = true

                        }
                        // Toggles between the first two goals and the full list
                        binding.consItem3.setOnClickListener {
                            // When show is true the click expands to the full list and offers
                            // "View less"; when false it collapses back to two goals and restores
                            // the count.
                            if (show) {
                                // The click handler reads tab1data again rather than value, so it
                                // lists whatever goals the property holds at the moment of the
                                // click.
                                tab1data?.goal?.goals?.let { teamChallengesListAdapter?.setList(it) }
                                binding.rcvGridOverview.adapter = teamChallengesListAdapter
                                binding.tvMore.text = "View less"
                                binding.igvMore.setImageResource(AppResources.DrawableIds.showLess)
                                show = false
                            } else {
                                tab1data?.goal?.goals?.subList(0, 2)
                                    ?.let { teamChallengesListAdapter?.setList(it) }
                                // The count uses goalCount from the original assignment, not the
                                // size of the list at the time of the click.
                                binding.tvMore.text = "${goalCount?.minus(2)} more"
                                binding.rcvGridOverview.adapter = teamChallengesListAdapter
                                binding.igvMore.setImageResource(AppResources.DrawableIds.showMore)
                                show = true
                            }
                        }
                    }
                }
            }
            else {
                // Null or empty goals reuse the single layout but take values from goal-level
                // fields, with no plain-label fallback and no click listener.
                binding.consSingle.visibility = VISIBLE
                binding.consMultiple.visibility = GONE


                binding.igvCumulativePersonal.setProgressFormatter(null)
                binding.igvCumulativeOverall.setProgressFormatter(null)
                binding.igvCumulativePersonal.visibility = GONE
                binding.igvCumulativePersonalanimation.visibility = VISIBLE
                // Unlike the per-goal path, this has no activity-progress fallback, so a null
                // TodayUserProgress animates to 0.
                val animP =
                    field?.goal?.TodayUserProgress?.toInt() ?: 0

                binding.igvCumulativePersonalanimation.animateProgress(animP.toFloat(), object : AnimationEndListener {
                    override fun onAnimationEnd() {
                        binding.igvCumulativePersonal.visibility = VISIBLE
                        ObjectAnimator.ofInt(
                            binding.igvCumulativePersonal,
                            "progress",
                            0,
                            animP
                        ).apply {
                            duration = 1000
                        }.start()
                    }
                })

                binding.igvCumulativeOverall.visibility = INVISIBLE
                binding.igvCumulativeOverallanimation.visibility = VISIBLE
                // The overall value follows the same rule: TodayGoalProgress, otherwise 0.
                val animC = field?.goal?.TodayGoalProgress?.toInt() ?: 0

                binding.igvCumulativeOverallanimation.apply {
                    progress_color = "#1D5073"
                }
                binding.igvCumulativeOverallanimation.animateProgress(animC.toFloat(), object : AnimationEndListener {
                    override fun onAnimationEnd() {
                        binding.igvCumulativeOverall.visibility = VISIBLE
                        ObjectAnimator.ofInt(
                            binding.igvCumulativeOverall,
                            "progress",
                            0,
                            animC
                        ).apply {
                            duration = 1000
                        }.start()
                    }
                })



                // The icon comes from the goal-level GoalIcon field rather than from an entry in
                // goals.
                binding.igvCumulativeOverview.loadImage(field?.goal?.GoalIcon)
                // Label parsing matches the single-goal path, where only JSON objects fill the
                // sub-label views.
                val label1Json = field?.goal?.label1
                if (label1Json != null && label1Json.isJsonObject) {

                    val detailGoalLabels = Gson().fromJson(label1Json, SubGoalLabels::class.java)
                    val subLabel1 = detailGoalLabels.SubLabel1
                    val subLabel2 = detailGoalLabels.SubLabel2
                    val subLabel3 = detailGoalLabels.SubLabel3

                    binding.tvCumulativeOverview4.setTextOrHide(subLabel1)
                    binding.tvCumulativeOverview5.setTextOrHide(subLabel2)
                    binding.tvCumulativeOverview6.setTextOrHide(subLabel3)
                }

                val label2Json = field?.goal?.label2
                if (label2Json != null && label2Json.isJsonObject) {
                    val detailGoalLabels = Gson().fromJson(label2Json, SubGoalLabels::class.java)
                    val subLabel1 = detailGoalLabels.SubLabel1
                    val subLabel2 = detailGoalLabels.SubLabel2
                    val subLabel3 = detailGoalLabels.SubLabel3

                    binding.tvCumulativeOverview7.setTextOrHide(subLabel1)
                    binding.tvCumulativeOverview8.setTextOrHide(subLabel2)
                    binding.tvCumulativeOverview9.setTextOrHide(subLabel3)
                }
            }
        }
    /**
     * Reads tab1data, not a parameter, so it must be called after the setter stores field; the new
     * adapter is built with the full goals list.
     */
    private fun setTeamAdapter() {
        val list = tab1data?.goal?.goals
        teamChallengesListAdapter = GoalsAdapter(list, context
        )
        // Disabling vertical scrolling stops the list from scrolling inside its own bounds.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rcvGridOverview.layoutManager = layoutManager

    }
}
