/*
 * Forwards only non-null Long values downstream, so an input of 5, null, 7 reaches the downstream
 * collector as 5, 7.
 */
package com.talrevo.alvaren.fragments

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val downstream: FlowCollector<Long>) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
