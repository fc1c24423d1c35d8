/*
 * Calls refreshLeaderBoard on the fragment for every Unit the flow emits.
 */
package com.talrevo.alvaren.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class LeaderBoardRefreshCollector(private val fragment: LeaderBoardFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.refreshLeaderBoard()
    }
}
