/*
 * Tracks request state for view models as a loading flag plus shared flows for errors and
 * responses. Posting either one clears the flag, then emits inside viewModelScope so callback code
 * need not suspend.
 */
package com.talrevo.alvaren.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

open class ApiStateViewModel : ViewModel() {
    val loading = MutableStateFlow(false)
    /**
     * Has no replay or buffer, so an emission reaches only the collectors active at that moment.
     */
    val errors = MutableSharedFlow<Throwable>()
    val responses = MutableSharedFlow<Response<JsonObject>?>()

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun postError(t: Throwable) {
        loading.value = false
        viewModelScope.launch {
            errors.emit(t)
        }
    }

    fun postResponse(response: Response<out JsonObject?>?) {
        loading.value = false
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            responses.emit(response as Response<JsonObject>?)
        }
    }


}
