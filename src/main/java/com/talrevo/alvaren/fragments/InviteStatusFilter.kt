/*
 * Lets a collector typed as non-null sit below a nullable status stream.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.InviteEmailStatus

import kotlinx.coroutines.flow.FlowCollector

// Filters nulls and forwards non-null values downstream
class InviteStatusFilter(
    private val downstream: FlowCollector<InviteEmailStatus>
) : FlowCollector<InviteEmailStatus?> {
    override suspend fun emit(value: InviteEmailStatus?) {
        // A null emits nothing, so downstream may see fewer values than upstream sent.
        value?.let { downstream.emit(it) }
    }
}
