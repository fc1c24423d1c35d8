package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(
    private val fragment: ChallengeParticipantsFragment
) : FlowCollector<Boolean> {


    override suspend fun emit(isLoading: Boolean) {

        (fragment.context as? BaseActivity)?.showProgress(isLoading)
    }
}
