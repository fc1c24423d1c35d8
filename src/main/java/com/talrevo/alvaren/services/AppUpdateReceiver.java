/*
 * Restarts the background sync alarms and starts the device version update for any broadcast
 * received. Failures are printed instead of rethrown.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;

public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AppUtils.startBackgroundSyncAlarms(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        // This call has its own try block, so a failure while starting the alarms does not stop
        // the version update.
        try {
            AppUtils.startDeviceVersionUpdate(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
