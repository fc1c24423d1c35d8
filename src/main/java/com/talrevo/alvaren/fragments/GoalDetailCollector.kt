/*
 * Takes each goal-detail response from the team view model and stores it on the fragment. It then
 * picks two label lines and shows them in a "Goal Set!" confirmation dialog. Dismissing that
 * dialog hands control to the fragment's handleRedirect, which decides where to go next. The
 * response is stored before anything else, so handleRedirect reads the same response that produced
 * the labels.
 */
package com.talrevo.alvaren.fragments

import android.app.Dialog
import com.talrevo.alvaren.dialogues.AltQuoteDialog
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.goal.GoalType
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.isTruthy
import kotlinx.coroutines.flow.FlowCollector

class GoalDetailCollector(
    private val fragment: TeamSelectionDialogFragment
) : FlowCollector<GoalDetailResponse> {
    override suspend fun emit(value: GoalDetailResponse) {
        fragment.goalDetailResponse = value

        // True only when the game's goalId equals the TOTAL_WELL_BEING id; a missing game or
        // goalId gives false.
        val goalType = fragment.goalDetailResponse?.game?.goalId?.let {
            it == GoalType.TOTAL_WELL_BEING.id
        } ?: false

        val goallabel1: String?
        val goallabel2: String?

        val isTeamGoal = fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.IsTeam
        // A team goal that is not total well-being uses tab1's label1/label2 as they are. Every
        // other case formats the goal's own labels through LabelUtils, and a null label stays
        // null.
        if (isTeamGoal.isTruthy() && !goalType) {
            goallabel1 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.label1
            goallabel2 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.label2
        } else {
            goallabel1 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.goallabel1?.let {
                LabelUtils.getLabelText(it)
            }
            goallabel2 = fragment.goalDetailResponse?.game?.detaildata?.tab1?.goal?.goallabel2?.let {
                LabelUtils.getLabelText(it)
            }
        }

        val dialog: Dialog = AltQuoteDialog(
            fragment.requireContext(),
            "Goal Set!",
            goallabel1,
            goallabel2,
            "Ok", 1
        )
        dialog.show()
        // Continue with the redirect once the dialog is dismissed.
        dialog.setOnDismissListener {
            fragment.handleRedirect()
        }
    }
}
