/*
 * Wraps a nullable status flow as a non-null one: collect routes every upstream value through
 * InviteStatusFilter to the caller's collector.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.InviteEmailStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Adapter converting Flow<InviteEmailStatus?> -> Flow<InviteEmailStatus>
class InviteStatusFlow(
    private val upstream: Flow<InviteEmailStatus?>
) : Flow<InviteEmailStatus> {
    override suspend fun collect(collector: FlowCollector<InviteEmailStatus>) {
        // Each collection of this flow starts its own collection of upstream.
        upstream.collect(InviteStatusFilter(collector))
    }
}
