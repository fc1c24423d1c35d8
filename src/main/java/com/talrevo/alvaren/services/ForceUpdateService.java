/*
 * Asks the API whether the app must or may update, and turns the answer into a local
 * "Notifications" broadcast, the same action MyFirebaseMessagingService sends. onHandleIntent()
 * runs checkForceUpdate() on the IntentService worker thread. checkForceUpdate() posts Os and
 * CurrentVersionNumber with the stored bearer token and reads the response's data object into
 * ForceUpdate. A forced update yields one "Update Now" action, an optional update yields "Update
 * App" plus "Not now", and any other answer sends nothing.
 */
package com.talrevo.alvaren.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.ForceUpdate;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForceUpdateService extends IntentService {

    public ForceUpdateService() {
        super(ForceUpdateService.class.getSimpleName());
    }

    private void checkForceUpdate() {
        Retrofit retrofit = RetrofitClient.getApiRetrofit();
        AlvaRenApi api = retrofit.create(AlvaRenApi.class);
        // The value 364 is sent unchanged as CurrentVersionNumber. The same literal is used in
        // MyFirebaseMessagingService, UpdateDeviceAndVersionInfo and UpdateFirToken.
        int versionCode = 364;
        JsonObject postData = new JsonObject();
        postData.addProperty("Os", "Android");
        postData.addProperty("CurrentVersionNumber", versionCode);
        Call<JsonObject> forceupdate = api.forceupdate("Bearer " + PreferenceUtils.getString(this, "token", ""), postData);
        // The call object above is built even without a token, but it is only executed when the
        // stored token is non-empty. With no token the method ends without a network request or a
        // broadcast.
        if (!PreferenceUtils.getString(this, "token", "").equalsIgnoreCase(""))
            try {
                Response<JsonObject> response = forceupdate.execute();
                if (response.isSuccessful()) {
                    ForceUpdate forceUpdate = new Gson().fromJson(response.body().getAsJsonObject("data").toString(), ForceUpdate.class);
                    Intent intentNotification = new Intent("Notifications");

                    // isForceUpdate() is checked first, so when the server sets both flags, the
                    // forced variant with a single action wins.
                    if (forceUpdate.isForceUpdate()) {
                        Log.e("DEBUG_FORCE", "makeApiCallforUpdate: isForceUpdate " + response.toString());
                        JSONArray actionList = new JSONArray();
                        JSONObject action = new JSONObject();
                        try {
                            action.put("Title", "Update Now");
                            action.put("Type", "Navigation");
                            action.put("DefaultActionInd", true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Actions is sent as a JSON array string. Here it holds one object with
                        // Title "Update Now", Type "Navigation" and DefaultActionInd true.
                        actionList.put(action);
                        intentNotification.putExtra("Actions", actionList.toString());
                        intentNotification.putExtra("NotificationType", "ForceUpdate");
                        intentNotification.putExtra("Title", "Update App");
                        intentNotification.putExtra("Description", getString(AppResources.StringIds.force_update_message));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intentNotification);
                    } else if (forceUpdate.isNewUpdateAvailable()) {
                        Log.e("DEBUG_FORCE", "makeApiCallforUpdate: isNewUpdateAvailable " + response.toString());
                        JSONArray actionList = new JSONArray();
                        JSONObject action = new JSONObject();
                        try {
                            action.put("Title", "Update App");
                            action.put("Type", "Navigation");
                            action.put("DefaultActionInd", true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        actionList.put(action);

                        JSONObject action2 = new JSONObject();
                        try {
                            action2.put("Title", "Not now");
                            action2.put("Type", "NoAction");
                            // Putting null into a JSONObject removes the key, so the "Not now"
                            // action is serialized without any DefaultActionInd.
                            action2.put("DefaultActionInd", null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        actionList.put(action2);
                        intentNotification.putExtra("Actions", actionList.toString());
                        // Both branches use NotificationType "ForceUpdate" and the same title and
                        // message, so receivers tell them apart only by the actions list.
                        intentNotification.putExtra("NotificationType", "ForceUpdate");
                        intentNotification.putExtra("Title", "Update App");
                        intentNotification.putExtra("Description", getString(AppResources.StringIds.force_update_message));
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intentNotification);
                    }
                } else {
                    // A non-success status only logs the response, and no broadcast tells the UI
                    // that the check failed.
                    Log.e("DEBUG_FORCE", "makeApiCallforUpdate: " + response.toString());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null){
            checkForceUpdate();
        }
    }
}
