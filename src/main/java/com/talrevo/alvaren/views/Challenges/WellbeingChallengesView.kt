/*
 * Renders a list of wellbeing goals in one of three layouts, chosen by how many goals are
 * assigned. Assigning goalGoals drives everything: two goals go to a two-column list in
 * totalLayout2, one goal fills the single-goal card in totalLayout1, and any other count goes to a
 * two-column grid. When there are more than two goals, that grid starts collapsed to the first two
 * behind an "N more" toggle. The adapters are built from goalGoals and onClickKnowMore at
 * assignment time, so the click callback must be set before the list. The show flag is shared
 * between the setter and toggleExpanded to track whether the grid is collapsed.
 */
package com.talrevo.alvaren.views.Challenges

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.WellbeingChallengeBinding2
import com.talrevo.alvaren.R
import com.talrevo.alvaren.models.Challenges.GoalGoals
import com.talrevo.alvaren.recyclerAdapters.TotalWellBeing.TeamWellBeingAdapter
import com.talrevo.alvaren.recyclerAdapters.dashboard.TotalWellbeingChallengesAdapter
import com.talrevo.alvaren.utils.loadImage
import com.talrevo.alvaren.utils.setTextOrHide
import com.talrevo.alvaren.utils.toLabelString

class WellbeingChallengesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var overViewTeamWellBeingAdapter: TeamWellBeingAdapter? = null
    var overViewTotalWellbeingChallenges2Adapter: TotalWellbeingChallengesAdapter? = null
    /**
     * Copy of the goal most recently visited by the setter's loops; after an assignment it holds
     * the last item.
     */
    var goalGoals1: GoalGoals? = null
     /**
      * True while the grid is collapsed to two items; toggleExpanded reads it to decide which
      * state comes next.
      */
     var show = false
    /**
     * Inflated with this view as parent and attached at construction, so every child used below
     * exists before any setter runs.
     */
    val binding = WellbeingChallengeBinding2.inflateWithParent(LayoutInflater.from(context), this, true)

    /**
     * Captured by an adapter when setupChallengesOne or setupChallengesTwo builds it; changing it
     * later does not reach an adapter that already exists.
     */
    var onClickKnowMore: ((Int) -> Unit)? = null
    var goalGoals: List<GoalGoals>? = null
        set(value) {
            // Stored first because the setup methods read the goalGoals field, not the incoming
            // value.
            field = value
            if(value?.size == 2) {

                setupChallengesTwo()
                binding.overviewGrid.visibility = GONE
                binding.totalLayout2.visibility = VISIBLE
                binding.totalLayout1.visibility = GONE
                binding.itemLayout.visibility = GONE
                // The field is already set, so this bound equals value.size and the loop runs
                // twice; the same adapter is attached on each pass.
                for (i in 0 until (goalGoals?.size ?: 0)) {
                    goalGoals1 = value?.get(i)?.let {
                        GoalGoals(
                            it.goalid,
                            it.icon,
                            it.label,
                            it.label1,
                            it.label2,
                            it.label3,
                            it.progress,
                            it.todayGoalProgress,
                            it.todayUserProgress,
                            it.activityProgress,
                            it.activityUserProgress,
                            it.status,
                            it.label4
                        )
                    }

                    binding.countList.adapter = overViewTotalWellbeingChallenges2Adapter
                }
            }else if(value?.size == 1) {
                binding.overviewGrid.visibility = GONE
                binding.totalLayout2.visibility = GONE
                binding.totalLayout1.visibility = VISIBLE
                binding.itemLayout.visibility = GONE
                binding.goalProgress.setProgressFormatter(null)
                for (i in 0 until (goalGoals?.size ?: 0)) {
                    goalGoals1 = value?.get(i)?.let {
                        GoalGoals(
                            it.goalid,
                            it.icon,
                            it.label,
                            it.label1,
                            it.label2,
                            it.label3,
                            it.progress,
                            it.todayGoalProgress,
                            it.todayUserProgress,
                            it.activityProgress,
                            it.activityUserProgress,
                            it.status,
                            it.label4
                        )
                    }
                    binding.challengeTitleText.setTextOrHide(goalGoals1?.label1?.toLabelString())
                    binding.challengeSubtitleText.setTextOrHide(goalGoals1?.label2?.toLabelString())
                    binding.challengeDetailText.setTextOrHide(goalGoals1?.label3)
                    binding.goalImage.loadImage(goalGoals1?.icon)

                    // Prefers the overall progress and falls back to today's goal progress; toInt
                    // truncates, so 72.9 shows as 72, and a null fallback shows 0.
                    if(goalGoals1?.progress != null){
                        binding.goalProgress.setProgress(goalGoals1?.progress?.toInt() ?: 0)
                    }else {
                        binding.goalProgress.setProgress(goalGoals1?.todayGoalProgress?.toInt() ?: 0)
                    }

                }
            }
            else {
                // Reached for a null list, an empty list, or more than two goals.
                for (i in 0 until (goalGoals?.size ?: 0)) {
                    goalGoals1 = value?.get(i)?.let {
                        GoalGoals(
                            it.goalid,
                            it.icon,
                            it.label,
                            it.label1,
                            it.label2,
                            it.label3,
                            it.progress,
                            it.todayGoalProgress,
                            it.todayUserProgress,
                            it.activityProgress,
                            it.activityUserProgress,
                            it.status,
                            it.label4
                        )
                    }
                }
                // Runs even when value is null, which builds an adapter over a null list and shows
                // the grid.
                setupChallengesOne()
                if(value?.size != null) {
                show = false


                // Example: five goals show the first two with "3 more"; tapping expands to all
                // five and shows "View less".
                if (value.size > 2) {
                    Log.e("DEBUG_G", "image setting link :: ${value.size}")
                    binding.totalLayout1.visibility = GONE
                    binding.totalLayout2.visibility = GONE
                    binding.itemLayout.visibility = VISIBLE
                    binding.moreText.text = "${value.size-2} more"
                    binding.moreImage.setImageResource(R.drawable.ic_show_more)

                    if (!show) {

                        // The adapter was just built over the full list in setupChallengesOne;
                        // this narrows it to the first two before attaching it.
                        goalGoals?.subList(0, 2)?.let { overViewTeamWellBeingAdapter?.setList(it) }
                        binding.overviewGrid.adapter = overViewTeamWellBeingAdapter
                        show = true
                    }
                    // Captures value.size at assignment, so the "more" count always matches the
                    // list that was set when the listener was installed.
                    binding.itemLayout.setOnClickListener {
                        toggleExpanded(value.size)
                    }

                } else {
                    // With zero goals the grid is shown empty and the other layouts are hidden.
                    binding.totalLayout1.visibility = GONE
                    binding.overviewGrid.visibility = VISIBLE
                    binding.totalLayout2.visibility = GONE
                    binding.itemLayout.visibility = GONE
                }
                }
            }
        }

    // Switches the grid between the first two goals and the full list.
    private fun toggleExpanded(size : Int) {
        // When show is true the grid is collapsed, so this branch expands it.
        if (show) {
            goalGoals?.let { overViewTeamWellBeingAdapter?.setList(it) }
            binding.overviewGrid.adapter = overViewTeamWellBeingAdapter
            binding.moreText.text = "View less"
            binding.moreImage.setImageResource(R.drawable.ic_show_less)
            show = false
        } else {
            goalGoals?.subList(0, 2)?.let { overViewTeamWellBeingAdapter?.setList(it) }
            binding.moreText.text = "${size.minus(2)} more"
            binding.overviewGrid.adapter = overViewTeamWellBeingAdapter
            binding.moreImage.setImageResource(R.drawable.ic_show_more)
            show = true
        }

    }

    fun setupChallengesTwo(){
        println("test for total wellbeing challanges two")
        // Reads goalGoals and onClickKnowMore as they stand now; the setter attaches this adapter
        // to countList afterwards.
        overViewTotalWellbeingChallenges2Adapter = TotalWellbeingChallengesAdapter(goalGoals, context, onClickKnowMore)
        binding.countList.layoutManager = GridLayoutManager(context, 2)
    }
    fun setupChallengesOne() {
        println("test for total wellbeing challanges one")
        // Attaches the adapter immediately; with more than two goals, the setter then replaces its
        // list with the first two.
        overViewTeamWellBeingAdapter = TeamWellBeingAdapter(goalGoals, context, onClickKnowMore)
        binding.overviewGrid.visibility = VISIBLE
        binding.overviewGrid.layoutManager = GridLayoutManager(context, 2)
        binding.overviewGrid.adapter = overViewTeamWellBeingAdapter
    }
}
