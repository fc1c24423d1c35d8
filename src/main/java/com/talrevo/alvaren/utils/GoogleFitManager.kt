/*
 * Builds the Google Fit read permissions and the Google sign-in configuration once per instance,
 * then creates a sign-in client from them on demand. The fitness options list the session and data
 * types to read. Their implied scopes, plus one extra heart-rate scope, are requested at sign-in
 * along with email and a server auth code.
 */
package com.talrevo.alvaren.utils

import android.content.Context
import com.talrevo.alvaren.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.HealthDataTypes

class GoogleFitManager(context: Context) {
    var fitnessOptions: FitnessOptions
    lateinit var signInOptions: GoogleSignInOptions
    /**
     * Stays null until obtainSignInClient first runs, and later calls reuse the same client.
     */
    var signInClient: GoogleSignInClient? = null
    var context: Context

    init {
        // Each addDataType call with no access argument asks for read access, and each listed type
        // adds its scope to impliedScopes.
        this.fitnessOptions = FitnessOptions.builder()
            .accessActivitySessions(FitnessOptions.ACCESS_READ)
            .accessSleepSessions(FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_MOVE_MINUTES)
            .addDataType(DataType.AGGREGATE_MOVE_MINUTES)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_CYCLING_WHEEL_RPM)
            .addDataType(DataType.TYPE_HEART_RATE_BPM)
            .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE)
            .addDataType(DataType.TYPE_WORKOUT_EXERCISE)
            .addDataType(DataType.TYPE_HEIGHT)
            .addDataType(DataType.TYPE_WEIGHT)
            .addDataType(DataType.TYPE_SPEED)
            .addDataType(DataType.TYPE_LOCATION_SAMPLE)
            .addDataType(DataType.TYPE_LOCATION_TRACK)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT)
            .addDataType(DataType.TYPE_DISTANCE_DELTA)
            .addDataType(DataType.AGGREGATE_DISTANCE_DELTA)
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED)
            .addDataType(DataType.TYPE_SLEEP_SEGMENT)
            .addDataType(HealthDataTypes.TYPE_BLOOD_GLUCOSE)
            .addDataType(HealthDataTypes.TYPE_BLOOD_PRESSURE)
            .build()
        this.context = context

        // Must run after fitnessOptions is built, because its scopes come from fitnessOptions. A
        // null impliedScopes leaves only the heart-rate scope.
        this.signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(context.getResources().getString(R.string.server_client_id))
            .requestEmail()
            .requestScopes(
                Scope("https://www.googleapis.com/auth/fitness.heart_rate.read"),
                *(fitnessOptions.impliedScopes?.toTypedArray() ?: emptyArray())
            )
            .build()
    }

    /**
     * Creates the client on the first call and returns the cached one afterwards.
     */
    fun obtainSignInClient(): GoogleSignInClient? {
        if (signInClient == null) {
            this.signInClient = GoogleSignIn.getClient(this.context, signInOptions)
        }
        return this.signInClient
    }

    /**
     * Revokes granted access, then signs out. Both calls return Tasks whose results are not
     * observed here.
     */
    fun signOutAndRevoke() {
        this.obtainSignInClient()?.revokeAccess()
        this.obtainSignInClient()?.signOut()
    }
}
