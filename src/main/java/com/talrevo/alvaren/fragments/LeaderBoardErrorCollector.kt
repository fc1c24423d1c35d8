/*
 * Shows each error from the leaderboard view model as a network error message on the leaderboard
 * fragment's context.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderBoardErrorCollector(private val fragment: LeaderBoardFragment) : FlowCollector<Throwable?> {
    /**
     * Null means no error, so nothing is shown; requireContext throws if detached.
     */
    override suspend fun emit(throwable: Throwable?) {
        if (throwable != null) {
            AppUtils.showNetworkError(fragment.requireContext(), throwable)
        }
    }
}
