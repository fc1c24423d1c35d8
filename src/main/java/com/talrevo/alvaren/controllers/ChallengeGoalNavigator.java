/*
 * Routes a challenge to its goal-setup screen, or sets the goal straight on the server, based on
 * the Id in the challenge definition. navigateByDefinition is the entry point: for game 4 it reads
 * the nested Marathon block and opens manual entry, the marathon chooser, or looks one marathon up
 * before opening DefineGoalActivity. Each screen path fills its intent through putChallengeExtras,
 * which reads the teamUserId field set at the start of navigateByDefinition. Launches go through
 * the fragment when one is given, else through the context, with request code 52 when a result is
 * wanted.
 */
package com.talrevo.alvaren.controllers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.AddChallengeBaseActivity;
import com.talrevo.alvaren.activities.ChooseMarathonActivity;
import com.talrevo.alvaren.activities.DefineGoalActivity;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.GetMarathonList;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeGoalNavigator {

    /**
     * Set at the start of each navigateByDefinition call, before any intent is built;
     * putChallengeExtras adds it as the TeamUserId extra only when it is non-null.
     */
    String teamUserId;
    private Context context;
    private ProgressDialog progressDialog;

    /**
     * Launch used when no fragment is given. On the challenge-list path the context is cast to
     * Activity to start for result with code 52, so it must be one; otherwise the intent is marked
     * GoalDetails and started without waiting for a result.
     */
    private void startGoalIntent(boolean isFromChallengeList, Context context, Intent mIntent){
        if (isFromChallengeList) {
            ((Activity) context).startActivityForResult(mIntent, 52);
        } else {
            mIntent.putExtra("GoalDetails", true);
            context.startActivity(mIntent);
        }
    }

    /**
     * Fetches details for one marathon id and opens DefineGoalActivity with the entry whose id
     * matches. A progress dialog stays up until the reply or the failure arrives. If the list is
     * null or holds no matching entry, it falls back to the marathon chooser.
     */
    private void openMarathonGoal(final JsonObject jsonObjectChallenge, final long marathonId,
                                  final int gameId, final int typeId, final ProgressDialog progressDialogue,
                                  final boolean isFromChallengeList, final Context context, final Fragment fragment) throws Exception {
        // The dialog can't be cancelled by touching outside it, so only the callbacks below close
        // it.
        progressDialogue.setMessage(context.getString(AppResources.StringIds.loading_marathon_details));
        progressDialogue.setCanceledOnTouchOutside(false);
        progressDialogue.show();

        JsonObject jsonObjectEvent = new JsonObject();
        jsonObjectEvent.addProperty("MarathonId", marathonId);
        AlvaRenApi apiService = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> eventApi = apiService.getMarathonDetails("Bearer " + PreferenceUtils.getPreference(context, "token", ""),
                jsonObjectEvent);
        eventApi.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Dismissed first, so the dialog closes whether the parsing below succeeds or
                    // throws.
                    progressDialogue.dismiss();
                    if (response.isSuccessful()) {

                        try {
                            GetMarathonList challengeResponse = new Gson().fromJson(response.body().toString(), GetMarathonList.class);
                            List<GetMarathonList.Marathon> marathonList = challengeResponse.getData().getMarathon();
                            if (marathonList != null) {
                                // Takes the first entry whose id equals the requested one; the
                                // return below ends the scan and skips the chooser fallback.
                                for (GetMarathonList.Marathon marathon : marathonList) {
                                    if(marathon.getId() == marathonId){
                                        Intent mIntent = new Intent(context, DefineGoalActivity.class);
                                        mIntent.putExtra("GameId", "" + gameId);
                                        mIntent.putExtra("marathonTypeId", typeId);
                                        putChallengeExtras(jsonObjectChallenge, mIntent, isFromChallengeList);
                                        // The whole matching marathon object travels in the
                                        // intent, so its type has to be one an intent can carry,
                                        // such as Serializable or Parcelable.
                                        mIntent.putExtra("MarathonObject", marathon);
                                        // 1 marks the path where a marathon was looked up; the
                                        // manual path sends 2, and games 7 and 8 send their own
                                        // ids.
                                        mIntent.putExtra("ChooseMarathonActivity", 1);

                                        if (fragment == null) {
                                            startGoalIntent(isFromChallengeList, context, mIntent);
                                        } else {
                                            // Launches through a fragment are always marked
                                            // fromChallengeList, whatever isFromChallengeList
                                            // says.
                                            mIntent.putExtra("fromChallengeList", true);
                                            fragment.startActivityForResult(mIntent, 52);
                                        }
                                        return;
                                    }
                                }
                            }

                            // Reached when nothing matched. For example, requesting marathon 57
                            // from a reply that lists only 12 and 30 opens ChooseMarathonActivity
                            // instead.
                            startChooseMarathon(gameId, jsonObjectChallenge, isFromChallengeList, context, fragment);
                        }catch (Exception error){
                            // Parse or launch errors are only logged; the dialog is already
                            // closed, so the user sees nothing more.
                            error.printStackTrace();
                        }

                    } else {
                        AppUtils.handleApiError(context, response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    // On network failure the dialog is closed before the error is shown.
                    progressDialogue.dismiss();
                    AppUtils.showNetworkError(context, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens DefineGoalActivity at once, with no server call, for a marathon the user enters by
     * hand. typeId is -1 when the definition gave none.
     */
    private void openDefineGoalManual(JsonObject jsonObjectChallenge,
                                      int gameId, int typeId, boolean isFromChallengeList,
                                      Context context, Fragment fragment) throws Exception {
        Intent mIntent = new Intent(context, DefineGoalActivity.class);
        mIntent.putExtra("GameId", "" + gameId);
        putChallengeExtras(jsonObjectChallenge, mIntent, isFromChallengeList);
        mIntent.putExtra("ChooseMarathonActivity", 2);
        mIntent.putExtra("marathonTypeId", typeId);
        mIntent.putExtra("manualChallengeMarathon", true);
        if (fragment == null) {
            startGoalIntent(isFromChallengeList, context, mIntent);
        } else {
            mIntent.putExtra("fromChallengeList", true);
            fragment.startActivityForResult(mIntent, 52);
        }
    }

    /**
     * Opens the marathon picker with the challenge extras. Used when the marathon id is 1, and as
     * the fallback when a lookup finds no match.
     */
    private void startChooseMarathon(int gameId, JsonObject jsonObjectChallenge, boolean isFromChallengeList,
                                     Context context, Fragment fragment) throws Exception {

        Intent mIntent = new Intent(context, ChooseMarathonActivity.class);
        mIntent.putExtra("GameId", "" + gameId);
        putChallengeExtras(jsonObjectChallenge, mIntent, isFromChallengeList);
        if (fragment == null) {
            startGoalIntent(isFromChallengeList, context, mIntent);
        } else {
            mIntent.putExtra("fromChallengeList", true);
            fragment.startActivityForResult(mIntent, 52);
        }
    }

    /**
     * Copies the challenge fields that every goal screen receives. ChallengeId, CanEdit,
     * CanEditFrequency, CanEditCharity and Definition are read without a has check, so each must
     * be present: Gson's get returns null for a missing key, and getAsString then throws into the
     * caller's catch.
     */
    private void putChallengeExtras(JsonObject jsonObjectChallenge, Intent mIntent, boolean isFromChallengeList) throws Exception {
        mIntent.putExtra("challenge", true);
        mIntent.putExtra("ChallengeId", jsonObjectChallenge.get("ChallengeId").getAsString());
        // DynamicLink is forwarded only on the challenge-list path, and only when the challenge
        // has one.
        if (isFromChallengeList && jsonObjectChallenge.has("DynamicLink")) {
            mIntent.putExtra("DynamicLink", jsonObjectChallenge.get("DynamicLink").getAsString());
        }

        mIntent.putExtra("searchFragment", 1);
        mIntent.putExtra("CanEdit", jsonObjectChallenge.get("CanEdit").getAsString());
        mIntent.putExtra("CanEditFrequency", jsonObjectChallenge.get("CanEditFrequency").getAsString());
        mIntent.putExtra("CanEditCharity", jsonObjectChallenge.get("CanEditCharity").getAsString());
        mIntent.putExtra("challendeResponse", jsonObjectChallenge.get("Definition").getAsString());
        if (jsonObjectChallenge.has("IsTeamGoalAverage")) {
            mIntent.putExtra("IsTeamGoalAverage", jsonObjectChallenge.get("IsTeamGoalAverage").getAsString());
        }
        if (teamUserId != null) {
            mIntent.putExtra("TeamUserId", teamUserId);
        }
    }


    /**
     * Entry point. It stores the team id, context and dialog, then branches on the definition's
     * Id. Game 4 reads the nested Marathon block, game 20 posts the goal through
     * submitGoalSetting, and any other id opens DefineGoalActivity directly. Any exception is
     * caught and only logged, and then nothing opens.
     */
    public void navigateByDefinition(JsonObject jsonObjectChallenge, JSONObject jsonObjectDefinition, ProgressDialog progressDialog,
                                     final boolean isFromChallengeList, String teamUserId, Context context, Fragment fragment,
                                     String dynamicLink) throws Exception {

        try {
            // org.json's getInt throws when Id is absent or not numeric, which sends the call to
            // the catch below.
            int gameId = jsonObjectDefinition.getInt(idKey);
            this.teamUserId = teamUserId;
            this.context = context;
            this.progressDialog = progressDialog;

            if (gameId == 4) {

                if (jsonObjectDefinition.has(marathonKey)) {
                    JSONObject jsonObjectMarathon = jsonObjectDefinition.getJSONObject(marathonKey);
                    // TypeId is optional; -1 stands for none and is passed on as marathonTypeId.
                    int typeId = jsonObjectMarathon.has(typeIdKey) ? jsonObjectMarathon.getInt(typeIdKey) : -1;
                    // The marathon's Id is required; getLong throws when it is absent. For
                    // example, 345 is neither 0 nor 1, so it leads to a lookup of marathon 345.
                    long eventId = jsonObjectMarathon.getLong(idKey);
                    // Id 0: manually defined marathon, id 1: user picks a marathon, otherwise load that marathon
                    if (eventId == 0L) {
                        openDefineGoalManual(jsonObjectChallenge, gameId, typeId, isFromChallengeList, context, fragment);
                    } else if (eventId == 1L) {
                        startChooseMarathon(gameId, jsonObjectChallenge, isFromChallengeList, context, fragment);
                    } else {
                        openMarathonGoal(jsonObjectChallenge, eventId, gameId, typeId, progressDialog, isFromChallengeList, context, fragment);
                    }
                }else{
                    // A game-4 definition with no Marathon block falls back to manual entry with
                    // no type id.
                    openDefineGoalManual(jsonObjectChallenge, gameId, -1, isFromChallengeList, context, fragment);
                }


            } else if (gameId == 20) {

                String title = null;
                // The Title inside ChallengeInfo becomes the goal title in the server request.
                if (jsonObjectDefinition.getJSONObject("ChallengeInfo") != null) {
                    title = jsonObjectDefinition.getJSONObject("ChallengeInfo").getString("Title");
                }
                // No screen opens here; the server's reply decides whether the goal dialog or
                // device setup follows.
                submitGoalSetting(gameId, teamUserId, jsonObjectChallenge, progressDialog, context, title, dynamicLink);

            } else {

                Intent mIntent = new Intent(context, DefineGoalActivity.class);
                mIntent.putExtra("GameId", "" + gameId);
                putChallengeExtras(jsonObjectChallenge, mIntent, isFromChallengeList);
                // Games 7 and 8 send their own id as ChooseMarathonActivity; other ids add no such
                // extra.
                if (gameId == 7) {
                    mIntent.putExtra("ChooseMarathonActivity", 7);
                } else if(gameId == 8) {
                    mIntent.putExtra("ChooseMarathonActivity", 8);
                }
                if (fragment == null) {
                    startGoalIntent(isFromChallengeList, context, mIntent);
                } else {
                    // Only the fragment path forwards the caller's dynamicLink. The activity path
                    // carries only the link putChallengeExtras copies from the challenge on the
                    // challenge-list path.
                    mIntent.putExtra("DynamicLink", dynamicLink);
                    mIntent.putExtra("fromChallengeList", true);
                    fragment.startActivityForResult(mIntent, 52);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a goal with setting Id 20 for the challenge and shows a progress dialog while the call
     * runs. On success it stores favourite and card data in preferences and sets isSearchGoalsSet.
     * It then has the context, which must be an AddChallengeBaseActivity, either show the goal
     * dialog or start device setup. On an error reply or a network failure it closes the dialog
     * and runs the shared error handlers.
     */
    public void submitGoalSetting(int gameId, String teamUserId, final JsonObject jsonObjectChallenge,
                                  final ProgressDialog progressDialog, final Context context, final String goalSubtitle, String dynamicLink) {

        progressDialog.setMessage(context.getString(AppResources.StringIds.setting_goal));
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            // A failure to show the dialog is logged, and the request is still sent.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject setting = new JsonObject();
        // The nested Setting always carries Id 20, whatever gameId was passed.
        setting.addProperty("Id", 20);


        JsonObject mObject = new JsonObject();
        mObject.addProperty("GameId", gameId);
        // The challenge's link is kept under "challenge" (AppUtils.saveChallengeDeepLink); "0" when none is stored.
        mObject.addProperty("ChallengeFullDynamicLink", PreferenceUtils.getPreference(context, "challenge", "0"));
        mObject.add("Setting", setting);
        if (teamUserId != null) {
            mObject.addProperty("TeamUserId", teamUserId);
        }
        try {
            // The challenge says whether a team goal counts its members' average.
            if (jsonObjectChallenge.has("IsTeamGoalAverage")) {
                // A non-numeric value makes getAsInt throw; the empty catch then leaves the field
                // out and the request goes ahead.
                mObject.addProperty("IsTeamGoalAverage", jsonObjectChallenge.get("IsTeamGoalAverage").getAsInt());
            }
        } catch (Exception e) {
        }

        mObject.addProperty("Title", goalSubtitle);

        mObject.addProperty("CanEdit", jsonObjectChallenge.get("CanEdit").getAsString());
        mObject.addProperty("CanEditFrequency", jsonObjectChallenge.get("CanEditFrequency").getAsString());
        mObject.addProperty("CanEditCharity", jsonObjectChallenge.get("CanEditCharity").getAsString());
        mObject.addProperty("ChallengeId", jsonObjectChallenge.get("ChallengeId").getAsString());
        // The link is taken from the first source that has one: the caller's dynamicLink, then the
        // value stored under challenge in preferences, then the challenge's own DynamicLink. When
        // none has one, the field is left out.
        if (dynamicLink != null) {
            mObject.addProperty("DynamicLink", dynamicLink);
        } else if (PreferenceUtils.getPreference(context, "challenge", null) != null) {
            mObject.addProperty("DynamicLink", PreferenceUtils.getPreference(context, "challenge", ""));
        } else if (jsonObjectChallenge.has("DynamicLink")) {
            mObject.addProperty("DynamicLink", jsonObjectChallenge.get("DynamicLink").getAsString());
        }

        AlvaRenApi apiService = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        Call<JsonObject> getChallengeAPI = apiService.setGoal(
                "Bearer " + PreferenceUtils.getPreference(context, "token", ""), mObject);

        getChallengeAPI.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // On the success path, data is expected to hold GameDetails, RedirectTo and
                    // IsDataSourceExisted, plus SelectDevice when IsDataSourceExisted is not 1.
                    JsonObject jsonObject = response.body().getAsJsonObject("data");
                    GameDetails details = new Gson().fromJson(jsonObject.getAsJsonObject("GameDetails"), GameDetails.class);
                    if (jsonObject.has("IsFavouriteExist")) {
                        try {
                            PreferenceUtils.putInt(context, "IsFavouriteExist", jsonObject.get("IsFavouriteExist").getAsInt());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Card is saved as JSON text under Card_Details only when it is present and
                    // not JSON null.
                    if (jsonObject.has("Card") && !jsonObject.get("Card").isJsonNull() && jsonObject.getAsJsonObject("Card") != null) {
                        PreferenceUtils.putString(context, "Card_Details", jsonObject.getAsJsonObject("Card").toString());
                    }
                    PreferenceUtils.putBoolean(context, "isSearchGoalsSet", true);
                    String redirectTo = jsonObject.get("RedirectTo").getAsString();

                    // The goal dialog opens with the title and goal from tab 1 of the game
                    // settings in every case except one. Only IsDataSourceExisted other than 1
                    // combined with SelectDevice 1 starts device setup instead.
                    if (jsonObject.get("IsDataSourceExisted").getAsInt() == 1) {
                        AddChallengeBaseActivity sActivity = ((AddChallengeBaseActivity) context);
                        String title = details.getDetaildata().getTab1().getGameSetting().getTitle(),
                                goalSetting = details.getDetaildata().getTab1().getGameSetting().getGoal();

                        sActivity.showGoalDialog(title, goalSetting, true, redirectTo, false,
                                details, true, teamUserId, jsonObjectChallenge.get("ChallengeId").getAsString());
                    } else {
                        if (jsonObject.get("SelectDevice").getAsInt() == 1) {
                            ((AddChallengeBaseActivity) context).startDeviceSetup(details, redirectTo, teamUserId,
                                    jsonObjectChallenge.get("ChallengeId").getAsString());
                        } else {
                            AddChallengeBaseActivity sActivity = ((AddChallengeBaseActivity) context);
                            String title = details.getDetaildata().getTab1().getGameSetting().getTitle(),
                                    goalSetting = details.getDetaildata().getTab1().getGameSetting().getGoal();
                            sActivity.showGoalDialog(title, goalSetting, true, redirectTo, false,
                                    details, true, teamUserId, jsonObjectChallenge.get("ChallengeId").getAsString());
                        }
                    }
                } else {
                    try {
                        progressDialog.dismiss();
                        AppUtils.handleApiError(context, response);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showNetworkError(context, t);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static final String marathonKey = "Marathon";
    public static final String typeIdKey = "TypeId";
    public static final String idKey = "Id";
}
