/*
 * A fun interface, so a lambda such as { enabled -> ... } can implement it.
 */
package com.talrevo.alvaren.utils.chat

/**
 * Receives the outcome of one chat feature lookup (replies, search, translation).
 */
fun interface ChatFeatureCallback {
    fun onResult(isEnabled: Boolean)
}
