/*
 * Forwards each non-null leaderboard response to the downstream collector and drops nulls, so a
 * nullable flow can feed a non-null collector.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.LeaderBoard.LeaderBoardResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NonNullLeaderBoardCollector(private val downstream: FlowCollector<LeaderBoardResponse>) :
    FlowCollector<LeaderBoardResponse?> {
    override suspend fun emit(value: LeaderBoardResponse?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
