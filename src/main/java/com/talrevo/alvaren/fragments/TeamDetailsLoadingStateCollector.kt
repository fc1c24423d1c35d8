/*
 * Mirrors the team details screen's loading flag onto the host activity's progress indicator, true
 * showing it and false hiding it.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity

import kotlinx.coroutines.flow.FlowCollector

internal class TeamDetailsLoadingStateCollector(private val fragment: TeamDetailsFragment) : FlowCollector<Boolean> {
    /**
     * When the context is not a BaseActivity, including a detached fragment, loading changes are
     * ignored.
     */
    override suspend fun emit(value: Boolean) {
        (fragment.context as? BaseActivity)?.showProgress(value)
    }
}
