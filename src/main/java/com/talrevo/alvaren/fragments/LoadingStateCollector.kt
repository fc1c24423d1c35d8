/*
 * Mirrors each loading flag onto the progress indicator of the hosting BaseActivity; if the
 * fragment's context is null or not a BaseActivity, the emission is ignored.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
   private val fragment: ChallengesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onLoadingChanged(value)
    }

    private suspend fun onLoadingChanged(isLoading: Boolean) {
        (fragment.context as? BaseActivity)?.showProgress(isLoading)
    }
}
