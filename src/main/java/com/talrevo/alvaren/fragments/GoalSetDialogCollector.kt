/*
 * Reacts to a saved goal's detail response by building a "Goal Set!" dialog, with both text lines
 * taken from the view model's goal detail state. It increments the stored active-goal count, shows
 * the dialog at full width, and calls the fragment's triggerNavigateAfterSave when the dialog is
 * dismissed.
 */
package com.talrevo.alvaren.fragments

import android.content.DialogInterface
import android.view.ViewGroup
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.activities.DashboardActivity
import com.talrevo.alvaren.dialogues.QuoteDialog
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.utils.LabelUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import com.talrevo.alvaren.utils.ValueUtils
import kotlinx.coroutines.flow.FlowCollector

internal class GoalSetDialogCollector(
    private val fragment: AddNewGoalFragment
) : FlowCollector<GoalDetailResponse?> {

    override suspend fun emit(value: GoalDetailResponse?) {
        val single: String?
        val double: String
        // When IsTeam is not valid, the lines come from goallabel1 and goallabel2 through
        // LabelUtils; otherwise tab1's label3 and label4 are used. Calling toString on a null
        // value gives the text "null".
        if (!ValueUtils.isValid(fragment.goalViewModel.getGoalDetailState().value?.game?.detaildata?.tab1?.goal?.IsTeam)) {
            single = LabelUtils.toLabel(fragment.goalViewModel.getGoalDetailState().value?.game?.detaildata?.tab1?.goal?.goallabel1)
            double = fragment.goalViewModel.getGoalDetailState().value?.game?.detaildata?.tab1?.goal?.goallabel2?.let { LabelUtils.toLabel(it) }.toString()
        } else {
            single = fragment.goalViewModel.getGoalDetailState().value?.game?.detaildata?.tab1?.label3
            double = (fragment.goalViewModel.getGoalDetailState().value?.game?.detaildata?.tab1?.label4.toString())
        }
        val dialog = QuoteDialog(
            fragment.requireContext(),
            "Goal Set!",
            single,
            double,
            "Ok",
            1
        )

        try {
            // The count is stored as a string preference with a default of "0", so "2" becomes
            // "3". A non-numeric value throws in toInt and is caught below, which also skips the
            // activity update.
            var goalCount: String? =
                PreferenceUtils.getPreference(fragment.requireContext(), "goalsCountActive", "0")
            if (!AlvaRenApp.skipGoalCountUpdate)
                PreferenceUtils.savePreference(
                    fragment.requireContext(),
                    "goalsCountActive",
                    "${goalCount!!.toInt() + 1}"
                )
            if (fragment.activity is DashboardActivity) (fragment.activity as DashboardActivity).updateGoalsCount()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The width is set before show so the dialog spans the screen.
        dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.show()

        dialog.setOnDismissListener(DialogInterface.OnDismissListener { di ->
            fragment.triggerNavigateAfterSave()
        })
    }

}
