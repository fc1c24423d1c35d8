/*
 * Fills the add-goal fragment once a non-null goal response arrives. It copies the game's
 * definition, start and end goals, team-average flag, message and single-activity flag from the
 * view model's current goal state into fields on the fragment. It then renders the message, dims
 * the goal controls when editing is not allowed, and branches on the game id: race view games
 * refresh the current goal, and all other games apply the definition's goal type.
 */
package com.talrevo.alvaren.fragments

import android.text.Html
import android.util.Log
import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.GetGoalResponse
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.SpanUtils
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class GoalDataCollector(
    private val fragment: AddNewGoalFragment
) : FlowCollector<GetGoalResponse?> {

    override suspend fun emit(response: GetGoalResponse?) {
        println("AddNewGoalFragment.fetchGoalData 333 this is called " + Gson().toJson(response))
        if (response != null) {
            // Values come from getGoalState().value, not from the emitted response, so they
            // reflect whatever that state holds at this moment. The definition is deserialized
            // into Definition with Gson.
            fragment.definition =
                Gson().fromJson(
                    fragment.goalViewModel.getGoalState().value?.game?.definition,
                    Definition::class.java
                )
            fragment.startGoal =
                fragment.goalViewModel.getGoalState().value?.game?.startGoal
            fragment.endGoal =
                fragment.goalViewModel.getGoalState().value?.game?.endGoal
            // Because of the safe call, a null flag leaves teamGoalAvg null instead of failing in
            // toInt.
            fragment.teamGoalAvg =
                fragment.goalViewModel.getGoalState().value?.game?.IsTeamGoalAverage?.toInt()
            fragment.gameMessage =
                fragment.goalViewModel.getGoalState().value?.game?.gameMessage
            fragment.achieveByOneActivity =
                fragment.goalViewModel.getGoalState().value?.game?.achieveByOneActivity
            Log.e(
                "AddNewGoalFragment",
                "collecting_goal_data = isTeam ${fragment.team} avg: ${fragment.teamGoalAvg} ${fragment.goalViewModel.getGoalState().value?.game?.IsTeamGoalAverage}"
            )
            if (fragment.gameMessage != null) {
                // Escaped line breaks are shown as HTML breaks
                fragment.gameMessage =
                    fragment.gameMessage!!.replace("\\n", "<br>")
                // Compact HTML mode renders the converted breaks, so a message of "a\nb" shows as
                // two lines.
                fragment.binding.tvAbout.text = Html.fromHtml(
                    fragment.gameMessage,
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
            // Half alpha marks the goal label and value as read-only whenever canEdit is not a
            // true string.
            if (!SpanUtils.isTrueString(fragment.canEdit)) {
                fragment.binding.tvIwantto.alpha = 0.5f
                fragment.binding.tvValue.alpha = 0.5f
            }
            // Race view games show the fragment's goalName. All other games show the definition's
            // goal text and pass its id to applyGoalType.
            if (fragment.gameId != null && fragment.gameId == GoalType.RACE_VIEW.id) {
                fragment.refreshCurrentGoal()
                fragment.binding.tvValue.setTextOrInvisibleWithDefaults(
                    fragment.goalName
                )
            } else {
                fragment.binding.tvValue.setTextOrInvisibleWithDefaults(
                    fragment.definition?.goal
                )
                fragment.applyGoalType(fragment.definition?.id)
            }
        } else println("this is called ")
    }

}
