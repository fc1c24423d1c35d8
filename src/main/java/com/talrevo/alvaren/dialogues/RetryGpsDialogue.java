/*
 * Handles a race whose goal coordinates failed to upload, with three choices: retry now, keep the
 * coordinates for a later retry, or drop them. Retry later saves the coordinates in preferences
 * under the game id and adds that id to a JSON list of pending ids. Retry now uploads on a
 * background thread, then either finishes or opens a fresh copy of this dialog. Each finishing
 * path calls cleanup, which removes the map overlays, stops and clears the shared location
 * tracker, and notifies the goal listener.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import app.callbacks.GameScreenView;
import app.callbacks.GoalListener;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.models.CommonData;
import com.talrevo.alvaren.models.GoalCoordinate;
import com.talrevo.alvaren.utils.ApiResponseUtils;
import com.talrevo.alvaren.utils.BundleKeys;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RetryGpsDialogue extends Dialog {


    String personGameId;
    CommonData.GPSSetting gpsSetting;
    Context context;
    ArrayList<GoalCoordinate> goalCoordinates;
    GoalListener fragmentInterface;
    Marker startMarker;
    Marker endMarker;
    Polyline polyline;

    public RetryGpsDialogue(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps the map overlays and the listener so that cleanup can remove and notify them later;
     * the retry-now failure path passes all of them on to a new instance.
     */
    public RetryGpsDialogue(Context context, String personGameId, CommonData.GPSSetting gpsSetting, ArrayList<GoalCoordinate> goalCoordinates, GoalListener fragmentInterface, Marker startMarker, Marker endMarker, Polyline polyline) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.personGameId = personGameId;
        this.gpsSetting = gpsSetting;
        this.context = context;
        this.goalCoordinates = goalCoordinates;
        this.fragmentInterface = fragmentInterface;
        this.startMarker = startMarker;
        this.endMarker = endMarker;
        this.polyline = polyline;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));

        setContentView(AppResources.LayoutIds.retryGpsDialog);


        Button retryNowButton = findViewById(AppResources.ViewIds.positiveButton);
        Button retryLaterButton = findViewById(AppResources.ViewIds.secondaryButton);
        Button cancelButton = findViewById(AppResources.ViewIds.cancelButton);

        TextView title = findViewById(AppResources.ViewIds.titleText);

        TextView message = findViewById(AppResources.ViewIds.uploadFailedMessage);
        title.setText(context.getString(AppResources.StringIds.uploadFailedTitle));
        message.setText("Failed to upload race location information.");
        retryNowButton.setText("Retry Now");
        retryLaterButton.setText("Retry Later");
        cancelButton.setText("Cancel");


        // Cancel discards the coordinates: nothing is stored or uploaded before cleanup runs.
        cancelButton.setOnClickListener(v -> {
            AppUtils.disableClickFor500Ms(v);
            closeDialog(RetryGpsDialogue.this);
            dismiss();
        });

        retryLaterButton.setOnClickListener(v -> {
            AppUtils.disableClickFor500Ms(v);

            // The pending list is a JSON array of game ids. An empty or missing entry starts a new
            // list, so the first retry-later stores a one-element array.
            String logPersonGameSeq = PreferenceUtils.getString(context, BundleKeys.MarathonDataList, "").trim();
            List<String> logPersonGameSeqList = new ArrayList<>();
            Type listType = new TypeToken<List<String>>() {
            }.getType();

            if (logPersonGameSeq.length() > 0) {
                logPersonGameSeqList = new Gson().fromJson(logPersonGameSeq, listType);
            }

            // There is no duplicate check: choosing retry later twice for the same game adds its
            // id twice, while the coordinate entry keyed by that id is simply overwritten.
            logPersonGameSeqList.add(personGameId);

            Type listType2 = new TypeToken<List<GoalCoordinate>>() {
            }.getType();
            String data = new Gson().toJson(goalCoordinates, listType2);

            PreferenceUtils.setString(context, personGameId, data);


            // The coordinates go under the game id itself, and then the updated id list replaces
            // the old one.
            PreferenceUtils.setString(context, BundleKeys.MarathonDataList, new Gson().toJson(logPersonGameSeqList, listType));
            closeDialog(RetryGpsDialogue.this);
            dismiss();
        });

        retryNowButton.setOnClickListener(v -> {
            AppUtils.disableClickFor500Ms(v);


            // The cast needs the context to implement GameScreenView; any other context throws
            // ClassCastException here, before the upload starts.
            GameScreenView dashboard = (GameScreenView) context;

            new AsyncTask<Void, String, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {

                    try {

                        // Any exception from the upload becomes a false result instead of escaping
                        // the background thread.
                        ApiResponseUtils.uploadGoalCoordinates(context, personGameId, goalCoordinates);
                    } catch (Exception e) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    // The dialog stays open during the upload and is dismissed only when the
                    // result arrives.
                    dismiss();
                    if (dashboard != null) {
                        dashboard.showProgress();
                    }

                    // On failure a new dialog with the same arguments is shown, so the user gets
                    // the same three choices again and no cleanup runs yet.
                    if (success) {

                        closeDialog(RetryGpsDialogue.this);
                    } else {

                        new RetryGpsDialogue(context, personGameId, gpsSetting, goalCoordinates, fragmentInterface, startMarker, endMarker, polyline).show();
                    }
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (dashboard != null) {
                        // refreshList runs on the main thread before the upload starts;
                        // showProgress runs after it, whatever the outcome.
                        dashboard.refreshList();
                    }
                }
            }.execute();
        });


    }

    /**
     * Static entry point that all three buttons use to run cleanup on the given dialog.
     */
    static void closeDialog(RetryGpsDialogue dialog) {
        dialog.cleanup();
    }

    /**
     * The tracker is stopped before the shared field is cleared, so tracking is halted and not
     * just dropped; onGoalAdded is called last, after the map overlays are gone.
     */
    private void cleanup() {
        removeMapOverlays();
        if (AlvaRenApp.locationTracker != null) {
            AlvaRenApp.locationTracker.stopTracking();
        }

        AlvaRenApp.locationTracker = null;
        if (fragmentInterface != null) fragmentInterface.onGoalAdded();
    }

    /**
     * Each overlay is optional, and null ones are skipped.
     */
    private void removeMapOverlays() {
        if (polyline != null) {
            polyline.remove();
        }

        if (startMarker != null) {
            startMarker.remove();
        }

        if (endMarker != null) {
            endMarker.remove();
        }
    }
}
