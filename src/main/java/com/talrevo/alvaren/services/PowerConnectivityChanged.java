/*
 * Restarts a stale sync and then checks the device registration token. Both calls share one try
 * block, so if the first throws, the token check is skipped.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;

public class PowerConnectivityChanged extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AppUtils.restartSyncIfStale(context);
            AppUtils.checkDeviceRegistrationToken(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
