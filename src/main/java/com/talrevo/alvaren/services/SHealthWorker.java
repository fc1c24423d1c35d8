/*
 * Runs as a WorkManager job that, for a user whose isLoginSHealth preference is true, connects to
 * the HealthDataStore and hands it to StepCountReporter to start a sync. doWork() first calls
 * AppUtils.captureAppropriateTimeInBackground. connectAndReport() then initializes the SDK,
 * connects, and blocks on a latch until a listener callback answers. The store is disconnected in
 * doWork()'s finally block, and also in onStopped() when the job is stopped.
 */
package com.talrevo.alvaren.services;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SHealthWorker extends Worker {
    private final int notificationId = 9986;
    private String channelId = "s_health_upload_channel";
    private Context context;
    private HealthDataStore healthDataStore;
    /**
     * Written by the connection listener's callbacks and read by the waiting worker thread after
     * the latch opens. Both stay false if no callback arrives within the wait.
     */
    boolean connected, connectionFailed;

    public SHealthWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void connectAndReport() {
        try {
            // The timestamp is stored before any connection attempt, so it records every run,
            // including runs that fail to connect.
            PreferenceUtils.putLong(context, "lastSHealthServiceHit", System.currentTimeMillis());
        }catch (Exception e) {
            e.printStackTrace();
        }
        HealthDataService healthDataService = new HealthDataService();
        try {
            healthDataService.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Worker threads have no Looper of their own, so one is prepared before the store is
        // created. It is prepared only when missing, because prepare() throws if the thread
        // already has one.
        if (Looper.myLooper() == null){
            Looper.prepare();
        }
        final CountDownLatch answered = new CountDownLatch(1);
        healthDataStore = new HealthDataStore(context, new HealthDataStore.ConnectionListener() {
            @Override
            public void onConnected() {
                connected = true;
                answered.countDown();
            }

            @Override
            public void onConnectionFailed(HealthConnectionErrorResult healthConnectionErrorResult) {
                connectionFailed = true;
                answered.countDown();
            }

            @Override
            public void onDisconnected() {
                // do nothing.
            }
        });
        healthDataStore.connectService();
        // Waits until one of the listener callbacks answers, at most a minute.
        try {
            answered.await(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // A timeout leaves connected false, so the method returns here, and reporting starts only
        // after onConnected().
        if (!connected || connectionFailed){
            return;
        }
        new StepCountReporter(healthDataStore, context).startSync();
    }

    private void disconnectStore(){
        try{
            if (healthDataStore != null) {
                healthDataStore.disconnectService();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        if (healthDataStore != null){
            healthDataStore.disconnectService();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            if (context != null) {
                try {
                    AppUtils.captureAppropriateTimeInBackground(context);
                }catch (Exception e){}
                boolean isLoginSamsungHealth = PreferenceUtils.getBoolean(this.context, "isLoginSHealth", false);
                if (isLoginSamsungHealth) {
                    connectAndReport();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            disconnectStore();
        }
        // success() is returned whatever happened, so WorkManager never retries a failed
        // connection or sync.
        return Result.success();
    }
}
