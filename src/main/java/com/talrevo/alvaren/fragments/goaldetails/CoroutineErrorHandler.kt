/*
 * Handles uncaught coroutine failures for a GoalDetailsFragment: it calls hideProgress on the
 * fragment's view model, then passes the fragment's activity and the exception to
 * AppUtils.showNetworkError.
 */
package com.talrevo.alvaren.fragments.goaldetails

import android.util.Log
import com.talrevo.alvaren.utils.AppUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val fragment: GoalDetailsFragment
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.viewModel.hideProgress()

        AppUtils.showNetworkError(fragment.activity, exception)
        // A null exception message is logged as the text null.
        Log.e("DEBUG", "exceptionHandler: ${exception.message}")
    }
}
