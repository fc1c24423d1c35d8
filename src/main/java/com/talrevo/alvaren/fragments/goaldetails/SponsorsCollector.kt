/*
 * On each non-null sponsors response, updates the fragment, packs goal, sponsor and invite data
 * into a Bundle, and pushes a SponsersListFragment onto the activity's container. Null responses
 * return before any navigation, and every non-null emission adds another list fragment to the back
 * stack.
 */
package com.talrevo.alvaren.fragments.goaldetails

import android.os.Bundle
import com.talrevo.alvaren.AppResources
import com.talrevo.alvaren.fragments.SponsersListFragment
import com.talrevo.alvaren.models.GetSponsors
import com.talrevo.alvaren.utils.SpanUtils
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SponsorsCollector(private val fragment: GoalDetailsFragment) :
    FlowCollector<GetSponsors?> {

    override suspend fun emit(response: GetSponsors?) {
        if (response == null) return

        fragment.updateSponsors(response)

        // With no attached activity the manager and transaction are null, so the safe calls skip
        // both add and commit.
        val fragmentManager = fragment.activity?.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val sponsersListFragment = SponsersListFragment()

        val bundle = Bundle().apply {
            // Ids are stored only when present, so a missing id leaves its key absent rather than
            // zero.
            fragment.goalDetailResponse?.game?.personGameId?.let {
                putLong("PersonGameId", it.toLong())
            }
            fragment.goalDetailResponse?.game?.teamUserId?.let {
                putLong("TeamUserId", it.toLong())
            }

            putBoolean(
                "IsGamePublic",
                SpanUtils.isTrueString(
                    fragment.goalDetailResponse?.game?.listData?.isGamePublic
                )
            )

            putString("goalData", Gson().toJson(fragment.goalDetailResponse))
            putString("INVITEMESSAGE", fragment.inviteEmailStatus?.invitationDetail?.emailMessage)
            fragment.sponsorsResponse?.let { putSerializable("UserGoalsList", it) }
            fragment.inviteEmailStatus?.let { putSerializable("InviteEmail", it) }
        }

        sponsersListFragment.arguments = bundle
        // Using add rather than replace keeps the current fragment in the container beneath the
        // list; the back-stack entry lets Back remove it.
        fragmentTransaction?.add(
            AppResources.ViewIds.fragmentContainer,
            sponsersListFragment,
            "SponsorsList"
        )?.addToBackStack("GoalDetailsNewFragment")
        fragmentTransaction?.commit()
    }
}
