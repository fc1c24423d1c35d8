/*
 * Passes each non-null Retrofit response from a flow, along with the fragment's context, to
 * AppUtils.handleApiError.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ApiResponseCollector(
    private val fragment: ChallengeParticipantsFragment
) : FlowCollector<Response<JsonObject>?> {

    override suspend fun emit(response: Response<JsonObject>?) {

        response?.let {
            // requireContext throws if the fragment is detached when a response arrives.
            AppUtils.handleApiError(
                fragment.requireContext(),
                it
            )
        }
    }
}
