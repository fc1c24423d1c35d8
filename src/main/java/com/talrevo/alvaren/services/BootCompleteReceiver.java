/*
 * Restarts the background sync alarms on a received broadcast, but only when the stored
 * isGoogleFitLogin preference is true. When the preference is absent it reads as false and nothing
 * happens.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isGoogleFitAccountLogin = PreferenceUtils.getBoolean(context, "isGoogleFitLogin", false);
        if (isGoogleFitAccountLogin) {
                AppUtils.startBackgroundSyncAlarms(context);
        }
    }

}
