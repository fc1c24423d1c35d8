/*
 * Turns a flow of nullable team lists into a non-null one by collecting the source through
 * TeamsMappingCollector.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.UserTeamsListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamsFlowSource(private val source: Flow<UserTeamsListResponse?>) : Flow<UserTeamsListResponse> {
    override suspend fun collect(collector: FlowCollector<UserTeamsListResponse>) {
        source.collect(TeamsMappingCollector(collector))
    }
}
