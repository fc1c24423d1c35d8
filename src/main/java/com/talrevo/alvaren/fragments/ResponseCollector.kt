/*
 * Passes each non-null Retrofit response to AppUtils.handleApiError with the fragment's context
 * and then dismisses the fragment; a null emission does nothing.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseCollector(
   private val fragment: ChallengesFragment
) : FlowCollector<Response<JsonObject>?> {

    override suspend fun emit(value: Response<JsonObject>?) {
        onResponseReceived(value)
    }

    private suspend fun onResponseReceived(
        response: Response<JsonObject>?
    ) {
        if (response != null) {
            AppUtils.handleApiError(
                fragment.requireContext(),
                response
            )
            // Dismissal follows handleApiError, so the context is taken while the fragment is
            // still attached.
            fragment.dismiss()
        }
    }
}
