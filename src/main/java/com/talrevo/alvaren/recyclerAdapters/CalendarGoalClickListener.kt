/*
 * Each click on a goal row is forwarded to ExpandableGoalsAdapter.GoalsAdapter.onRadioClick with
 * every constructor value and the clicked view, so that handler decides the result.
 */
package com.talrevo.alvaren.recyclerAdapters

import android.view.View
import com.talrevo.alvaren.models.CalenderGoals
import kotlin.jvm.internal.Ref

class CalendarGoalClickListener(
    val goal: CalenderGoals,
    val adapter: ExpandableGoalsAdapter,
    val holder: ExpandableGoalsAdapter.GoalViewHolder,
    val subHolder: ExpandableGoalsAdapter.GoalsAdapter,
    val flag: Ref.BooleanRef,
    val selected: Ref.ObjectRef<Any?>,
    val index: Ref.IntRef,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
      ExpandableGoalsAdapter.GoalsAdapter.onRadioClick(goal, adapter, holder, subHolder, flag, selected, index, position,v)
    }

}
