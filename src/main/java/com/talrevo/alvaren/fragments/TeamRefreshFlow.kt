/*
 * Adapts a nullable response flow into a non-null one by collecting upstream through
 * TeamRefreshFilter, which hands each non-null value on.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.CreateTeamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the non-null responses emitted by [upstream].
 */
class TeamRefreshFlow(
    private val upstream: Flow<CreateTeamResponse?>
) : Flow<CreateTeamResponse> {

    override suspend fun collect(collector: FlowCollector<CreateTeamResponse>) {
        // Returns when upstream completes; exceptions from upstream or the collector propagate
        // out.
        upstream.collect(TeamRefreshFilter(collector))
    }
}
