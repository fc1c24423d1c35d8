/*
 * Hands each non-null API response emitted to it, along with the fragment's context, to the shared
 * error handler; null emissions are ignored.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AddNewGoalResponseCollector(
    private val fragment: AddNewGoalFragment
) : FlowCollector<Response<JsonObject>?> {

    override suspend fun emit(res: Response<JsonObject>?) {
        // requireContext throws if the fragment is no longer attached when a response arrives.
        if (res != null) {
            AppUtils.handleApiError(
                fragment.requireContext(),
                res
            )
        }
    }

}
