/*
 * Answers whether single Android runtime permissions are currently granted. Each method checks one
 * manifest permission through ContextCompat against the stored context, and nothing is requested
 * here. Paired names such as hasBodySensors and hasBodySensorsPermission run the same check.
 */
package com.talrevo.alvaren.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Whether the runtime permissions the screens ask for are granted. isGranted is the contacts
 * permission, which the invite screens read the address book with.
 */
public class PermissionChecker {
    private final Context context;

    /**
     * The context is kept for every later check, and each check reflects the grant state at call
     * time, not at construction.
     */
    public PermissionChecker(Context context) {
        this.context = context;
    }

    private boolean has(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGranted() {
        return has(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Checks fine location only, so a user who granted approximate location alone gets false.
     */
    public boolean hasLocationPermission() {
        return has(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean hasBodySensors() {
        return has(Manifest.permission.BODY_SENSORS);
    }

    public boolean hasBodySensorsPermission() {
        return hasBodySensors();
    }

    public boolean hasActivityRecognition() {
        return has(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    public boolean hasActivityRecognitionPermission() {
        return hasActivityRecognition();
    }

    public boolean hasStoragePermission() {
        return has(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean hasCameraPermission() {
        return has(Manifest.permission.CAMERA);
    }
}
