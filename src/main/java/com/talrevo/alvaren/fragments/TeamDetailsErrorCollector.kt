/*
 * Shows each non-null error emitted for the team details screen as a network error message on that
 * fragment's context.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils

import kotlinx.coroutines.flow.FlowCollector

internal class TeamDetailsErrorCollector(private val fragment: TeamDetailsFragment) : FlowCollector<Throwable?> {
    override suspend fun emit(value: Throwable?) {
        // Only non-null errors are shown; requireContext throws if the fragment is detached.
        value?.let { e ->
            AppUtils.showNetworkError(fragment.requireContext(), e)
        }
    }
}
