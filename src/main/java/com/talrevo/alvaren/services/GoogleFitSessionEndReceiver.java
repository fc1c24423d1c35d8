/*
 * Restarts the background sync alarms on a received broadcast, but only when the stored
 * isGoogleFitLogin preference is true. An absent preference reads as false, so nothing is started.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class GoogleFitSessionEndReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isGoogleFitAccountLogin = PreferenceUtils.getBoolean(context, "isGoogleFitLogin", false);
        if (isGoogleFitAccountLogin) {
            AppUtils.startBackgroundSyncAlarms(context);
        }
    }
}
