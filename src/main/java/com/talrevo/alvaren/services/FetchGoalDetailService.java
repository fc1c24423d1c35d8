/*
 * Fetches one user goal from the API for a given PersonGameId and publishes the result through
 * shared preferences, the local database and a broadcast. startFetch() queues an intent.
 * onHandleIntent() copies the intent's PersonGameId into the personGameId field and then calls
 * fetchUserGoal() on the IntentService worker thread, which handles one intent at a time, so the
 * field is set before each fetch reads it. Listeners wait for the PROCESS_RESPONSE_GOAL action,
 * which carries goal extras on success and no extras on an HTTP error.
 */
package com.talrevo.alvaren.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.talrevo.alvaren.dataBase.DbUtils;
import com.talrevo.alvaren.models.GameDetail;
import com.talrevo.alvaren.models.RefreshGoal;
import com.talrevo.alvaren.models.UserGoalsList;
import com.talrevo.alvaren.utils.ApiResponseUtils;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FetchGoalDetailService extends IntentService {
    public final String processResponseAction = "PROCESS_RESPONSE_GOAL";
    String personGameId;
    public FetchGoalDetailService() {
        super("FetchGoalService");
    }

    /**
     * Runs the request with execute(), which blocks the worker thread. A network or parsing
     * exception is only printed, and in that case neither the preference nor any broadcast is
     * written.
     */
    private void fetchUserGoal(){
        Retrofit retrofit = RetrofitClient.getApiRetrofit();
        AlvaRenApi api = retrofit.create(AlvaRenApi.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PersonGameId",personGameId);
        Call<JsonObject> reportGoalCall = api.getUserGoal("Bearer "+ PreferenceUtils
                .getString(this,"token",""),jsonObject);
        try {
            Response<JsonObject> res = reportGoalCall.execute();
            if (res.isSuccessful()){
                JsonObject response = res.body();
                JsonObject data = response.getAsJsonObject("data");
                UserGoalsList goals = new Gson().fromJson(data.toString(), UserGoalsList.class);
                RefreshGoal refreshGoal = new RefreshGoal();
                refreshGoal.setPersonGameId(personGameId);
                refreshGoal.setGoalsList(goals);
                // The preference is written for every successful response, even when the goal list
                // holds no game details. The stored JSON then has the id and the goals but no
                // error.
                PreferenceUtils.putString(FetchGoalDetailService.this, BundleKeys.GoalDetailsAutoRefresh,
                        new Gson().toJson(refreshGoal).toString());
                // Only the first game detail is saved and broadcast. With an empty or null list no
                // broadcast goes out, so PROCESS_RESPONSE_GOAL receivers hear nothing for that
                // fetch.
                if (goals != null && goals.getGameDetails()!= null && goals.getGameDetails().size() > 0) {
                    DbUtils.saveGame(this, (GameDetail) goals.getGameDetails().get(0));
                    Intent intent = new Intent();
                    intent.setAction("PROCESS_RESPONSE_GOAL");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra("Goal", (Serializable) goals.getGameDetails().get(0));
                    // This PersonGameId extra comes from the returned game detail, not from the
                    // request field.
                    intent.putExtra("PersonGameId", ((GameDetail) goals.getGameDetails().get(0)).getPersonGameId());
                    sendBroadcast(intent);
                }
            }else {
                // On an HTTP error, the broadcast without extras is sent before the error is
                // stored. A receiver that reads GoalDetailsAutoRefresh right away may therefore
                // still see the previous value.
                Intent intent = new Intent();
                intent.setAction("PROCESS_RESPONSE_GOAL");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                sendBroadcast(intent);
                RefreshGoal refreshGoal = new RefreshGoal();
                refreshGoal.setPersonGameId(personGameId);
                String errorMessage = ApiResponseUtils.parseErrorMessage(res,"");
                refreshGoal.setError(errorMessage);
                PreferenceUtils.putString(FetchGoalDetailService.this, BundleKeys.GoalDetailsAutoRefresh,
                        new Gson().toJson(refreshGoal).toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Declared to throw Exception, so callers must catch or propagate it. The id travels as the
     * PersonGameId extra that onHandleIntent() reads back.
     */
    public static void startFetch(Context c, String personGameId) throws Exception{
        Intent intent = new Intent(c, FetchGoalDetailService.class);
        intent.putExtra("PersonGameId",personGameId);
        c.startService(intent);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null){
            personGameId = intent.getStringExtra("PersonGameId");
            fetchUserGoal();
        }
    }
}
