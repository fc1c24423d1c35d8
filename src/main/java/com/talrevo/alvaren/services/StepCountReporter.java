/*
 * Collects Samsung Health step records whose start time falls between the last upload and now,
 * turns each into a StepsSession and posts them in one blocking Retrofit call. startSync reads the
 * watermark from preferences, reads and filters the records, and builds the JSON body. It moves
 * the watermark to the run's start time only when the server accepts the upload.
 */
package com.talrevo.alvaren.services;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.samsung.android.sdk.healthdata.HealthConstants;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.talrevo.alvaren.services.healthconnectmodel.MetaDataRequest;
import com.talrevo.alvaren.services.healthconnectmodel.StepsSession;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.TimeZone;

import retrofit2.Response;

/**
 * Reads Samsung Health's step counts since the last upload and sends them to thirdpartydump as
 * data source 14 (Samsung Health). Runs on the worker's thread.
 */
public class StepCountReporter {
    private static final String LAST_SYNC = "activitesLastFetchMillisSHealth";
    private final HealthDataStore store;
    private final Context context;

    public StepCountReporter(HealthDataStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    public void startSync() {
        long now = System.currentTimeMillis();
        // Window start: the last successful upload, else the first-install time, else 24 hours
        // before now. With neither key stored, a run at 10:00 reads from 10:00 the day before.
        long from = PreferenceUtils.getLong(context, LAST_SYNC, PreferenceUtils.getLong(context, "fitFirstInstallMillisSHealth", now - 24L * 60 * 60 * 1000));
        try {
            HealthDataResolver resolver = new HealthDataResolver(store, null);
            // The request sets only the data type, so the time window is applied in the loop.
            HealthDataResolver.ReadRequest request = new HealthDataResolver.ReadRequest.Builder()
                    .setDataType(HealthConstants.StepCount.HEALTH_DATA_TYPE)
                    .build();
            ArrayList<StepsSession> steps = new ArrayList<>();
            for (HealthData data : resolver.read(request).await()) {
                long start = data.getLong(HealthConstants.StepCount.START_TIME);
                // The window is half-open. A record starting exactly at now is skipped here and
                // picked up by the next run, whose from is this now, so it is sent once.
                if (start < from || start >= now) continue;
                StepsSession session = new StepsSession();
                session.setStartDate(start);
                session.setEndDate(data.getLong(HealthConstants.StepCount.END_TIME));
                session.setSteps(data.getInt(HealthConstants.StepCount.COUNT));
                session.setValue(session.getSteps());
                session.setUnit("count");
                session.setField("Steps");
                session.setSource("Samsung Health");
                session.setTimeZone(TimeZone.getDefault().getID());
                steps.add(session);
            }
            MetaDataRequest metaData = new MetaDataRequest();
            metaData.setStepsSession(steps);
            JsonObject body = new JsonObject();
            body.addProperty("DataSourceId", 14);
            body.add("Data", new Gson().toJsonTree(metaData));
            // await and execute both block the calling thread, so startSync must not be called on
            // the main thread.
            Response<JsonObject> response = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class)
                    .googleFitDumpDataReport("Bearer " + PreferenceUtils.getString(context, "token", ""), body).execute();
            // Only a 2xx response moves the watermark; otherwise the next run sends this window
            // again.
            if (response.isSuccessful()) PreferenceUtils.putLong(context, LAST_SYNC, now);
        } catch (Exception e) {
            // Failures are printed and swallowed, leaving the watermark unchanged; the caller sees
            // no error.
            e.printStackTrace();
        }
    }
}
