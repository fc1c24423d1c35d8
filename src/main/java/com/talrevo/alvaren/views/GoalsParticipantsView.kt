/*
 * Shows a team's first-tab goals as two-column grids inside an inflated layout. Assigning
 * teamDetails drives all binding: it sets the heading, fills goalDetailsList from goalsData, then
 * fills goalsList from goals with either the well-being grid adapter or the regular goals adapter,
 * depending on gameId. gameId, team and onClickKnowMore are only read during that assignment, so
 * they must be set before teamDetails for the grids to use them. Each bind builds a fresh adapter
 * and layout manager, and content is only ever made visible here, never hidden.
 */
package com.talrevo.alvaren.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GoalDetailsBinding
import com.talrevo.alvaren.models.ChallengeParticipants.Goals
import com.talrevo.alvaren.models.ChallengeParticipants.GoalsData
import com.talrevo.alvaren.models.ChallengeParticipants.TeamDetails
import com.talrevo.alvaren.recyclerAdapters.GoalGridAdapter
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter2
import com.talrevo.alvaren.recyclerAdapters.GoalsAdapter4
import com.talrevo.alvaren.utils.setTextOrInvisible

class GoalsParticipantsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the goal layout is added to this frame and its views
     * are reachable as soon as construction ends.
     */
    private val binding = GoalDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    var gameId: Int? = null
    var onClickKnowMore: ((Int) -> Unit)? = null
    /**
     * Set only when the regular goals grid has items, so reading it before then throws
     * UninitializedPropertyAccessException; the goalsData adapter below follows the same rule.
     */
    lateinit var itemListGoalsParticipantsAdapter: GoalsAdapter4
    var team: Int? = null
    lateinit var listItemGoalDetailsParticipantsAdapter: GoalsAdapter2

    // Used in place of the goals adapter when gameId is 20
    lateinit var partcipantsGoalDetailsChallengesTotalWellBeingAdapter: GoalGridAdapter

    var teamDetails: TeamDetails? = null
        set(value) {
            field = value
            binding.heading.setTextOrInvisible(
                value?.tab1?.label
            )

            // A null goalsData hides the details grid directly, while a non-null list that filters
            // down to empty is hidden inside bindGoalDetailsParticipants instead.
            val goals = value?.tab1?.goalsData
            if (goals != null) {
                bindGoalDetailsParticipants()
            } else {
                binding.goalDetailsList.visibility = GONE
            }

            // Both branches target goalsList, so at most one of the two adapters is installed on
            // it per assignment; only the gameId 20 branch hands onClickKnowMore to its adapter.
            if (gameId != null && gameId == 20) {
                bindWellBeingParticipants()
            } else {
                bindGoalsParticipants()
            }
        }

    private fun bindGoalsParticipants() {
        // Drops goals whose label1, label2, label3 and status are all null; a goal with only
        // status set, for example, is kept.
        val goalS = teamDetails?.tab1?.goals?.filter { goal ->
            !(goal.label1 == null && goal.label2 == null && goal.label3 == null && goal.status == null)
        }
        // An empty list hides goalsList; goals show it (and content) again.
        if (goalS.isNullOrEmpty()) {
            binding.goalsList.visibility = GONE
        } else {
            binding.content.visibility = VISIBLE
            binding.goalsList.visibility = VISIBLE
            // team is passed through as it stands and may be null.
            itemListGoalsParticipantsAdapter = GoalsAdapter4(goalS as ArrayList<Goals>, context,team)
            val linearLayoutManager1 = GridLayoutManager(context, 2)
            binding.goalsList.layoutManager = linearLayoutManager1
            binding.goalsList.adapter = itemListGoalsParticipantsAdapter
        }
    }

    private fun bindGoalDetailsParticipants() {
        // A goalsData entry is kept if either label1 or label2 is non-null; status plays no part
        // in this filter.
        val goalS = teamDetails?.tab1?.goalsData?.filter { goalsData ->
            !(goalsData.label1 == null && goalsData.label2 == null)
        }
        if (goalS.isNullOrEmpty()) {
            binding.goalDetailsList.visibility = GONE
        } else {
            binding.content.visibility = VISIBLE
            binding.goalDetailsList.visibility = VISIBLE
            listItemGoalDetailsParticipantsAdapter = GoalsAdapter2(goalS as ArrayList<GoalsData>, context)
            val linearLayoutManager = GridLayoutManager(context, 2)
            binding.goalDetailsList.layoutManager = linearLayoutManager
            binding.goalDetailsList.adapter = listItemGoalDetailsParticipantsAdapter
        }
    }


    private fun bindWellBeingParticipants() {
        // Uses the same all-null filter as bindGoalsParticipants, so both paths show the same
        // goals and differ only in adapter and click callback.
        val challenges = teamDetails?.tab1?.goals?.filter { goalS ->
            !(goalS.label1 == null && goalS.label2 == null && goalS.label3 == null && goalS.status == null)
        }
        if (challenges.isNullOrEmpty()) {
            binding.goalsList.visibility = GONE
        } else {
            binding.content.visibility = VISIBLE
            partcipantsGoalDetailsChallengesTotalWellBeingAdapter =
                GoalGridAdapter(challenges as ArrayList<Goals>, context, team, onClickKnowMore)
            val linearLayout = GridLayoutManager(context, 2)
            binding.goalsList.isVisible = true
            binding.goalsList.layoutManager = linearLayout
            binding.goalsList.adapter = partcipantsGoalDetailsChallengesTotalWellBeingAdapter
        }
    }
}
