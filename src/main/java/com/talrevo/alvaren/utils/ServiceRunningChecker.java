/*
 * Scans the services the system ActivityManager reports as running and matches one by class; the
 * first match ends the scan, and an empty list gives false.
 */
package com.talrevo.alvaren.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether a service of this app is running, from the running services the system lists.
 */
public class ServiceRunningChecker {

    public boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Compares fully qualified class names, so only the exact class matches, not a
            // subclass.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
