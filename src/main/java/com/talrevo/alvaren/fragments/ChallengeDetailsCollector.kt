/*
 * Applies each challenge-details emission to ChallengesFragment. A non-null response is stored on
 * the fragment and bound to detailsView along with dynamicLink, and the main challenges layout is
 * shown; null hides that layout. If alreadyJoined is not "0", the collector pops the back stack,
 * unregisters the fragment's receiver and then opens either the challenge leaderboard or the log
 * activity.
 */
package com.talrevo.alvaren.fragments

import android.view.View
import com.talrevo.alvaren.models.ChallengeDetails.GetChallengeDetailsResponse
import com.talrevo.alvaren.utils.AppUtils
import com.talrevo.alvaren.utils.PreferenceUtils
import kotlinx.coroutines.flow.FlowCollector

class ChallengeDetailsCollector(
    private val fragment: ChallengesFragment
) : FlowCollector<GetChallengeDetailsResponse?> {

    override suspend fun emit(value: GetChallengeDetailsResponse?) {
        onDetailsReceived(value)
    }

    private suspend fun onDetailsReceived(details: GetChallengeDetailsResponse?) {
        // Set before the null check, so null emissions set this flag too.
        PreferenceUtils.putBoolean(
            fragment.context,
            "challendeResponse",
            true
        )

        if (details != null) {

            fragment.detailsView?.cons_main_challenges?.visibility = View.VISIBLE
            // Stored first because the binding below reads the response back from the fragment.
            fragment.challengeDetailsResponse = details

            fragment.detailsView?.dynamicid = fragment.dynamicLink
            fragment.detailsView?.challengeDetailsResponse = fragment.challengeDetailsResponse

            // For example, alreadyJoined "1" enters this branch, while "0" stops after the view
            // binding above.
            if (
                !fragment.challengeDetailsResponse?.challengeDetails?.game?.alreadyJoined
                    .equals("0")
            ) {
                val fm = fragment.fragmentManager
                // This is also true when fragmentManager is null; the safe call then skips
                // popBackStack().
                if (fm?.backStackEntryCount != 0) {
                    fm?.popBackStack()
                }
                ChallengesFragment.unregisterReceiverStatic(fragment)

                // An exception from either navigation call is printed rather than thrown out of
                // emit, where it would end the flow collection.
                try {
                    // An AutoRedirectLogActivity of 0 or null opens the leaderboard; any other
                    // value, such as 1, opens the log activity with the PersonGameId.
                    if (
                        fragment.challengeDetailsResponse?.challengeDetails
                            ?.game?.AutoRedirectLogActivity == 0 ||
                        fragment.challengeDetailsResponse?.challengeDetails
                            ?.game?.AutoRedirectLogActivity == null
                    ) {

                        AppUtils.openChallengeLeaderboardFromNotification(
                            true,
                            fragment.context,
                            fragment.challengeDetailsResponse?.challengeDetails?.game?.challengeid.toString(),
                            fragment.challengeDetailsResponse?.challengeDetails?.game?.name,
                            null,
                            true,
                            true
                        )
                    } else {
                        fragment.openLogActivity(
                            fragment.challengeDetailsResponse?.challengeDetails?.game?.PersonGameId.toString(),
                            "",
                            null
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }


        } else {
            // Only the layout is hidden; challengeDetailsResponse keeps any earlier value.
            fragment.detailsView?.cons_main_challenges?.visibility = View.GONE
        }
    }
}
