/*
 * Mirrors the team invitation screen's loading flag onto the host activity's progress indicator,
 * true showing it and false hiding it.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class TeamInvitationLoadingStateCollector(
    private val fragment: TeamInvitationFragment
) : FlowCollector<Boolean> {

    /**
     * Progress shows or hides only when the host is a BaseActivity.
     */
    override suspend fun emit(value: Boolean) {
        val activity = fragment.context as? BaseActivity
        activity?.showProgress(value)
    }
}
