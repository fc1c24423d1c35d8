/*
 * Uploads device details (registration token, ANDROID_ID, AppVersion 364, OS release, model,
 * platform, manufacturer) to the API while running as a foreground service with a low-importance
 * notification. onHandleIntent() runs uploadDeviceInfo() on the IntentService worker thread. On a
 * successful response the token is saved through AppUtils and 364 is recorded under
 * lastDeviceVersionUpdate. The foreground state is ended in a finally block whatever the outcome.
 */
package com.talrevo.alvaren.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateDeviceAndVersionInfo extends IntentService {
    public UpdateDeviceAndVersionInfo() {
        super(UpdateDeviceAndVersionInfo.class.getSimpleName());
    }
    private final int notificationId = 9988;
    private String channelId = "alvaren_upload_channel";

    private Notification buildForegroundNotification() {
        System.out.println("UpdateDeviceAndVersionInfo.buildForegroundNotification this is called ");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel, so this runs
        // on every upload.
        NotificationChannel channel = new NotificationChannel(channelId, "Alvaren_Channel",
                NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setAutoCancel(true)
                .setContentTitle(getString(AppResources.StringIds.upload_notification_title))
                .setSmallIcon(AppResources.DrawableIds.notification_icon);
        return builder.build();
    }

    private void stopForegroundSafely(){
        try{
            stopForeground(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void uploadDeviceInfo(){
        try{
            Notification notification = buildForegroundNotification();
            // startForeground() comes first. If it or building the notification throws, the outer
            // catch swallows the error and no upload is attempted.
            startForeground(notificationId, notification);
            JsonObject deviceUpdate = new JsonObject();
            deviceUpdate.addProperty("DeviceRegistrationToken", AlvaRenApp.deviceRegistrationToken);
            deviceUpdate.addProperty("DeviceNumber", Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            deviceUpdate.addProperty("AppVersion", 364);
            // OSVersion here is the release string, while UpdateFirToken sends the SDK integer
            // under the same field name.
            deviceUpdate.addProperty("OSVersion", Build.VERSION.RELEASE);
            deviceUpdate.addProperty("Model", Build.MODEL);
            deviceUpdate.addProperty("Platform", "android");
            deviceUpdate.addProperty("Manufacturer", Build.MANUFACTURER);

            Retrofit retrofit = RetrofitClient.getApiRetrofit();
            AlvaRenApi api = retrofit.create(AlvaRenApi.class);
            Call<JsonObject> call = api.updateDeviceInfo("Bearer " + PreferenceUtils.getString(this,
                    "token", ""),
                    deviceUpdate);
            try {
                Response<JsonObject> response = call.execute();
                // Only a successful status saves the token and the version marker. Failures are
                // printed and leave both unchanged.
                if (response.isSuccessful()){
                    AppUtils.saveDeviceRegistrationToken(this);
                    PreferenceUtils.putInt(this, "lastDeviceVersionUpdate", 364);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            // nothing to do
        }finally {
            // stopForeground(true) also removes the notification, and its own catch keeps a
            // failure there from escaping onHandleIntent.
            stopForegroundSafely();
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null){
            uploadDeviceInfo();
        }
    }
}
