/*
 * Shows a network error for each non-null throwable from a flow, and skips nulls; requireContext
 * throws if the fragment is not attached.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class ActiveChallengesErrorCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<Throwable?> {

    override suspend fun emit(value: Throwable?) {
        if (value != null) {
            AppUtils.showNetworkError(fragment.requireContext(), value)
        }
    }
}
