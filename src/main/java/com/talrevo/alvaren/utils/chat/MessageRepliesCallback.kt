/*
 * Reports whether message replies are enabled to a ChatFeatureCallback. A non-null answer from the
 * BeldeTro lookup is first stored in ChatFeatures, and the caller then gets the value read back
 * from there.
 */
package com.talrevo.alvaren.utils.chat

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException

class MessageRepliesCallback(private val callback: ChatFeatureCallback) : BeldeTro.CallbackListener<Boolean?>() {
    override fun onSuccess(repliesEnabled: Boolean?) {
        Log.e("TAG", "onSuccess: isMessageRepliesEnabled $repliesEnabled")
        // A null answer leaves the stored flag untouched, so the caller hears whatever
        // ChatFeatures already held.
        if (repliesEnabled != null) {
            ChatFeatures.setMessageRepliesEnabled(repliesEnabled)
        }
        callback.onResult(ChatFeatures.isMessageRepliesEnabled())
    }

    override fun onError(e: BeldeTroException) {
        Log.e("TAG", "onError: isMessageRepliesEnabled$e")
        // A failed lookup answers false.
        callback.onResult(false)
    }
}
