/*
 * Collects remove-member responses for TeamMemberDetailFragment: each emission reloads the member
 * details through refreshTeamDetails, then toasts the response message, shown as "null" when any
 * link in that chain is missing.
 */
package com.talrevo.alvaren.fragments

import android.widget.Toast
import com.talrevo.alvaren.models.teams.RemoveMemberResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveMemberCollector(private val context: TeamMemberDetailFragment) :
    FlowCollector<RemoveMemberResponse?> {
    override suspend fun emit(value: RemoveMemberResponse?) {
        context.refreshTeamDetails()
        Toast.makeText(
            context.requireContext(),
            value?.data?.message.toString(),
            Toast.LENGTH_SHORT
        ).show()
    }
}
