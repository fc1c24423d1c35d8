/*
 * Applies each goal-details emission to the fragment, resets it to the first tab, and fills the
 * date label from the game's end date.
 */
package com.talrevo.alvaren.fragments.goaldetails

import android.util.Log
import com.talrevo.alvaren.models.GoalDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class GoalDetailsCollector(private val fragment: GoalDetailsFragment) : FlowCollector<GoalDetailResponse?> {

    override suspend fun emit(response: GoalDetailResponse?) {

        fragment.setGoalDetails(response)

        fragment.setSelectedTab(0)
        fragment.onPositionChanged(0)

        // The end-date check reads the fragment's goalDetailResponse field, not the emitted
        // response; a missing end date labels the game as today.
        if (fragment.goalDetailResponse?.game?.detaildata?.endDt == null) {
            Log.i("DEBUG", "debug_date: current date = ${fragment.gameName}")
            fragment.binding.tvDate.text = "Today, ${fragment.gameName}"
        } else {
            fragment.displayDate = fragment.convertDateString(
                fragment.goalDetailResponse?.game?.detaildata?.endDt ?: ""
            )
            fragment.binding.tvDate.text = fragment.gameName.toString()
        }
    }
}
