/*
 * Saves the current time as teamsLastFetchTime, stores each received team list on the fragment and
 * redraws it through showTeams, writing the timestamp first.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.UserTeamsListResponse
import com.talrevo.alvaren.utils.setPreferenceLong
import kotlinx.coroutines.flow.FlowCollector

class TeamsFlowCollector(
    private val fragment: TeamSelectionDialogFragment
) : FlowCollector<UserTeamsListResponse> {
    override suspend fun emit(value: UserTeamsListResponse) {

        setPreferenceLong(fragment.context, "teamsLastFetchTime", System.currentTimeMillis())
        fragment.userTeamsListResponse = value
        fragment.showTeams(fragment.userTeamsListResponse)
    }
}
