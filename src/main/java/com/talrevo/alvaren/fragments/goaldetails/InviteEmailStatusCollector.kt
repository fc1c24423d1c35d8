/*
 * Stores each non-null invite email status on the GoalDetailsFragment. When shouldAutoRefresh is
 * set, it then calls refreshDetails. Null statuses change nothing.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.InviteEmailStatus
import kotlinx.coroutines.flow.FlowCollector

internal class InviteEmailStatusCollector(
    private val fragment: GoalDetailsFragment
) : FlowCollector<InviteEmailStatus?> {

    override suspend fun emit(status: InviteEmailStatus?) {
        if (status != null) {
            fragment.inviteEmailStatus = status
            if (fragment.shouldAutoRefresh) {
                fragment.refreshDetails()
            }
        }
    }
}
