/*
 * Fetches the device's last known location for an activity and hands its coordinates to a
 * LocationCallback. getLastLocation follows a fixed order: it checks permission, then checks that
 * a GPS or network provider is on, then reads the fused provider's cached fix and passes the
 * completed task to onLastLocationComplete. When a check fails, it either requests the permissions
 * or opens the system location settings, and it does not retry, so the caller has to call again
 * afterward. ensureLocationEnabled runs the same two checks without fetching a location.
 */
package com.talrevo.alvaren.controllers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.Locale

object LocationHelper {
    /**
     * Passed to requestPermissions so the activity can match the permission result to this
     * request; it is public so callers can compare against it.
     */
    const val REQUEST_CODE_LOCATION = 106
    private const val TAG = "LocationHelper"

    @SuppressLint("MissingPermission")
    fun getLastLocation(
        context: Activity,
        locationProviderCallback: LocationCallback,
    ) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)
        if (hasLocationPermission(context)) {
            if (isLocationEnabled(context)) {
                // Passing the activity scopes the listener to it, so the listener is removed when
                // the activity stops and the callback does not fire after that.
                fusedLocationProviderClient?.lastLocation?.addOnCompleteListener(context) { task ->
                    onLastLocationComplete(
                        context,
                        locationProviderCallback,
                        task
                    )
                }
            } else {
                //Open location settings
                Toast.makeText(context, "Please turn on location", Toast.LENGTH_LONG).show()
                // Only opens the settings screen; nothing here waits for the user to come back, so
                // this call ends without a location.
                context.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
        } else {
            // Asking for both lets the user pick precise or approximate location; the result
            // arrives later in the activity, and this call ends without a location.
            requestLocationPermission(context)
        }
    }

    private fun hasLocationPermission(context: Context): Boolean {
        val coarseGranted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        val fineGranted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
        // Either one will do: a user who granted only approximate location gets a location too.
        return coarseGranted || fineGranted
    }

    private fun onLastLocationComplete(
        context: Activity,
        locationProviderCallback: LocationCallback,
        task: Task<Location>,
    ) {
        // A failed task or a null location (no cached fix) ends silently without calling the
        // callback.
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            val geoCoder = Geocoder(context, Locale.getDefault())
            // Geocoder takes one result and blocks on the main thread; the reported coordinates
            // come from the raw fix, not the address.
            val addresses: List<Address>? = try {
                geoCoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                Log.w(TAG, "onGeocode failed", e)
                null
            }

            // These address coordinates are only logged below; they are null when geocoding threw,
            // returned null, or returned an empty list.
            val lat = addresses?.firstOrNull()?.latitude
            val lon = addresses?.firstOrNull()?.longitude

            Log.w(TAG, "onGeocode: $lat $lon")
            // The callback is invoked with the fix whether or not an address was found.
            locationProviderCallback.onLocation(
                location.latitude,
                location.longitude
            )
        }
    }

    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Passive and other providers are not counted, so location counts as off unless GPS or
        // network is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun requestLocationPermission(context: Activity) {
        ActivityCompat.requestPermissions(
            context,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            REQUEST_CODE_LOCATION
        )
    }


    /**
     * Prompts for permission or settings up front without fetching anything, using the same branch
     * order as getLastLocation.
     */
    fun ensureLocationEnabled(context: Activity) {
        if (hasLocationPermission(context)) {
            if (!isLocationEnabled(context)) {
                //Open location settings
                Toast.makeText(context, "Please turn on location", Toast.LENGTH_LONG).show()
                context.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
        } else {
            requestLocationPermission(context)
        }

    }

}
