/*
 * Stores each non-null challenge details response from a flow on the fragment, then opens the
 * details screen with that stored value; null emissions are ignored.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import kotlinx.coroutines.flow.FlowCollector

class ActiveChallengesDetailsCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<GetChallengeDetailsResponse?> {

    override suspend fun emit(value: GetChallengeDetailsResponse?) {
        if (value != null) {
            fragment.challengeDetailsResponse = value
            fragment.openChallengeDetails(fragment.challengeDetailsResponse)
        }
    }
}
