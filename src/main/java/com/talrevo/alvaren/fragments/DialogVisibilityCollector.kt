/*
 * Shows the fragment's loading dialog on true and dismisses it on false; when the fragment has no
 * dialog, both cases do nothing.
 */
package com.talrevo.alvaren.fragments

import kotlinx.coroutines.flow.FlowCollector

class DialogVisibilityCollector(
    private val fragment: ActiveChallengesFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) fragment.loadingDialog?.show() else fragment.loadingDialog?.dismiss()
    }
}
