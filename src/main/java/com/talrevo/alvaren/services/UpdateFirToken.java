/*
 * Uploads the current registration token with an Update action and device details to the API as a
 * WorkManager job. On a successful response it saves the token through AppUtils. The token is read
 * from the static AlvaRenApp.deviceRegistrationToken, which MyFirebaseMessagingService sets in
 * onNewToken().
 */
package com.talrevo.alvaren.services;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateFirToken extends Worker {
    private final Context context;

    public UpdateFirToken(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    private void uploadFirToken() {
        JsonObject deviceUpdate = new JsonObject();
        deviceUpdate.addProperty("DeviceRegistrationToken", AlvaRenApp.deviceRegistrationToken);
        deviceUpdate.addProperty("DeviceNumber", Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        deviceUpdate.addProperty("Action", "Update");
        deviceUpdate.addProperty("Model", Build.MODEL);
        deviceUpdate.addProperty("Platform", "Android");
        // OSVersion here is the numeric SDK level, such as 33, not the release string sent by
        // UpdateDeviceAndVersionInfo. Platform is "Android" here, where that service sends
        // "android".
        deviceUpdate.addProperty("OSVersion", Build.VERSION.SDK_INT);
        deviceUpdate.addProperty("Manufacturer", Build.MANUFACTURER);
        deviceUpdate.addProperty("AppVersion", 364);

        Retrofit retrofit = RetrofitClient.getApiRetrofit();
        AlvaRenApi api = retrofit.create(AlvaRenApi.class);
        Call<JsonObject> call = api.updateFIRToken("Bearer " + PreferenceUtils.getString(context,
                "token", ""), deviceUpdate);
        // The request runs synchronously on the worker's background thread. Any exception is
        // printed and the token save is skipped.
        try {
            Response<JsonObject> response = call.execute();
            if (response.isSuccessful()) {
                AppUtils.saveDeviceRegistrationToken(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            uploadFirToken();
        }catch (Exception e){
            e.printStackTrace();
        }
        // success() is returned even after a failed upload, so WorkManager does not retry this
        // job.
        return Result.success();
    }
}
