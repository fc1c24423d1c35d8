/*
 * Mirrors each loading flag onto the hosting BaseActivity's progress indicator; if the context is
 * not a BaseActivity, nothing happens.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val fragment: GoalDetailsFragment) : FlowCollector<Boolean> {

    override suspend fun emit(isLoading: Boolean) {
        (fragment.context as? BaseActivity)?.showProgress(isLoading)
    }
}
