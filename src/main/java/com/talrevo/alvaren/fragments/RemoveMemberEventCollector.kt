/*
 * Collects remove-member responses without reloading the details: each emission toasts the
 * response message and then notifies EventBus subscribers.
 */
package com.talrevo.alvaren.fragments

import android.widget.Toast
import com.talrevo.alvaren.models.teams.RemoveMemberResponse
import com.talrevo.alvaren.models.teams.TeamMemberEventData
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

internal class RemoveMemberEventCollector(private val context: TeamMemberDetailFragment) :
    FlowCollector<RemoveMemberResponse?> {
    override suspend fun emit(value: RemoveMemberResponse?) {
        Toast.makeText(
            context.requireContext(),
            value?.data?.message.toString(),
            Toast.LENGTH_SHORT
        ).show()
        // The posted TeamMemberEventData carries no team data, unlike the one the fragment posts
        // with teamMembers.
        EventBus.getDefault().post(TeamMemberEventData())
    }
}
