/*
 * Non-null view of a nullable response flow: collect routes upstream through TeamResponseFilter,
 * matching TeamRefreshFlow.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.CreateTeamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the non-null responses emitted by [upstream].
 */
class TeamResponseFlow(
    private val upstream: Flow<CreateTeamResponse?>
) : Flow<CreateTeamResponse> {

    override suspend fun collect(collector: FlowCollector<CreateTeamResponse>) {
        // Every collection of this flow runs a new upstream collection with a fresh filter.
        upstream.collect(TeamResponseFilter(collector))
    }
}
