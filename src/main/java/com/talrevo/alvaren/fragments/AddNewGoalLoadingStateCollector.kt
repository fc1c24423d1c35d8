/*
 * Passes each loading flag from the add-goal screen's view model to the host's progress indicator,
 * so true shows it and false hides it.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the loading flag onto the host activity's progress indicator; no host of that type means
 * nothing is shown.
 */
internal class AddNewGoalLoadingStateCollector(
    private val fragment: AddNewGoalFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        (fragment.context as? BaseActivity)?.showProgress(value)
    }

}
