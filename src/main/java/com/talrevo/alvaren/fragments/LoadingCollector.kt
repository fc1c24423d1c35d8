/*
 * Sends each loading flag to the host BaseActivity's progress indicator; when the fragment's
 * context is null or not a BaseActivity, the flag is ignored.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val baseActivity = fragment.context as? BaseActivity
        baseActivity?.showProgress(value)
    }
}
