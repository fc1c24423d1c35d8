/*
 * Exposes nullable team ids as a non-null Long flow, filtering out nulls through
 * NonNullTeamIdCollector.
 */
package com.talrevo.alvaren.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TeamIdFlow(private val upstream: Flow<Long?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(NonNullTeamIdCollector(collector))
    }
}
