/*
 * Passes each non-null raw API response emitted by the view model to AppUtils.handleApiError with
 * the fragment's context, and ignores null emissions.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class InvitationResponseCollector(
    private val fragment: TeamInvitationFragment
) : FlowCollector<Response<JsonObject>?> {

    override suspend fun emit(value: Response<JsonObject>?) {
        value?.let {
            AppUtils.handleApiError(fragment.requireContext(), it)
        }
    }
}
