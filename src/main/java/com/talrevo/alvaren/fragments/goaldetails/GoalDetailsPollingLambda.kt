package com.talrevo.alvaren.fragments.goaldetails

import kotlinx.coroutines.delay

/**
 * Keeps reloading goal details until the coroutine is cancelled. Each wait uses the interval the
 * view model reports at that moment.
 */
class GoalDetailsPollingLambda(private val fragment: GoalDetailsFragment, val pollType: Int) {
    suspend fun run() {
        var delayDuration = fragment.viewModel.fetchRefreshInterval()
        // Only poll type 0 replaces a non-positive interval with 10 ms. Any other type passes it
        // to delay, which returns at once for 0 or less and so spins the loop.
        if (pollType == 0 && delayDuration <= 0)
            delayDuration = 10L

        delay(delayDuration)

        while (true) {
            // Setting the goal id again is what triggers the reload. A null goalIdAsLong passes
            // null.
            fragment.viewModel.setGoalId(fragment.goalIdAsLong?.toString())

            delayDuration = fragment.viewModel.fetchRefreshInterval()
            if (pollType == 0 && delayDuration <= 0)
                delayDuration = 10L

            delay(delayDuration)
        }
    }
}
