/*
 * Merges paged team-participant responses into the fragment, clears progress, and enables
 * auto-refresh only for a large enough team; page 0 replaces the stored response, while later
 * pages append to the stored list in place.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.TeamGoalParticipantsResponse
import com.talrevo.alvaren.utils.PreferenceUtils
import kotlinx.coroutines.flow.FlowCollector

class TeamParticipantsCollector(private val fragment: GoalDetailsFragment) : FlowCollector<TeamGoalParticipantsResponse?> {

    override suspend fun emit(response: TeamGoalParticipantsResponse?) {
        // The fetch time is saved before the null check, so even a null response updates it.
        PreferenceUtils.putLong(fragment.context, "timeGoalDataFetched", System.currentTimeMillis())
        if (response == null) return

        if (fragment.currentPage == 0) {
            fragment.setTeamParticipantsResponse(response)
            fragment.onDataLoaded()
        } else {
            println("this is the the value " + fragment.currentPage)
            if (fragment.currentPage > 0) {
                val currentTeamParticipantsResponse = fragment.teamParticipantsResponse
                val currentTeamParticipants = currentTeamParticipantsResponse?.teamParticipants
                // If no list is stored yet, the new page is dropped but onDataLoaded still runs.
                if (currentTeamParticipants != null) {
                    response.teamParticipants?.let { newParticipants ->
                        currentTeamParticipants.addAll(newParticipants)
                    }
                    currentTeamParticipantsResponse?.teamParticipants = currentTeamParticipants
                }
                fragment.onDataLoaded()
            }
        }

        fragment.setShowProgress(false)
        val teamSize = fragment.teamParticipantsResponse?.teamParticipants?.size ?: 0

        // Example: with minParticipants 5 and 4 stored participants, auto-refresh is disabled; a
        // negative currentPage skips both branches but still reaches here.
        fragment.setAutoRefreshEnabled(teamSize >= fragment.minParticipants)
    }
}
