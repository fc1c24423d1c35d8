/*
 * Exposes invite email statuses with nulls removed by collecting the nullable upstream through an
 * InviteEmailStatusNullFilter around the downstream collector.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.InviteEmailStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteEmailStatusFlow(
    private val upstream: Flow<InviteEmailStatus?>
) : Flow<InviteEmailStatus> {

    override suspend fun collect(collector: FlowCollector<InviteEmailStatus>) {
        upstream.collect(InviteEmailStatusNullFilter(collector))
    }
}
