/*
 * Shows each error from the team selection dialog's view model as a network error message on the
 * dialog's context.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class TeamSelectionErrorCollector(
    private val fragment: TeamSelectionDialogFragment
) : FlowCollector<Throwable?> {
    /**
     * Null means there is no error to report. requireContext throws if the fragment is detached
     * when an error arrives.
     */
    override suspend fun emit(value: Throwable?) {
        value?.let {
            AppUtils.showNetworkError(fragment.requireContext(), value)
        }
    }
}
