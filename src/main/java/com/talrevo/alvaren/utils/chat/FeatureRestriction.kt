/*
 * Each add…Listener call starts one asynchronous BeldeTro query, for a feature or an extension.
 * Its answer goes through notify, which tells the given listener first and then every listener
 * registered with addFeatureListener. Registered listeners are held for the life of the process.
 */
package com.talrevo.alvaren.utils.chat

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException

/**
 * Looks up which chat features the chat service allows and tells the listeners. A feature
 * listener hears every status the other lookups report.
 */
object FeatureRestriction {

    interface Listener {
        fun onStatusChanged(isEnabled: Boolean)
    }

    private val featureListeners = mutableListOf<Listener>()

    /** Threaded messages are the message replies feature. */
    fun addThreadedMessagesListener(listener: Listener) {
        BeldeTro.isFeatureEnabled("threaded-messages", MessageRepliesCallback { notify(listener, it) })
    }

    fun addReactionsListener(listener: Listener) {
        BeldeTro.isExtensionEnabled("reactions", object : BeldeTro.CallbackListener<Boolean?>() {
            override fun onSuccess(reactionsEnabled: Boolean?) {
                // A null answer counts as disabled.
                notify(listener, reactionsEnabled == true)
            }

            // Errors are only logged, so in that case the listener hears nothing.
            override fun onError(e: BeldeTroException) {
                Log.e("TAG", "onError: isReactionsEnabled $e")
            }
        })
    }

    fun addFeatureListener(listener: Listener) {
        // Listeners are never removed and duplicates are kept, so one added twice is told twice.
        featureListeners.add(listener)
    }

    private fun notify(listener: Listener, isEnabled: Boolean) {
        listener.onStatusChanged(isEnabled)
        // Iterates a copy, so a listener that registers another during its callback does not
        // disturb the loop.
        for (featureListener in featureListeners.toList()) {
            featureListener.onStatusChanged(isEnabled)
        }
    }
}
