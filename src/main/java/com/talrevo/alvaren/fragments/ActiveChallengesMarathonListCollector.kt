/*
 * Saves each non-null marathon list from a flow on the fragment, then opens the marathon challenge
 * with that stored list; null emissions are skipped.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.GetMarathonList
import kotlinx.coroutines.flow.FlowCollector

class ActiveChallengesMarathonListCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<GetMarathonList?> {

    override suspend fun emit(value: GetMarathonList?) {
        if (value != null) {
            fragment.marathonList = value
            fragment.openMarathonChallenge(fragment.marathonList)
        }
    }
}
