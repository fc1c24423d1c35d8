/*
 * Passes each non-null invite email status to the wrapped collector and skips nulls, which keeps
 * the downstream flow non-null.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.InviteEmailStatus
import kotlinx.coroutines.flow.FlowCollector

class InviteEmailStatusNullFilter(
    private val collector: FlowCollector<InviteEmailStatus>
) : FlowCollector<InviteEmailStatus?> {

    override suspend fun emit(status: InviteEmailStatus?) {
        if (status != null) {
            collector.emit(status)
        }
    }
}
