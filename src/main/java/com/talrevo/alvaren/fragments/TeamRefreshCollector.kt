/*
 * Applies refreshed team responses: each non-null one is stored on the fragment and then passed to
 * bindTeamDetails; nulls change nothing.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.CreateTeamResponse

import kotlinx.coroutines.flow.FlowCollector

internal class TeamRefreshCollector(private val fragment: TeamDetailsFragment) : FlowCollector<CreateTeamResponse?> {
    override suspend fun emit(value: CreateTeamResponse?) {
        value?.let {
            // Stored first so bindTeamDetails receives the new value.
            fragment.teamResponse = it
            fragment.bindTeamDetails(fragment.teamResponse)
        }
    }
}
