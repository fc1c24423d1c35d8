/*
 * Shows or hides the host activity's progress indicator as the participants screen's loading flag
 * changes; hosts other than BaseActivity are ignored.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class ChallengeParticipantsLoadingStateCollector(
    private val fragment: ChallengeParticipantsFragment
) : FlowCollector<Boolean> {


    override suspend fun emit(isLoading: Boolean) {

        (fragment.context as? BaseActivity)?.showProgress(isLoading)
    }
}
