/*
 * Strips nulls from a CreateTeamResponse stream so a collector typed as non-null can consume it.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.CreateTeamResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only non-null upstream values to [downstream].
 */
class TeamRefreshFilter(
    private val downstream: FlowCollector<CreateTeamResponse>
) : FlowCollector<CreateTeamResponse?> {

    override suspend fun emit(value: CreateTeamResponse?) {
        // A null is dropped silently; a non-null value suspends here until downstream returns.
        if (value != null) downstream.emit(value)
    }
}
