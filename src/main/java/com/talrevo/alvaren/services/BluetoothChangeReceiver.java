/*
 * On any broadcast received, asks AppUtils to restart the sync if it is stale. Any exception is
 * printed and swallowed, so onReceive returns normally.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.utils.AppUtils;

public class BluetoothChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AppUtils.restartSyncIfStale(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
