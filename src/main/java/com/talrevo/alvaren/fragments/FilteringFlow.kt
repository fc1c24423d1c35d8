/*
 * Presents a nullable Long flow as a non-null one: each collect runs the source through
 * FilteringCollector, which drops nulls.
 */
package com.talrevo.alvaren.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow(private val source: Flow<Long?>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(FilteringCollector(collector))
    }
}
