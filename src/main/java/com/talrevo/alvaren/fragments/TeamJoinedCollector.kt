/*
 * Handles a join response: a non-null value is kept on the fragment, a dialog names the team, and
 * on dismissal the fragment is called back.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.dialogues.MessageDialog2
import com.talrevo.alvaren.models.CreateTeamResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the joined team and shows the "Joined!" dialog.
 */
internal class TeamJoinedCollector(
    private val fragment: TeamDetailsFragment
) : FlowCollector<CreateTeamResponse?> {

    override suspend fun emit(value: CreateTeamResponse?) {
        value?.let { res ->
            fragment.teamResponse = res

            // The label is read from the fragment's field after the assignment, so it belongs to
            // this response; any null along the chain passes null.
            MessageDialog2(
                fragment.requireContext(),
                "Joined!",
                fragment.teamResponse?.team?.detailData?.label1,
                "You're now a member of",
                "Done",
                0
            ).apply {
                show()
                setOnDismissListener {
                    // teamResponse is read at dismiss time, so a later change to the field is what
                    // the fragment receives.
                    fragment.onJoinDialogDismissed(fragment.teamResponse)
                }
            }
        }
    }
}
