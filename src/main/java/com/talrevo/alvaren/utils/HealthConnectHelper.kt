/*
 * Checks the SDK status of the Health Connect provider package and, in one variant, sends the user
 * to the Play Store when the provider needs an update. Both checks return true only for
 * SDK_AVAILABLE. Every other status, including any not listed, returns false. The status is
 * queried fresh on each call and nothing is cached, so callers can check again after an update.
 */
package com.talrevo.alvaren.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

import androidx.health.connect.client.HealthConnectClient

class HealthConnectHelper {

    private val healthConnectPackage = "com.google.android.apps.healthdata"

    /**
     * When the provider needs an update, this starts the Play Store from the given context and
     * returns false. The caller must check again once the user comes back.
     */
    fun isAvailableWithUpdate(context: Context): Boolean {
        return when (HealthConnectClient.getSdkStatus(context, healthConnectPackage)) {
            HealthConnectClient.SDK_AVAILABLE -> {
                Log.d("HealthConnect", "Health Connect is available.")
                true
            }

            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                Log.d("HealthConnect", "Health Connect need to update.")
                openPlayStore(context, healthConnectPackage)
                false
            }

            HealthConnectClient.SDK_UNAVAILABLE -> {
                Log.d("HealthConnect", "Health Connect is not available on this device.")
                false
            }

            else -> false
        }
    }

    /**
     * The update-required status falls into else here, so it returns false with no log and no Play
     * Store prompt.
     */
    fun isAvailable(context: Context): Boolean {
        return when (HealthConnectClient.getSdkStatus(context, healthConnectPackage)) {
            HealthConnectClient.SDK_AVAILABLE -> {
                Log.d("HealthConnect", "Health Connect is available.")
                true
            }

            HealthConnectClient.SDK_UNAVAILABLE -> {
                Log.d("HealthConnect", "Health Connect is not available on this device.")
                false
            }

            else -> false
        }
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The market URI carries an encoded onboarding URL, and setPackage limits the intent to the
     * Play Store app. Any exception, such as no activity able to handle the intent, is logged and
     * swallowed.
     */
    private fun openPlayStore(context: Context, packageName: String) {
        try {
            val url = "market://details?id=$packageName&url=healthconnect%3A%2F%2Fonboarding"
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage("com.android.vending")
                data = Uri.parse(url)
                putExtra("overlay", true)
                putExtra("callerId", context.packageName)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.e("HealthConnect", "Error opening Play Store: ${e.message}")
        }
    }
}
