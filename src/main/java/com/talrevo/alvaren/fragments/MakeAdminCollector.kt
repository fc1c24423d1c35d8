/*
 * Collects make-admin responses for TeamMemberDetailFragment: each emission first reloads the
 * member details, then toasts the response's message, which reads "null" when the response, its
 * data or the message is missing.
 */
package com.talrevo.alvaren.fragments

import android.widget.Toast
import com.talrevo.alvaren.models.teams.MakeAdminResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MakeAdminCollector(private val context: TeamMemberDetailFragment) :
    FlowCollector<MakeAdminResponse?> {
    override suspend fun emit(value: MakeAdminResponse?) {
        context.refreshTeamDetails()
        Toast.makeText(
            context.requireContext(),
            value?.data?.message.toString(),
            Toast.LENGTH_SHORT
        ).show()
    }
}
