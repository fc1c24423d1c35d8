/*
 * Exposes a nullable leaderboard flow as a non-null flow by routing every collection through
 * NonNullLeaderBoardCollector, which drops nulls.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.LeaderBoard.LeaderBoardResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderBoardResponseFlow(private val upstream: Flow<LeaderBoardResponse?>) :
    Flow<LeaderBoardResponse> {
    override suspend fun collect(collector: FlowCollector<LeaderBoardResponse>) {
        upstream.collect(NonNullLeaderBoardCollector(collector))
    }
}
