/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is stored in
 * AlvaRenApp.deviceRegistrationToken and a token sync is scheduled. A message whose
 * NotificationType is GoogleFit-StartSync or Healthconnect-StartSync restarts the background sync
 * alarms under a wake lock. Any other message is repackaged as a local "Notifications" broadcast
 * with type, actions, title, description and a version number.
 */
package com.talrevo.alvaren.services;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Returns false only when InAppVersionNumberAndroid is present and parses to a value no
     * greater than 364. A missing key or an unparsable value gives true. For example, "400" gives
     * true, "364" and "10" give false, and "abc" gives true.
     */
    private boolean isNewerVersion(Map<String, String> data){
        try {
            int deviceVersion = 364;
            if (data.containsKey("InAppVersionNumberAndroid")){
                int versionInData = Integer.parseInt(data.get("InAppVersionNumberAndroid"));
                if (deviceVersion >= versionInData){
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        AlvaRenApp.deviceRegistrationToken = s;
        // The static field is set before scheduling, and UpdateFirToken and
        // UpdateDeviceAndVersionInfo read the token from it.
        AppUtils.scheduleFirebaseTokenSync(MyFirebaseMessagingService.this);
    }

    /**
     * Holds a partial wake lock only while the alarms are scheduled; release() runs whether or not
     * scheduling throws.
     */
    private void syncWithWakeLock() throws Exception {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"");
        wakeLock.acquire();
        try {
            AppUtils.startBackgroundSyncAlarms(this);
        } finally {
            wakeLock.release();
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            System.out.println("MyFirebaseMessagingService.onMessageReceived this is called so");
            Map<String, String> data = remoteMessage.getData();
            // The NotificationType match ignores case, so "googlefit-startsync" also triggers the
            // sync.
            if (data != null && data.size() > 0 && data.get("NotificationType").equalsIgnoreCase("GoogleFit-StartSync")) {
                try {
                    syncWithWakeLock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (data != null && data.size() > 0 && data.get("NotificationType").equalsIgnoreCase("Healthconnect-StartSync")) {
                try {
                    syncWithWakeLock();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Intent intent = new Intent("Notifications");
                String title = null;
                String description = null;
                // Defaults to 364 when the data has no parsable InAppVersionNumberAndroid, so the
                // broadcast always carries an int.
                int versionCodeInData = 364;
                // The notification payload gives the first title and body, and matching data keys
                // below replace them.
                if (remoteMessage.getNotification() != null) {
                    description = remoteMessage.getNotification().getBody();
                    title = remoteMessage.getNotification().getTitle();
                }
                if (data != null && data.size() > 0) {
                    intent.putExtra("NotificationType", data.get("NotificationType"));
                    intent.putExtra("Actions", data.get("Actions"));
                    System.out.println("MyFirebaseMessagingService.onMessageReceived the value is " + data.get("Actions"));
                    // "Title".toLowerCase() is "title", so only a lowercase title key in the data
                    // is read. A data "body" likewise overrides the notification body.
                    if (data.containsKey("Title".toLowerCase())) {
                        title = data.get("Title".toLowerCase());
                    }
                    if (data.containsKey("body")) {
                        description = data.get("body");
                    }
                    try {
                        if(data.containsKey("InAppVersionNumberAndroid")){
                            versionCodeInData = Integer.parseInt(data.get("InAppVersionNumberAndroid"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Title and Description may be null when neither the notification nor the data
                // supplied them.
                intent.putExtra("Title", title);
                intent.putExtra("Description", description);
                intent.putExtra("InAppVersionNumberAndroid", versionCodeInData);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
