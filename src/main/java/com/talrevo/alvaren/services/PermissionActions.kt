/*
 * Starts the manager's suspend permission calls on new Main-dispatcher coroutines so non-coroutine
 * code can trigger them without waiting for the result.
 */
package com.talrevo.alvaren.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun launchPermissionCheck(upload: HealthPermissionManager2) {
    CoroutineScope(Dispatchers.Main).launch {
        upload.checkPermissions()
    }
}

fun launchPermissionReset(upload: HealthPermissionManager2) {
    CoroutineScope(Dispatchers.Main).launch {
        upload.resetPermissions()
    }
}

/** The permission actions under the name DeviceSetUpActivity calls them by. */
object HealthPermissionLauncher {
    /**
     * Exposes the check as a static method for Java callers.
     */
    @JvmStatic
    fun launchPermissionCheck(upload: HealthPermissionManager2) = com.talrevo.alvaren.services.launchPermissionCheck(upload)
}
