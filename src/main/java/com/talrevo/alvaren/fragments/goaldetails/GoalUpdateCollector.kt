/*
 * Singleton collector that logs, then posts GoalUpdateEvent(true) to the default EventBus on every
 * Unit emission so subscribers learn goal details arrived.
 */
package com.talrevo.alvaren.fragments.goaldetails

import android.util.Log
import com.talrevo.alvaren.models.dashboard.GoalUpdateEvent
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

object GoalUpdateCollector: FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Log.e("TAG", "Response came for goal details, now refresh dashboard also: ")
        EventBus.getDefault().post(GoalUpdateEvent(true))
    }
}
