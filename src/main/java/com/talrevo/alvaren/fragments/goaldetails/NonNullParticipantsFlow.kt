/*
 * Drops nulls from a flow of team goal participant responses with an inline collector lambda. Each
 * non-null response is emitted downstream in upstream order.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.TeamGoalParticipantsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullParticipantsFlow(
    private val upstream: Flow<TeamGoalParticipantsResponse?>
) : Flow<TeamGoalParticipantsResponse> {

    override suspend fun collect(collector: FlowCollector<TeamGoalParticipantsResponse>) {
        upstream.collect { response ->
            if (response != null) collector.emit(response)
        }
    }
}
