/*
 * Stores each goal-details emission on ChallengesFragment and shows a confirmation dialog built
 * from two labels. Individual goals use goallabel1 and goallabel2 converted by LabelUtils.asText,
 * while team goals, as judged by ValueUtils.isTrue on IsTeam, use the tab's label3 and label4
 * unchanged. Closing the dialog calls ChallengesFragment.handleGoalSetDismissed.
 */
package com.talrevo.alvaren.fragments

import android.content.DialogInterface
import com.talrevo.alvaren.dialogues.AltQuoteDialog
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.ValueUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a "Goal Set!" dialog for each goal set from the challenge screen.
 */
class GoalDetailsCollector(
    private val fragment: ChallengesFragment
) : FlowCollector<GoalDetailResponse?> {

    override suspend fun emit(value: GoalDetailResponse?) {
        onGoalDetailsReceived(value)
    }

    private suspend fun onGoalDetailsReceived(details: GoalDetailResponse?) {
        // A null emission is stored too, replacing the previous response, and the dialog is still
        // shown with both labels null.
        fragment.goalDetailResponse = details

        val label1: String?
        val label2: String?

        if (!ValueUtils.isTrue(
                fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.IsTeam
            )
        ) {
            // A missing label stays null without calling LabelUtils.asText.
            label1 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.goallabel1
                ?.let { LabelUtils.asText(it) }

            label2 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.goallabel2
                ?.let { LabelUtils.asText(it) }
        } else {
            label1 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.label3
            label2 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.label4
        }

        val dialog = AltQuoteDialog(
            fragment.requireContext(),
            "Goal Set!",
            label1,
            label2,
            "Ok",
            1
        )
        dialog.show()
        dialog.setOnDismissListener { onGoalDialogDismissed(fragment, it) }
    }

    private fun onGoalDialogDismissed(
        fragment: ChallengesFragment,
        dialog: DialogInterface
    ) {
        ChallengesFragment.handleGoalSetDismissed(fragment)
    }
}
