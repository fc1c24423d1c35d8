package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.GetMarathonList
import kotlinx.coroutines.flow.FlowCollector

class MarathonListCollector(
    private val fragment: ChallengesFragment
) : FlowCollector<GetMarathonList?> {

    override suspend fun emit(value: GetMarathonList?) {
        onMarathonListReceived(value)
    }

    private suspend fun onMarathonListReceived(response: GetMarathonList?) {
        // A null emission is ignored, so the previous list stays and onMarathonListLoadedHandler is
        // not called.
        if (response == null) return

        fragment.marathonList = response
        fragment.onMarathonListLoadedHandler(fragment.marathonList)
    }
}
