/*
 * Presents a stream of goal detail lists as a stream of game lists; each collect subscribes to the
 * source again through GoalDetailsCollector, which does the mapping.
 */
package com.talrevo.alvaren.viewmodels

import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GoalDetailsFlow(private val sourceFlow: Flow<List<GoalDetailResponse?>?>) : Flow<List<GameDetails?>?> {
        override suspend fun collect(collector: FlowCollector<List<GameDetails?>?>) {
        sourceFlow.collect(GoalDetailsCollector(collector))
    }
}
