package com.talrevo.alvaren.fragments.goaldetails

import kotlinx.coroutines.delay

/**
 * Keeps reloading goal details until the coroutine is cancelled. Each wait uses the interval the
 * view model reports at that moment.
 */
class GoalDetailsPollingLambda(private val fragment: GoalDetailsFragment, val pollType: Int) {
    suspend fun run() {
        var delayDuration = fragment.viewModel.fetchRefreshInterval()
        // A non-positive interval becomes 10 ms for every poll type: delay returns at once for 0
        // or less and would spin the loop.
        if (delayDuration <= 0)
            delayDuration = 10L

        delay(delayDuration)

        while (true) {
            // Setting the goal id again is what triggers the reload. A null goalIdAsLong passes
            // null.
            fragment.viewModel.setGoalId(fragment.goalIdAsLong?.toString())

            delayDuration = fragment.viewModel.fetchRefreshInterval()
            if (delayDuration <= 0)
                delayDuration = 10L

            delay(delayDuration)
        }
    }
}
