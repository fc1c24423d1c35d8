/*
 * Feature flag listener that ignores every status change it receives.
 */
package com.talrevo.alvaren.utils.chat

class EmptyFeatureFlagListener : FeatureRestriction.Listener {

    override fun onStatusChanged(isEnabled: Boolean) {
        // Nothing to do
    }
}
