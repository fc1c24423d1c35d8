/*
 * Feature flag listener that prints each threaded-messages status change to standard output.
 */
package com.talrevo.alvaren.utils.chat

class ThreadedMessagesFlagListener : FeatureRestriction.Listener {

    override fun onStatusChanged(isEnabled: Boolean) {
        println("FeatureRestriction - isThreadedMessagesEnabled " + isEnabled);
    }
}
