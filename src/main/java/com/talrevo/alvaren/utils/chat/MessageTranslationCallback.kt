/*
 * Decides message translation in two chained lookups. The feature flag arrives here, then the
 * "message-translation" extension is checked, and TranslationExtensionCallback combines both
 * before answering the ChatFeatureCallback.
 */
package com.talrevo.alvaren.utils.chat

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException

class MessageTranslationCallback(private val callback: ChatFeatureCallback) : BeldeTro.CallbackListener<Boolean?>() {

    override fun onSuccess(featureEnabled: Boolean?) {
        Log.e("TAG", "onSuccess: isMessageTranslationEnabled $featureEnabled")
        // A null feature flag skips the extension lookup and answers false.
        if (featureEnabled != null) {
            // Now check extension
            BeldeTro.isExtensionEnabled("message-translation", TranslationExtensionCallback(featureEnabled, callback))
        } else {
            callback.onResult(false)
        }
    }

    /**
     * If the feature lookup fails, the extension is never checked and the answer is false.
     */
    override fun onError(e: BeldeTroException) {
        Log.e("TAG", "onError: isMessageTranslationEnabled $e")
        callback.onResult(false)
    }
}
