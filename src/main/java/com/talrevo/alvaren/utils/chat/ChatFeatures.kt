/*
 * Holds three chat feature switches in a process-wide object: setters store a lookup's answer and
 * getters read it back. Nothing is persisted, so after a process restart every switch reads false
 * until stored again.
 */
package com.talrevo.alvaren.utils.chat

/**
 * The chat feature flags last looked up from the chat service; each is off until a lookup turns it on.
 */
object ChatFeatures {
    private var messageRepliesEnabled = false
    private var messageSearchEnabled = false
    private var messageTranslationEnabled = false

    fun setMessageRepliesEnabled(enabled: Boolean) {
        messageRepliesEnabled = enabled
    }

    fun isMessageRepliesEnabled(): Boolean = messageRepliesEnabled

    fun setMessageSearchEnabled(enabled: Boolean) {
        messageSearchEnabled = enabled
    }

    fun isMessageSearchEnabled(): Boolean = messageSearchEnabled

    fun setMessageTranslationEnabled(enabled: Boolean) {
        messageTranslationEnabled = enabled
    }

    fun isMessageTranslationEnabled(): Boolean = messageTranslationEnabled
}
