/*
 * Acts as the coroutine exception handler for the add-goal screen: it clears the loading state,
 * shows a network error and logs the failure message.
 */
package com.talrevo.alvaren.fragments

import android.util.Log
import com.talrevo.alvaren.utils.AppUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandlerElement(
    key: CoroutineExceptionHandler.Key,
    private val fragment: AddNewGoalFragment
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {
        // The loading state is hidden first so it does not stay visible after a failed request.
        fragment.goalViewModel.hideLoading()
        AppUtils.showNetworkError(
            fragment.activity,
            e
        )
        Log.e("DEBUG", "exceptionHandler: ${e.message}")
    }
}
