/*
 * Connects to the Samsung Health data store, makes sure read access to a fixed set of health data
 * types is granted, and tells a RefreshListener when data can be read. Each constructor shows a
 * HealthPermissionDialog and hands this object to it as the HealthConnectable; connect() then
 * initializes the SDK and opens the store. When the connection opens, the listener reports success
 * at once if a permission is already held; otherwise it requests permissions and reports from
 * onPermissionResult. Failures end in dialogs. The context must be an Activity, because permission
 * requests, dialogs and error resolution all use it as one.
 */
package com.talrevo.alvaren.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.annotation.NonNull;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.commons.HealthPermissionDialog;
import com.talrevo.alvaren.commons.HealthUpdateDialog;
import com.talrevo.alvaren.dialogues.InfoDialog;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.callbacks.HealthConnectable;
import app.callbacks.RefreshListener;

public class SamsungHealthManager implements HealthConnectable {

    Context context;
    Activity activity;
    RefreshListener callback;
    /**
     * Null until connect() runs, so calling disconnect first throws inside its try and the error
     * is only printed.
     */
    private HealthDataStore healthDataStore;
    private final HealthDataStore.ConnectionListener connectionListener = new HealthDataStore.ConnectionListener() {

        @Override
        public void onConnected() {
            // True when any one of the keys is granted, not only when all are.
            if (hasAcquiredPermission()) {
                System.out.println("ConnectToSamsungHealth.onConnected permission acquired");
                callback.onRefreshed();
            } else {
                System.out.println("ConnectToSamsungHealth.onConnected permission not acquired");
                requestPermissions();
            }
        }

        @Override
        public void onConnectionFailed(HealthConnectionErrorResult error) {
            Log.d("", "Health data service is not available.");
            showConnectionError(error);
        }

        @Override
        public void onDisconnected() {
            Log.d("", "Health data service is disconnected.");

            // Reconnects automatically after a drop unless the activity is closing.
            if (!activity.isFinishing()) {
                healthDataStore.connectService();
            }
        }

    };

    /**
     * Throws ClassCastException if the context is not an Activity.
     */
    public SamsungHealthManager(Context context, RefreshListener sHealthAddInterface) {
        this.context = context;
        activity = (Activity) context;
        callback = sHealthAddInterface;
        new HealthPermissionDialog(context, this).show();
    }

    public SamsungHealthManager(Context context) {
        this.context = context;
        activity = (Activity) context;
        // This form also needs the context itself to implement RefreshListener.
        callback = (RefreshListener) context;
        new HealthPermissionDialog(context, this).show();
    }

    @NonNull
    private Set<HealthPermissionManager.PermissionKey> buildPermissionKeys() {
        Set<HealthPermissionManager.PermissionKey> keys = new HashSet<>();
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.exercise", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.step_count", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.blood_glucose", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.blood_pressure", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.body_fat", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.floors_climbed", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.heart_rate", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.weight", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.height", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.sleep", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.health.sleep_stage", HealthPermissionManager.PermissionType.READ));
        keys.add(new HealthPermissionManager.PermissionKey("com.samsung.shealth.step_daily_trend", HealthPermissionManager.PermissionType.READ));
        return keys;
    }

    /**
     * Check whether the permissions that this application needs are acquired
     */

    private boolean hasAcquiredPermission() {
        HealthPermissionManager pmsManager = new HealthPermissionManager(healthDataStore);

        try {

            Set<HealthPermissionManager.PermissionKey> generatedKeys = buildPermissionKeys();
            Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = pmsManager.isPermissionAcquired(generatedKeys);


            for (HealthPermissionManager.PermissionKey key : generatedKeys) {
                // A key missing from resultMap unboxes null, throws NullPointerException and falls
                // into the catch, which gives false.
                if (resultMap.get(key)) {
                    return true;
                }
            }

        } catch (Exception e) {
            Log.e("", "Permission request fails.", e);
        }

        return false;
    }

    /**
     * Request the permission
     */
    private void requestPermissions() {

        final Set<HealthPermissionManager.PermissionKey> generatedKeys = buildPermissionKeys();
        HealthPermissionManager pmsManager = new HealthPermissionManager(healthDataStore);
        try {
            // The result arrives later, asynchronously, at onPermissionResult.
            pmsManager.requestPermissions(generatedKeys, (Activity) context).setResultListener(this::onPermissionResult);
        } catch (Exception e) {
            Log.e("", "Permission setting fails.", e);

        }

    }

    private void onPermissionResult(HealthPermissionManager.PermissionResult result) {
        Log.d("some", "Permission callback is received." + result.getResultMap().toString());
        Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = result.getResultMap();

        // A single grant counts as success, the same rule hasAcquiredPermission uses.
        if (resultMap.containsValue(Boolean.TRUE)) {

            callback.onRefreshed();

        } else {
            showPermissionDenied();
        }
    }

    /**
     * Show a permission alarm
     */
    private void showPermissionDenied() {
        // Skips the dialog while the activity is finishing, because showing a window on a
        // finishing activity can throw.
        if (activity.isFinishing())
            return;
        new InfoDialog(context, context.getString(AppResources.StringIds.permissionDeniedTitle), context.getString(AppResources.StringIds.permissionDeniedMessage)).show();

    }

    /**
     * Show a service connection failure alarm
     */
    private void showConnectionError(final HealthConnectionErrorResult error) {

        if (activity.isFinishing())
            return;

        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        // Only errors that can be resolved get a message chosen by error code. The values passed
        // to setMessage are string resource ids, which the builder resolves.
        if (error.hasResolution()) {
            switch (error.getErrorCode()) {
                case 2:
                    alert.setMessage(AppResources.StringIds.healthNotInstalled);
                    try {
                        // For this code the update dialog replaces the alert; the alert is shown
                        // only if creating that dialog throws.
                        new HealthUpdateDialog(context).showSamsungHealthDialog();
                        return; //control handled by HealthUpdateDialog
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 4:
                    alert.setMessage(AppResources.StringIds.healthOldVersion);
                    break;
                case 6:
                    alert.setMessage(AppResources.StringIds.healthDisabled);
                    break;
                case 9:
                    alert.setMessage(AppResources.StringIds.healthAgreementNeeded);
                    break;
                default:

                    alert.setMessage(AppResources.StringIds.healthUnavailable);
                    break;
            }
        } else {
            alert.setMessage(AppResources.StringIds.healthConnectionFailed);
        }

        alert.setPositiveButton(AppResources.StringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (error.hasResolution()) {
                    // Hands the error to the SDK together with the activity to resolve it.
                    error.resolve((Activity) context);
                }
            }
        });

        // Without a resolution the OK button only dismisses the alert, so no Cancel is offered.
        if (error.hasResolution()) {
            alert.setNegativeButton(AppResources.StringIds.cancel, null);
        }

        alert.show();
    }

    @Override
    public void connect() {
        HealthDataService service = new HealthDataService();
        try {
            // A failure here is only printed; the store is still created and connected.
            service.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        healthDataStore = new HealthDataStore(context, connectionListener);
        // Request the connection to the health data store
        healthDataStore.connectService();
    }


    public void disconnect() {
        try {
            // Any exception, including the null store case, is printed and swallowed.
            healthDataStore.disconnectService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
