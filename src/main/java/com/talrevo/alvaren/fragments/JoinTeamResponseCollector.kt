/*
 * Reacts to each join result emitted by the view model. It first records a
 * team-invitation-response flag in preferences. For a non-null result it posts a pending-action
 * event and shows a "Joined!" dialog with the team label. When that dialog is dismissed, it hands
 * the result back to the fragment.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.dialogues.MessageDialog2
import com.talrevo.alvaren.fragments.dashboard.PendingActionEvent
import com.talrevo.alvaren.models.JoinTeamResponse
import com.talrevo.alvaren.utils.PreferenceUtils
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class JoinTeamResponseCollector(
    private val fragment: TeamInvitationFragment
): FlowCollector<JoinTeamResponse?> {

    override suspend fun emit(value: JoinTeamResponse?) {
        // The flag is saved even when the emitted value is null.
        PreferenceUtils.saveBoolean(fragment.context, "teamInvitationResponse", true)
        if (value != null) {
            EventBus.getDefault().post(PendingActionEvent(true))

            val dialog = MessageDialog2(
                fragment.requireContext(), "Joined!",
                value.team?.listData?.label1,
                "You're now a member of",
                "Done",
                0
            )
            dialog.show()
            // The listener runs however the dialog is dismissed, so closing it by any means
            // continues to the next step.
            dialog.setOnDismissListener {
                fragment.onJoinResponse(value)
            }
        }
    }
}
