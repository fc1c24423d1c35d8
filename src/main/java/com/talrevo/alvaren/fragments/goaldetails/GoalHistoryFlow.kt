/*
 * Exposes only the non-null goal history responses of a nullable upstream flow by wrapping each
 * downstream collector in a GoalHistoryNullFilter.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.GoalHistoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalHistoryFlow(
    private val upstream: Flow<GoalHistoryResponse?>
) : Flow<GoalHistoryResponse> {

    override suspend fun collect(collector: FlowCollector<GoalHistoryResponse>) {
        upstream.collect(GoalHistoryNullFilter(collector))
    }
}
