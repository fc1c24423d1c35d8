/*
 * Adapts a game-list collector so that it can receive goal detail lists.
 */
package com.talrevo.alvaren.viewmodels

import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import kotlinx.coroutines.flow.FlowCollector

class GoalDetailsCollector(private val collector: FlowCollector<List<GameDetails?>?>) :
        FlowCollector<List<GoalDetailResponse?>?> {
        override suspend fun emit(value: List<GoalDetailResponse?>?) {
        // A null list stays null, and null entries map to null games, so the list size is kept.
        val mapped = value?.map { it?.game }
        collector.emit(mapped)
    }
}
