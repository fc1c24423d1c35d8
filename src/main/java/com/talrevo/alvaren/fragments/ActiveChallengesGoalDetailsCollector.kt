/*
 * Reacts to each goal detail emission by storing it on the fragment, choosing two label texts and
 * showing a "Goal Set!" dialog. Dismissing that dialog hands control to the fragment's redirect
 * handling. The value is stored even when it is null, and the labels then come out as the text
 * "null".
 */
package com.talrevo.alvaren.fragments

import android.content.DialogInterface
import com.talrevo.alvaren.dialogues.AltQuoteDialog
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.ValueUtils
import kotlinx.coroutines.flow.FlowCollector

class ActiveChallengesGoalDetailsCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<GoalDetailResponse?> {

    override suspend fun emit(value: GoalDetailResponse?) {
        fragment.goalDetailResponse = value
        // When ValueUtils.isTrue says IsTeam is not true, the pair comes from goallabel1 and
        // goallabel2 converted by LabelUtils; otherwise it comes from tab1's label3 and label4.
        val teamOrIndividual =
            if (!ValueUtils.isTrue(
                    fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.IsTeam
                )
            ) {
                val actionLabel =
                    fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.goallabel1?.let {
                        LabelUtils.toLabelText(it)
                    };
                val progressLabel =
                    fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.goallabel2?.let {
                        LabelUtils.toLabelText(it)
                    };
                // toString on a null label gives the text "null", so a missing label still yields
                // a pair.
                Pair(actionLabel.toString(), progressLabel.toString())
            } else {
                Pair(
                    fragment.goalDetailResponse?.game?.detaildata?.tab1?.label3.toString(),
                    fragment.goalDetailResponse?.game?.detaildata?.tab1?.label4.toString()
                )
            }
        val dialog = AltQuoteDialog(
            fragment.requireContext(),
            title = "Goal Set!",
            subtitle = teamOrIndividual.first,
            message = teamOrIndividual.second,
            footer = "Ok",
            style = 1
        )
        dialog.show()
        // The listener is attached after show and runs when the dialog is dismissed.
        dialog.setOnDismissListener { onGoalDialogDismiss(fragment, it) }
    }
}

/**
 * Dismissing the goal dialog leads here and passes control to the fragment's redirect handling.
 */
private fun onGoalDialogDismiss(fragment: ActiveChallengesFragment, di: DialogInterface?) {
    fragment.handleRedirect()
}
