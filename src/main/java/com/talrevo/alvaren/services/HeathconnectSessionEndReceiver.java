package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

/**
 * A Health Connect session ended: the background sync is started again for a Health Connect user.
 */
public class HeathconnectSessionEndReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isHealthConnectLogin = PreferenceUtils.getBoolean(context, "isHealthConnectLogin", false);
        if (isHealthConnectLogin) {
            AppUtils.startBackgroundSyncAlarms(context);
        }
    }
}
