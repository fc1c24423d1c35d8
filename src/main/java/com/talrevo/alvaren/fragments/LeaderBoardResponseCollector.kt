/*
 * Applies each leaderboard page from a flow to the fragment's view, then updates the fragment's
 * loading and more-data flags. Page 0 replaces the shown response and asks the view model for the
 * team id. Later pages are merged into the participants already held. A null response hides the
 * main layout and stops paging.
 */
package com.talrevo.alvaren.fragments

import android.view.View
import com.talrevo.alvaren.models.LeaderBoard.LeaderBoardResponse
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.utils.PreferenceUtils
import kotlinx.coroutines.flow.FlowCollector

internal class LeaderBoardResponseCollector(private val fragment: LeaderBoardFragment) :
    FlowCollector<LeaderBoardResponse?> {
    override suspend fun emit(httpLB: LeaderBoardResponse?) {
        // The timestamp is saved before the null check, so it marks the last attempt, not the last
        // success.
        PreferenceUtils.saveLong(
            fragment.context, "timechallengeLeaderboardFragmentFetched",
            System.currentTimeMillis()
        )
        if (httpLB != null) {
            fragment.leaderBoardView?.cons_main?.visibility = View.VISIBLE
            if (fragment.currentPage == 0) {
                fragment.leaderBoardView?.leaderBoardResponse = httpLB
                // A missing challenge or label2 is passed on as an empty string.
                fragment.leaderBoardViewModel.fetchTeamId(
                    httpLB.challenge?.label2 ?: ""
                )
            } else if (fragment.currentPage > 0) {
                // The held list is appended to only when it has 10 or more entries; a shorter list
                // is replaced by the new page.
                if (fragment.leaderBoardView?.leaderBoardResponse?.challenge?.challengeParticipants?.size == 10 ||
                    (fragment.leaderBoardView?.leaderBoardResponse?.challenge?.challengeParticipants?.size
                        ?: 0) > 10
                ) {
                    // Appends the next page to the participants already shown
                    fragment.leaderBoardView?.let {
                        it.leaderBoardResponse
                    }?.challenge?.let {
                        // The held list is grown in place and then assigned back to the challenge.
                        val participants =
                            fragment.leaderBoardView?.leaderBoardResponse?.challenge?.challengeParticipants as ArrayList<ChallengeParticipants?>
                        participants.addAll(
                            httpLB.challenge?.challengeParticipants ?: emptyList()
                        )
                        it.challengeParticipants = participants
                    }
                } else {
                    fragment.leaderBoardView?.leaderBoardResponse?.challenge?.challengeParticipants =
                        httpLB.challenge?.challengeParticipants
                }
                fragment.leaderBoardView?.leaderBoardResponse =
                    fragment.leaderBoardView?.leaderBoardResponse
            }
            fragment.setLoading(false)
            // A missing challenge or participant list counts as 0. For example, with pageSize 10,
            // a page of 0 or 7 sets hasMoreData to false, and a page of 10 sets it to true.
            val dataSize =
                httpLB.challenge?.challengeParticipants?.size
                    ?: 0
            // More pages are assumed only while the page just received reaches pageSize; a shorter
            // page stops further loading.
            fragment.setHasMoreData(dataSize >= fragment.pageSize)
        } else {
            fragment.leaderBoardView?.cons_main?.visibility = View.GONE
            fragment.setLoading(false)
            fragment.setHasMoreData(false)
        }
    }
}
