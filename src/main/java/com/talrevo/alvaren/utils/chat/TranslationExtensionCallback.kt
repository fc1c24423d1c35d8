/*
 * Finishes the translation check by storing the feature flag combined with the extension answer in
 * ChatFeatures and reporting the stored value.
 */
package com.talrevo.alvaren.utils.chat

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException

class TranslationExtensionCallback(
    private val featureEnabled: Boolean,
    private val callback: ChatFeatureCallback
) : BeldeTro.CallbackListener<Boolean?>() {

    override fun onSuccess(extensionEnabled: Boolean?) {
        if (extensionEnabled != null) {
            // The stored value is true only when both are true. For example, feature true with
            // extension false stores false.
            ChatFeatures.setMessageTranslationEnabled(featureEnabled && extensionEnabled)
        }
        // With a null extension answer, the earlier stored value is reported unchanged.
        callback.onResult(ChatFeatures.isMessageTranslationEnabled())
    }

    override fun onError(e: BeldeTroException) {
        Log.e("TAG", "onError: isMessageTranslationEnabled extension $e")
        callback.onResult(false)
    }
}
