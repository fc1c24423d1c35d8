/*
 * Coroutine exception handler for the goal-details view model: any uncaught failure in a coroutine
 * launched with it only hides the loader.
 */
package com.talrevo.alvaren.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class GoalDetailsExceptionHandler(private val viewModel : GoalDetailsViewModel2) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.hideLoading()
    }
}
