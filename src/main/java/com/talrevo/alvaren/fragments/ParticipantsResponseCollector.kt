/*
 * Applies each participants response from the view model to the fragment. A non-null response
 * shows the container, is stored on the fragment for the click handlers, and goes to the view
 * along with the argument values. A null response hides the container.
 */
package com.talrevo.alvaren.fragments

import android.view.View
import com.talrevo.alvaren.models.ChallengeParticipants.ChallengeParticipantsResponse
import kotlinx.coroutines.flow.FlowCollector

class ParticipantsResponseCollector(private val fragment: ChallengeParticipantsFragment) : FlowCollector<ChallengeParticipantsResponse?> {
    override suspend fun emit(value: ChallengeParticipantsResponse?) {

        if (value != null) {

            fragment.challengeParticipantsView?.cons_main_individual_participants?.visibility = View.VISIBLE
            fragment.challengeParticipantResponse = value

            // The game id, team and record are copied before the response itself, so the view
            // holds them when its response is set.
            fragment.challengeParticipantsView?.gameId = fragment.gameId
            fragment.challengeParticipantsView?.team = fragment.team
            fragment.challengeParticipantsView?.myRecord = fragment.myRecord
            fragment.challengeParticipantsView?.challengeParticipantResponse =
                fragment.challengeParticipantResponse
        } else {
            fragment.challengeParticipantsView?.cons_main_individual_participants?.visibility = View.GONE
        }
    }
}
