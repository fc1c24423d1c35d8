/*
 * Turns each error emitted for the challenge participants screen into a network error message
 * shown on that fragment's context.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class ChallengeParticipantsErrorCollector(
    private val fragment: ChallengeParticipantsFragment
) : FlowCollector<Throwable?> {

    override suspend fun emit(error: Throwable?) {

        // Null means no error, so nothing is shown.
        error?.let {
            AppUtils.showNetworkError(
                fragment.requireContext(),
                it
            )
        }
    }
}
