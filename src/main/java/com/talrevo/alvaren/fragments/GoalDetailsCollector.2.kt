package com.talrevo.alvaren.fragments

import android.content.DialogInterface
import com.talrevo.alvaren.dialogues.AltQuoteDialog
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.ValueUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the goal detail response and shows the "Goal Set!" dialog for it, even when the value is
 * null.
 */
class GoalDetailsCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<GoalDetailResponse?> {

    override suspend fun emit(value: GoalDetailResponse?) {
        fragment.setGoalDetailResponse(value)
        // Non-team goals use goallabel1 and goallabel2; team goals use label3 and label4 of tab1.
        val teamOrIndividual =
            if (!ValueUtils.isTrue(
                    fragment.getGoalDetailResponse()?.game?.detaildata?.tab1?.goal?.isTeam
                )
            ) {
                val actionLabel =
                    fragment.getGoalDetailResponse()?.game?.detaildata?.tab1?.goal?.goallabel1?.let {
                        LabelUtils.toLabelText(it)
                    };
                val progressLabel =
                    fragment.getGoalDetailResponse()?.game?.detaildata?.tab1?.goal?.goallabel2?.let {
                        LabelUtils.toLabelText(it)
                    };
                // A missing label becomes the text "null" through toString.
                Pair(actionLabel.toString(), progressLabel.toString())
            } else {
                Pair(
                    fragment.getGoalDetailResponse()?.game?.detaildata?.tab1?.label3.toString(),
                    fragment.getGoalDetailResponse()?.game?.detaildata?.tab1?.label4.toString()
                )
            }
        val dialog = AltQuoteDialog(
            fragment.requireContext(),
            title = "Goal Set!",
            actionLabel = teamOrIndividual.first,
            progressLabel = teamOrIndividual.second,
            buttonLabel = "Ok",
            from = 1
        )
        dialog.show()
        // The dismiss listener is set after show, and dismissing leads on to the fragment's
        // redirect handling.
        dialog.setOnDismissListener { onGoalDialogDismiss(fragment, it) }
    }
}

private fun onGoalDialogDismiss(fragment: ActiveChallengesFragment, di: DialogInterface?) {
    fragment.handleRedirectFromAdapter()
}
