/*
 * On each received broadcast, holds a partial wake lock while it starts the Google Fit, Health
 * Connect and SHealth syncs and the device version update through AppUtils. It then logs the time
 * of the hit.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;

public class UploadFitAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"");
            wakeLock.acquire();
            try {
                // The four starts run in order inside one try. If one throws, the rest are skipped
                // and the exception reaches the outer catch.
                AppUtils.startGoogleFitInstantSync(context);
                AppUtils.startHealthConnectOneTimeSync(context);
                AppUtils.startSHealthInstantSync(context);
                AppUtils.startDeviceVersionUpdate(context);
            } finally {
                // release() runs whether or not a start call throws.
                wakeLock.release();
            }
            // Logged only after all four starts returned normally.
            Log.v(AlvaRenApp.UPLOAD_LOG_TAG, System.currentTimeMillis() + "AlarmHit");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
