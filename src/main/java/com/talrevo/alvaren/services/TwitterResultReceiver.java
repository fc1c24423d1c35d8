/*
 * Accepts broadcasts but ignores them, because onReceive has an empty body.
 */
package com.talrevo.alvaren.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TwitterResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
