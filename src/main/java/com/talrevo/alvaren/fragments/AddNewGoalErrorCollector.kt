/*
 * Shows a network error message on the add-goal fragment's context for every non-null throwable
 * the error flow emits; requireContext throws if the fragment is detached.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Null errors are ignored so only real failures produce a network error message.
 */
internal class AddNewGoalErrorCollector(
    private val fragment: AddNewGoalFragment
) : FlowCollector<Throwable?> {

    override suspend fun emit(err: Throwable?) {
        if (err != null) {
            AppUtils.showNetworkError(
                fragment.requireContext(),
                err
            )
        }
    }

}
