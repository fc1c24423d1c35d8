/*
 * Clears the activity's progress indicator on each emission, even null, then passes a non-null
 * Retrofit response to AppUtils.handleApiError, which needs an attached fragment for
 * requireContext.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.activities.BaseActivity
import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class ResponseStateCollector(private val fragment: GoalDetailsFragment) : FlowCollector<Response<JsonObject>?> {

    override suspend fun emit(response: Response<JsonObject>?) {
        (fragment.context as? BaseActivity)?.showProgress(false)
        response?.let {
            AppUtils.handleApiError(fragment.requireContext(), it)
        }
    }
}
