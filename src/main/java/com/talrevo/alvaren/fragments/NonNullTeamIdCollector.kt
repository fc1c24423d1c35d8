/*
 * Passes each non-null team id to the downstream collector; null ids emit nothing.
 */
package com.talrevo.alvaren.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class NonNullTeamIdCollector(private val downstream: FlowCollector<Long>) :
    FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
