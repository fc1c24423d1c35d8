/*
 * Tells whether the app is running for the first time by comparing an int stored under
 * "version_code" in the private "CheckFirstRunFile" preferences with the constant 362. Only a
 * missing value (read as -1) returns true, and that same call stores 362, so every later call
 * returns false.
 */
package com.talrevo.alvaren.utils

import android.content.Context
import android.util.Log

object FirstRunChecker {
    fun isFirstRun(context: Context): Boolean {
        val preferences = context.getSharedPreferences(
            "CheckFirstRunFile", Context.MODE_PRIVATE
        )
        val savedVersion = preferences.getInt("version_code", -1)

        return when {
            362 == savedVersion -> {
                Log.e("DEBUG_XX", "isFirstRun: 1" )
                false
            }
            savedVersion <= -1 -> {
                Log.e("DEBUG_XX", "isFirstRun: 2" )
                preferences.edit().putInt("version_code", 362).apply()
                true
            }
            // A stored value below 362 returns false and is left as it is. A value above 362 is
            // overwritten with 362 in the else branch.
            362 > savedVersion -> {
                Log.e("DEBUG_XX", "isFirstRun: 3" )
                false
            }
            else -> {
                preferences.edit().putInt("version_code", 362).apply()
                Log.e("DEBUG_XX", "isFirstRun: 4" )
                false
            }
        }
    }

}
