/*
 * Forwards each non-null goal history response to the wrapped collector and drops nulls, so that
 * collector never receives null.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.GoalHistoryResponse
import kotlinx.coroutines.flow.FlowCollector

class GoalHistoryNullFilter(
    private val collector: FlowCollector<GoalHistoryResponse>
) : FlowCollector<GoalHistoryResponse?> {

    override suspend fun emit(response: GoalHistoryResponse?) {
        if (response != null) {
            collector.emit(response)
        }
    }
}
