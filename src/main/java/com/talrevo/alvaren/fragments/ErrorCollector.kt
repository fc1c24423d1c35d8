/*
 * Shows a network error through AppUtils for each non-null Throwable emitted; null emissions do
 * nothing.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(
    private val fragment: ChallengesFragment
) : FlowCollector<Throwable?> {

    override suspend fun emit(value: Throwable?) {
        onErrorReceived(value)
    }

    private suspend fun onErrorReceived(error: Throwable?) {
        if (error != null) {
            // requireContext() throws if the fragment is not attached, so an error arriving then
            // fails the collection.
            AppUtils.showNetworkError(
                fragment.requireContext(),
                error
            )
        }
    }
}
