/*
 * Hides the hosting BaseActivity's progress indicator on every emission, including null, and shows
 * a network error only when the throwable is non-null.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class ErrorStateCollector(private val fragment: GoalDetailsFragment) : FlowCollector<Throwable?> {

    override suspend fun emit(error: Throwable?) {
        (fragment.context as? BaseActivity)?.showProgress(false)
        error?.let {
            AppUtils.showNetworkError(fragment.requireContext(), it)
        }
    }
}
