/*
 * Reports each error from the team invitation screen's view model as a network error message on
 * that fragment's context.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class TeamInvitationErrorCollector(
    private val fragment: TeamInvitationFragment
) : FlowCollector<Throwable?> {

    /**
     * Null means no error, so nothing is shown.
     */
    override suspend fun emit(value: Throwable?) {
        value?.let {
            AppUtils.showNetworkError(fragment.requireContext(), it)
        }
    }
}
