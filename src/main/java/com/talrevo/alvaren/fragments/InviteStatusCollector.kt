/*
 * Receives nullable invite email statuses and writes each non-null one into the fragment's
 * inviteEmailStatus field.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.InviteEmailStatus

import kotlinx.coroutines.flow.FlowCollector

internal class InviteStatusCollector(private val fragment: TeamDetailsFragment) :
    FlowCollector<InviteEmailStatus?> {
    override suspend fun emit(value: InviteEmailStatus?) {
        // A null leaves the last stored status in place.
        value?.let { fragment.inviteEmailStatus = it }
    }
}
