/*
 * Passes each non-null Retrofit JSON response from a flow to AppUtils.handleApiError;
 * requireContext throws if the fragment is detached.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ActiveChallengesResponseCollector(
    private val fragment: ActiveChallengesFragment,
) : FlowCollector<Response<JsonObject>?> {

    override suspend fun emit(value: Response<JsonObject>?) {
        if (value != null) {
            AppUtils.handleApiError(fragment.requireContext(), value)
        }
    }
}
