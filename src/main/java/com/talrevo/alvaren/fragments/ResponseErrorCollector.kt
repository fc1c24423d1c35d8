/*
 * Passes each non-null raw API response from the view model to AppUtils.handleApiError with the
 * fragment's context; null emissions are ignored.
 */
package com.talrevo.alvaren.fragments

import com.google.gson.JsonObject
import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseErrorCollector(
    private val fragment: TeamSelectionDialogFragment
) : FlowCollector<Response<JsonObject>?> {
    override suspend fun emit(value: Response<JsonObject>?) {
        value?.let {
            AppUtils.handleApiError(fragment.requireContext(), value)
        }
    }
}
