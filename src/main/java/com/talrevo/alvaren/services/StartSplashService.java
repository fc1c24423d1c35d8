/*
 * Marks first installation in preferences and then opens SplashActivity. start() queues an intent
 * for this IntentService, and onHandleIntent() does the work on the service's worker thread.
 */
package com.talrevo.alvaren.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class StartSplashService extends IntentService {
    Context context;

    public static void start(Context context) {
        Intent startIntent = new Intent(context, StartSplashService.class);
        context.startService(startIntent);
    }

    public StartSplashService() {
        super(StartSplashService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            PreferenceUtils.putBoolean(this, BundleKeys.IsFirstInstallation, true);
            Intent intentsplash = new Intent(StartSplashService.this, SplashActivity.class);
            // A service context has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intentsplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentsplash);
        }
    }
}
