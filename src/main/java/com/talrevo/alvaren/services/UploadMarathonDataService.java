/*
 * Uploads locally stored coordinate records to the server in the background. Handling an intent
 * runs uploadPendingMarathons, which reads a JSON list of ids from preferences. For each id it
 * loads the JSON list of GoalCoordinate records stored under that id and passes it to uploadChunk.
 * uploadChunk posts at most 50000 records per request with a bearer token and recurses on the rest
 * after each successful post. Once the last chunk succeeds, it deletes that id's data and removes
 * the id from the stored id list. A failed or unsuccessful call leaves both preference entries in
 * place for a later run.
 */
package com.talrevo.alvaren.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.models.GoalCoordinate;
import com.talrevo.alvaren.models.post.GoalCoordinatePost;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.utils.BundleKeys;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadMarathonDataService extends IntentService {

    /**
     * The name passed to IntentService names its worker thread, so the network calls below run off
     * the main thread.
     */
    public UploadMarathonDataService() {
        super("UploadMarathonDataService");
    }

    private void uploadPendingMarathons() {
        String finalPendingList = PreferenceUtils.getString(this, BundleKeys.MarathonDataList, "");
        finalPendingList = finalPendingList.trim();
        // A missing or blank id list means nothing is pending, so nothing is sent.
        if (finalPendingList.length() > 0) {
            Type stringListType = new TypeToken<List<String>>() {
            }.getType();
            Type goalCoordinateListType = new TypeToken<List<GoalCoordinate>>() {
            }.getType();
            // The stored value must be a JSON array of strings; Gson throws on malformed text, and
            // that exception is not caught in this method.
            List<String> pendingListIds = (List<String>) new Gson().fromJson(finalPendingList, stringListType);
            for (String id : pendingListIds) {
                String marathonDataList = PreferenceUtils.getString(this, id, "");
                // An id with no stored data is skipped, but its id stays in the stored id list.
                if (marathonDataList.length() > 0) {
                    ArrayList<GoalCoordinate> pendingData = (ArrayList<GoalCoordinate>) new Gson().fromJson(marathonDataList, goalCoordinateListType);
                    // Each id's upload is wrapped on its own, so an exception for one id does not
                    // stop the remaining ids.
                    try {
                        uploadChunk(id, pendingData);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public static void start(Context context) throws Exception {
        Intent intent = new Intent(context, UploadMarathonDataService.class);
        context.startService(intent);
    }

    /**
     * Sends one chunk of at most MAX_RECORDS_PER_CHUNK records and recurses on the remainder.
     * Example: 120000 records post 0–49999, then recurse with 70000, post 50000 of those, then
     * recurse with the last 20000, which triggers cleanup.
     */
    private void uploadChunk(final String id, ArrayList<GoalCoordinate> pendingData) throws Exception {
        final int MAX_RECORDS_PER_CHUNK = 50000;
        Retrofit instance = RetrofitClient.getApiRetrofit();
        final AlvaRenApi apiService = instance.create(AlvaRenApi.class);
        GoalCoordinatePost goalCoordinate = new GoalCoordinatePost();
        goalCoordinate.setPersonGameId(id);
        ArrayList<GoalCoordinate> newList;
        int pendingSize = pendingData.size();
        if (pendingSize > MAX_RECORDS_PER_CHUNK) {
            // subList is only a view of pendingData, so it is copied into a new list before being
            // set on the request body.
            newList = new ArrayList<>(pendingData.subList(0, MAX_RECORDS_PER_CHUNK));
        } else {
            newList = new ArrayList<>(pendingData.subList(0, pendingSize));
        }
        goalCoordinate.setGoalCoordinates(newList);
        // An absent token yields the header "Bearer " with nothing after it.
        String token = PreferenceUtils.getString(this, "token", "");
        Call<JsonObject> call = apiService.postGoalCoordinates("Bearer " + token, goalCoordinate);
        try {
            // execute() blocks until the response arrives, which is acceptable because this runs
            // on the IntentService worker thread.
            Response<JsonObject> response = call.execute();
            if (response.isSuccessful()) {
                // Only the final chunk, the one holding the last records, removes the stored data
                // and the id. Earlier chunks recurse instead.
                if (pendingSize <= MAX_RECORDS_PER_CHUNK) {
                    PreferenceUtils.removeKey(this, id);
                    Type stringListType = new TypeToken<List<String>>() {}.getType();
                    String finalPendingList = PreferenceUtils.getString(this, BundleKeys.MarathonDataList, "");
                    finalPendingList = finalPendingList.trim();
                    // The id list is read again from preferences rather than reused from the
                    // caller, and then written back without this id.
                    List<String> pendingListIds = (List<String>) new Gson().fromJson(finalPendingList, stringListType);
                    for(int i = 0; i < pendingListIds.size(); i++) {
                        String value = pendingListIds.get(i);
                        // Ids match case-insensitively, and only the first match is removed.
                        if (value.equalsIgnoreCase(id)) {
                            pendingListIds.remove(i);
                            break;
                        }
                    }
                    String listIds = new Gson().toJson(pendingListIds, stringListType);
                    PreferenceUtils.putString(this, BundleKeys.MarathonDataList, listIds);
                } else {
                    // Each successful chunk adds one level of recursion, so the depth equals the
                    // number of chunks.
                    uploadChunk(id, new ArrayList<>(pendingData.subList(MAX_RECORDS_PER_CHUNK, pendingSize)));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent skips the upload; the intent's contents are not read otherwise.
        if (intent != null) {
            uploadPendingMarathons();
        }
    }
}
