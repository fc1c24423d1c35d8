package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

/**
 * Reads the Google Fit login flag, not a Health Connect one, so Health Connect session ends are
 * ignored unless that flag is set.
 */
public class HeathconnectSessionEndReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isGoogleFitAccountLogin = PreferenceUtils.getBoolean(context, "isGoogleFitLogin", false);
        if (isGoogleFitAccountLogin) {
            AppUtils.startBackgroundSyncAlarms(context);
        }
    }
}
