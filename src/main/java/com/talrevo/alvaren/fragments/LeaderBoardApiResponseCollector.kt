/*
 * Forwards responses from the leaderboard view model to the app-wide API error handler, using the
 * leaderboard fragment's context.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class LeaderBoardApiResponseCollector(private val fragment: LeaderBoardFragment) : FlowCollector<Response<JsonObject>?> {
    /**
     * Null means no failed response to report; any non-null response goes to the shared API error
     * handler.
     */
    override suspend fun emit(apiResponse: Response<JsonObject>?) {
        if (apiResponse != null) {
            // requireContext throws IllegalStateException if the fragment is detached when a
            // response arrives.
            AppUtils.handleApiError(fragment.requireContext(), apiResponse)
        }
    }
}
