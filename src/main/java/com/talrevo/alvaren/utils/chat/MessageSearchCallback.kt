/*
 * Answers whether message search is enabled by storing a non-null lookup result in ChatFeatures
 * and then reporting the stored flag to the caller.
 */
package com.talrevo.alvaren.utils.chat

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException

class MessageSearchCallback(private val callback: ChatFeatureCallback) : BeldeTro.CallbackListener<Boolean?>() {
    override fun onSuccess(searchEnabled: Boolean?) {
        Log.e("TAG", "onSuccess: isMessageSearchEnabled $searchEnabled")
        if (searchEnabled != null) {
            ChatFeatures.setMessageSearchEnabled(searchEnabled)
        }
        // The reply comes from ChatFeatures rather than the raw answer, so a null answer still
        // yields the previously stored setting.
        callback.onResult(ChatFeatures.isMessageSearchEnabled())
    }

    /**
     * A failed lookup answers false, so anyone waiting on a result hears one.
     */
    override fun onError(e: BeldeTroException) {
        Log.e("TAG", "onError: isMessageSearchEnabled $e")
        callback.onResult(false)
    }
}
