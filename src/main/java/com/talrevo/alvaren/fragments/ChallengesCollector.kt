/*
 * Renders the active challenges screen from each emitted response. It shows the main container and
 * stores the response on the fragment. It then draws the notifications, the challenges-for-you
 * list and the header, and finally shows or hides the active-challenge pager and the empty-state
 * text. A null emission hides the whole main container instead.
 */
package com.talrevo.alvaren.fragments

import android.view.View
import com.talrevo.alvaren.models.ActiveChallenges.ActiveChallengesResponse
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import kotlinx.coroutines.flow.FlowCollector

class ChallengesCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<ActiveChallengesResponse?> {

    override suspend fun emit(value: ActiveChallengesResponse?) {
        if (value != null) {
            fragment.binding.consMainAllchallenges.visibility = View.VISIBLE
            // The following calls read the stored field, so it must be set before them.
            fragment.challengesResponse = value
            fragment.showActiveNotifications(
                fragment.challengesResponse
            )
            fragment.showChallengesForYou(
                fragment.challengesResponse?.challengesForYou?.challengesChallengesForYou
            )
            fragment.binding.tvHeader.setTextOrInvisibleWithDefaults(
                fragment.challengesResponse?.label
            )
            // The pager and its label appear only for a non-empty challenge list; a null or empty
            // list hides both.
            if (fragment.challengesResponse?.activeChallenges?.challenges != null &&
                !fragment.challengesResponse?.activeChallenges?.challenges.isNullOrEmpty()
            ) {
                fragment.binding.frameViewpager.visibility = View.VISIBLE
                fragment.binding.tvActivechallenges.setTextOrInvisibleWithDefaults(
                    fragment.challengesResponse?.activeChallenges?.label
                )
                fragment.setupChallengesPager(
                    fragment.challengesResponse?.activeChallenges
                )
            } else {
                fragment.binding.frameViewpager.visibility = View.GONE
                fragment.binding.tvActivechallenges.visibility = View.GONE
            }
            // The empty-state text shows only when activeChallenges exists, its challenges list
            // has size 0 and there is no challenge for you. A null challenges list does not have
            // size 0, so the text stays hidden, as it does when activeChallenges is missing.
            if (fragment.challengesResponse != null && fragment.challengesResponse?.activeChallenges != null)
                if (fragment.challengesResponse?.activeChallenges?.challenges?.size == 0) {
                    // Check if challenges_for_you is also empty
                    if (fragment.challengesResponse?.challengesForYou?.challengesChallengesForYou.isNullOrEmpty()) {
                        fragment.binding.tvNoopenchallenges.visibility = View.VISIBLE
                    } else {
                        fragment.binding.tvNoopenchallenges.visibility = View.GONE
                    }
                } else {
                    fragment.binding.tvNoopenchallenges.visibility = View.GONE
                }
            else
                fragment.binding.tvNoopenchallenges.visibility = View.GONE
        } else {
            // Only the container is hidden here; the inner views keep whatever state they had.
            fragment.binding.consMainAllchallenges.visibility = View.GONE
        }
    }
}
