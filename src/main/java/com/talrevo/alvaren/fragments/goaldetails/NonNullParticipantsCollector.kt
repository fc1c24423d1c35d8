/*
 * Forwards each participants response to the downstream collector only when it is non-null,
 * silently dropping null emissions without ending collection.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.TeamGoalParticipantsResponse
import kotlinx.coroutines.flow.FlowCollector

class NonNullParticipantsCollector(
    private val downstream: FlowCollector<TeamGoalParticipantsResponse>
) : FlowCollector<TeamGoalParticipantsResponse?> {

    override suspend fun emit(value: TeamGoalParticipantsResponse?) {
        if (value != null) downstream.emit(value)
    }
}
