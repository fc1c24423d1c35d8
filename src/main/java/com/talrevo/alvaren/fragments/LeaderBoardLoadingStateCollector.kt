/*
 * Mirrors the leaderboard view model's loading flag onto the host activity's progress indicator,
 * true showing it and false hiding it.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows or hides the progress indicator only when the fragment's context is a BaseActivity;
 * otherwise does nothing.
 */
internal class LeaderBoardLoadingStateCollector(private val fragment: LeaderBoardFragment) : FlowCollector<Boolean> {
    override suspend fun emit(isLoading: Boolean) {
        (fragment.context as? BaseActivity)?.showProgress(isLoading)
    }
}
