/*
 * Requests Health Connect read access for a fixed set of record types plus background reading, and
 * reports the outcome to the UploadListener. The init block registers the request launcher on the
 * given ActivityResultCaller, so the object must be built before that caller is started.
 * healthConnectClient starts null and must be assigned before checkPermissions or resetPermissions
 * run, because both dereference it with !!. checkPermissions either reports at once or launches
 * the request, whose result reaches onPermissionResult. That handler re-reads the granted set on
 * an IO coroutine and calls onSyncFailed when every permission is held, onSyncFinished otherwise.
 */
package com.talrevo.alvaren.services

import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.records.BloodGlucoseRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthPermissionManager2(
    val context: Context,
    var callback: UploadListener,
    var fragment: ActivityResultCaller
) {
    var message: String? = null
    /**
     * Assigned in init, so it is set before any method of the object can run.
     */
    private lateinit var requestPermissions: ActivityResultLauncher<Set<String>>
        /**
         * Checked with containsAll, so missing any single entry, the background-read string
         * included, counts as not granted.
         */
        private val permissions = setOf(
            HealthPermission.getReadPermission(SleepSessionRecord::class),
            "android.permission.health.READ_HEALTH_DATA_IN_BACKGROUND",
            HealthPermission.getReadPermission(DistanceRecord::class),
            HealthPermission.getReadPermission(StepsRecord::class),
            HealthPermission.getReadPermission(ExerciseSessionRecord::class),
            HealthPermission.getReadPermission(WeightRecord::class),
            HealthPermission.getReadPermission(BloodPressureRecord::class),
            HealthPermission.getReadPermission(HeartRateRecord::class),
            HealthPermission.getReadPermission(BloodGlucoseRecord::class),
            HealthPermission.getReadPermission(HeightRecord::class)
        )

        suspend fun checkPermissions() {
            println("abcd this 1234567890")
            // Throws if healthConnectClient has not been assigned yet.
            val granted = healthConnectClient!!.permissionController.getGrantedPermissions()
            if (granted.containsAll(permissions)) {
                // Permissions already granted
                callback.onSyncFailed()
                println("abcd do work ")
            }else{
                println("abcd ask permission $permissions")
                // Returns without waiting; the user's answer arrives later in onPermissionResult.
                requestPermissions.launch(permissions)
            }
        }

    suspend fun resetPermissions() {
        healthConnectClient!!.permissionController.revokeAllPermissions()
    }

    var healthConnectClient: HealthConnectClient? = null

    init {
        val requestPermissionActivityContract =
            PermissionController.createRequestPermissionResultContract()

        // Registration has to happen before the caller reaches the STARTED state, which is why it
        // runs during construction.
        requestPermissions =
            fragment.registerForActivityResult(requestPermissionActivityContract) { granted ->
                onPermissionResult(granted)
            }


    }

        private var calendar: Calendar? = null

        private fun onPermissionResult(granted: Set<String>) {
            CoroutineScope(Dispatchers.IO).launch {
                if (healthConnectClient == null) {
                    return@launch
                }
                // Shadows the contract's set and asks the controller again, so the decision uses
                // the currently held permissions.
                val granted = healthConnectClient!!.permissionController.getGrantedPermissions()
                println("abcd permission result " + granted)
                if (granted.containsAll(permissions)) {
                    println("abcd grantedd all ")
                    callback.onSyncFailed()
                } else {
                    // A partial grant takes this branch, as does a refusal.
                    callback.onSyncFinished()
                    println("abcd not grantedd all ")
                }
            }

        }

        fun onStart() {

        }



}
