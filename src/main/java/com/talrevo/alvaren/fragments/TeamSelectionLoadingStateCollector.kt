/*
 * Mirrors the team selection dialog's loading flag onto the host activity's progress indicator,
 * true showing it and false hiding it.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class TeamSelectionLoadingStateCollector(
    private val fragment: TeamSelectionDialogFragment
) : FlowCollector<Boolean> {

    /**
     * Shows progress only when the host is a BaseActivity; other hosts ignore the loading state.
     */
    override suspend fun emit(value: Boolean) {
        (fragment.context as? BaseActivity)?.showProgress(value)
    }
}
