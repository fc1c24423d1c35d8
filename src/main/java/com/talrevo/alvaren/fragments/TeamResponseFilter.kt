/*
 * Lets a non-null collector sit below a nullable response stream, the same logic as
 * TeamRefreshFilter.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.CreateTeamResponse

import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-null responses to the downstream collector.
class TeamResponseFilter(
    private val downstream: FlowCollector<CreateTeamResponse>
) : FlowCollector<CreateTeamResponse?> {

    override suspend fun emit(value: CreateTeamResponse?) {
        // Values keep their order and are emitted inside the upstream emit call.
        if (value != null) downstream.emit(value)
    }
}
