/*
 * signOut calls the callback synchronously, before it returns, with true and a null message;
 * context and config are never read.
 */
package com.talrevo.alvaren.sso

import android.content.Context

/**
 * Stand-in for the SSO sign-in service, which is not part of this build: there is no SSO session
 * to end here, so signOut reports success at once and the caller clears the app's own session.
 */
object SsoAuthManager {
    fun signOut(context: Context?, config: Any?, callback: (Boolean, String?) -> Unit) {
        callback(true, null)
    }
}
