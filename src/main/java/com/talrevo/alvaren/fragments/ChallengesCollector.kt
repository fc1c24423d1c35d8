package com.talrevo.alvaren.fragments

import android.view.View
import com.talrevo.alvaren.models.ActiveChallenges.ActiveChallengesResponse
import com.talrevo.alvaren.utils.setTextOrInvisibleWithDefaults
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each active challenges response to the fragment and sets the visibility of its sections.
 */
class ChallengesCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<ActiveChallengesResponse?> {

    /**
     * A null value hides the whole content container and leaves the stored response as it was.
     */
    override suspend fun emit(value: ActiveChallengesResponse?) {
        if (value != null) {
            fragment.binding.contentContainer.visibility = View.VISIBLE
            // The response is stored first because every later step reads it back from the
            // fragment.
            fragment.setChallengesResponse(value)
            fragment.onActiveChallengesLoaded(
                fragment.getChallengesResponse()
            )
            fragment.onChallengesForYouChanged(
                fragment.getChallengesResponse()?.challengesForYou?.challengesChallengesForYou
            )
            fragment.binding.tvHeader.setTextOrInvisibleWithDefaults(
                fragment.getChallengesResponse()?.label
            )
            // The list must be non-empty to show the active section; both null and empty hide it.
            if (fragment.getChallengesResponse()?.activeChallenges?.challenges != null &&
                !fragment.getChallengesResponse()?.activeChallenges?.challenges.isNullOrEmpty()
            ) {
                fragment.binding.activeChallengesContainer.visibility = View.VISIBLE
                fragment.binding.tvActivechallenges.setTextOrInvisibleWithDefaults(
                    fragment.getChallengesResponse()?.activeChallenges?.label
                )
                fragment.showActiveChallenges(
                    fragment.getChallengesResponse()?.activeChallenges
                )
            } else {
                fragment.binding.activeChallengesContainer.visibility = View.GONE
                fragment.binding.tvActivechallenges.visibility = View.GONE
            }
            // The empty state shows only when active challenges exist with size 0 and challenges
            // for you is null or empty; a null challenges list hides it.
            if (fragment.getChallengesResponse() != null && fragment.getChallengesResponse()?.activeChallenges != null)
                if (fragment.getChallengesResponse()?.activeChallenges?.challenges?.size == 0) {
                    // Check if challenges_for_you is also empty
                    if (fragment.getChallengesResponse()?.challengesForYou?.challengesChallengesForYou.isNullOrEmpty()) {
                        fragment.binding.emptyStateView.visibility = View.VISIBLE
                    } else {
                        fragment.binding.emptyStateView.visibility = View.GONE
                    }
                } else {
                    fragment.binding.emptyStateView.visibility = View.GONE
                }
            else
                fragment.binding.emptyStateView.visibility = View.GONE
        } else {
            fragment.binding.contentContainer.visibility = View.GONE
        }
    }
}
