/*
 * Runs as a WorkManager job that, when the user is flagged as signed in to Google Fit, reads
 * recent fitness history and sessions through the Fitness API, turns each data point into a
 * JsonObject and uploads the results to the app's server through Retrofit, one day at a time.
 * doWork sets the signed-in account and the device offset, then calls syncTimeZone and
 * collectData. collectData walks each day of a window of at most three days. For each day it
 * reloads the session keys and daily totals saved after earlier uploads, clears the per-day maps,
 * fills them through the fetch and read methods, folds them into parsedActivities with the parse
 * methods and hands that map to dumpDataToServer. On success, dumpDataToServer saves the new
 * deduplication state and time markers. All of this runs on shared instance fields, so each pass
 * depends on the order reset, fill, parse, upload, and a status summary goes out through
 * sendDataReport after the last day.
 */
package com.talrevo.alvaren.services;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.models.googleFit.GoogleFit;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.DateTimeUtils;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.HealthDataTypes;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps a run's whole working state in instance fields that collectData resets and refills for
 * each day. The string constants below serve as JSON property names, as grouping keys and as keys
 * in the status report, so renaming one changes the data the server receives.
 */
public class UploadGoogleFitWorker extends Worker {
    /**
     * Keys returned by dataTypeToKey, such as StepsSession, Energy and Distance, become the inner
     * keys of the session maps and the category keys of parsedActivities. Several of them also
     * name status flags in statusJson.
     */
    public final String stepsSessionKey = "StepsSession";
    public final String stepsKey = "Steps";
    public final String weightSessionKey = "WeightSession";
    public final String exerciseMinutesKey = "Exercise Minutes";
    public final String speedKey = "Speed";
    public final String powerKey = "Power";
    public final String heightSessionKey = "HeightSession";
    public final String heartSessionKey = "HeartSession";
    public final String distanceKey = "Distance";
    public final String wheelRevolutionKey = "Wheel Revolution";
    public final String cyclingKey = "Cycling";
    public final String bikingKey = "Biking";
    public final String energyKey = "Energy";
    public final String activityKey = "Activity";
    public final String idKey = "Id";
    public final String basalMetabolicRateKey = "Basal Metabolic Rate";
    public final String fieldKey = "Field";
    public final String valueKey = "Value";
    /**
     * This label, stairClimbingKey, stairClimbingMachineKey and the literal stair_climbing.machine
     * are all matched case-insensitively in classifyActivity, and each of them leads to
     * FloorsClimbedSession.
     */
    public final String stairClimbingLabel = "Stair climbing";
    public final String stairClimbingKey = "stair_climbing";
    public final String swimmingKey = "Swimming";
    public final String runningKey = "Running";
    public final String walkingKey = "Walking";
    public final String sleepingKey = "Sleeping";
    /**
     * Key that dataTypeToKey returns for sleep segments. parseSessionData and parseActivitiesMap2
     * test for it to treat a sleep list specially, the latter using it as the session head when no
     * Activity list exists.
     */
    public final String sleepKey = "sleep";
    public final String lightSleepKey = "LightSleep";
    public final String remSleepKey = "REMSleep";
    public final String deepSleepKey = "DeepSleep";
    public final String stillKey = "Still";
    public final String unitKey = "Unit";
    public final String sleepTypeKey = "SleepType";
    public final String sleepsSessionKey = "SleepsSession";
    public final String floorsClimbedSessionKey = "FloorsClimbedSession";
    public final String distanceSwimmingSessionKey = "DistanceSwimmingSession";
    public final String totalStepsKey = "TotalSteps";
    public final String totalDistanceKey = "TotalDistance";
    public final String totalMoveMinKey = "TotalMoveMin";
    public final String stairClimbingMachineKey = "Stair-climbing machine";
    private final String logTag = "FitnessUpload";
    private final String bloodGlucoseSessionKey = "BloodGlucoseSession";
    private final String bloodPressureSessionKey = "BloodPressureSession";
    /**
     * These name upload categories that classifyActivity chooses for walking, running and other
     * workouts.
     */
    public static final String walkingDistanceSessionKey = "WalkingDistanceSession";
    public static final String runningDistanceSessionKey = "RunningDistanceSession";
    public static final String workoutSessionKey = "WorkoutSession";
    private final int notificationId = 9985;
    /**
     * Application context passed in by WorkManager; every preference, API and Fitness client call
     * goes through it.
     */
    private Context context;
    private boolean dataFlag;
    /**
     * Set from GoogleSignIn.getLastSignedInAccount in doWork before collectData runs; every
     * Fitness history and sessions client below is built with it.
     */
    GoogleSignInAccount signedInAccount;

    /**
     * Offset string formatted in doWork with the pattern ZZZZZ. syncTimeZone compares it with the
     * stored value, and addDataPointDetails uses it as the fallback TimeZone property.
     */
    String timeZoneId;
    /**
     * 86,400,000 ms a day times 3 gives 259,200,000 ms; the 3L makes the product a long. This caps
     * how far back collectData reaches.
     */
    long threeDaysMillis = (1000 * 60 * 60 * 24) * 3L;
    /**
     * Created fresh at the start of collectData and set to "0" per category by initStatusValues.
     * The parse methods flip categories to "1", and sendDataReport sends the object as
     * IsDataAvailable.
     */
    private JsonObject statusJson;
    /**
     * Holds the moment collectData started. Each pass uses it to clamp a day's end and as the
     * default for the fetch marker.
     */
    private Calendar calendar;
    /**
     * Day key format for the stored daily totals and stepDates; collectData also parses these
     * strings back to local midnight for the total queries.
     */
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Last uploaded daily step total per day string. It is reloaded from the datesSet preference
     * on each pass and written back only after a successful upload, so a day's total is resent
     * only when it changes.
     */
    HashMap<String, Long> dateValues = new HashMap<>();
    /**
     * Same per-day store for move minutes, kept in the DatesSetMoveMin preference.
     */
    HashMap<String, Long> dateMoveMinutes = new HashMap<>();
    /**
     * Same per-day store for distance in whole meters, kept in the DatesSetDistance preference.
     */
    HashMap<String, Long> dateDistances = new HashMap<>();
    /**
     * Session keys saved after the last successful upload; processSessionResponse skips any
     * session whose key is found here.
     */
    HashSet<String> sessionIds = new HashSet<>();
    /**
     * Maps a session key to data type keys to data objects, filled from the session reads.
     * Datasets of different types from one session merge under one key.
     */
    private HashMap<String, HashMap<String, ArrayList<JsonObject>>> sessionActivities = new HashMap<>();
    /**
     * Same nesting as sessionActivities, but keyed by the start time in milliseconds of each
     * activity segment read from history. This lets dumpDataSet and fetchActivityDetails join a
     * segment with its calories, steps and distance.
     */
    private HashMap<String, HashMap<String, ArrayList<JsonObject>>> activitySessions = new HashMap<>();
    /**
     * Holds one object per height or weight type; a later data point replaces an earlier one.
     */
    private Map<String, JsonObject> heightWeightByType = new HashMap<>();
    /**
     * Lists of data objects by type key for blood values, other readings and the three daily
     * totals, waiting for parseOtherSessionsMap.
     */
    private Map<String, ArrayList<JsonObject>> otherValuesByType = new HashMap<>();
    /**
     * Upload payload mapping each category key to a list of objects. The three parse methods fill
     * it and dumpDataToServer sends it whole.
     */
    private Map<String, ArrayList<JsonObject>> parsedActivities = new HashMap<>();
    /**
     * Every session key seen in this run; saved as sessionsSet after a successful upload.
     */
    private HashSet<String> currentSessionIds = new HashSet<>();
    /**
     * Day strings seen during the current pass; collectData replaces it with an empty set at the
     * start of each pass.
     */
    private HashSet<String> stepDates = new HashSet<>();
    private static final String activeMinutesKey = "ActiveMinutes";
    private String notificationChannelId = "fit_upload_channel";

    /**
     * Indexed by the integer stage of a sleep segment data point, 0 to 6; for example, 4 gives
     * "Light sleep". A value outside that range throws in storeFieldValue, and the enclosing catch
     * in parseSessionData drops the rest of that dataset.
     */
    private String[] sleepStageNames = {"Unused",
            "Awake (during sleep)",
            "Sleep",
            "Out-of-bed",
            "Light sleep",
            "Deep sleep",
            "REM sleep"
    };

    /**
     * Keeps the context for preferences, API calls and the Fitness clients; no work happens until
     * doWork.
     */
    public UploadGoogleFitWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }


    /**
     * Appends dataObject to mainMap[mapKey][activityKey], creating missing levels. The passed
     * dataArrayList and activityMap are empty holders used only when that level is missing; an
     * existing level replaces them. Example: with mainMap empty, mapKey "1700" and key Energy give
     * {"1700": {"Energy": [obj]}}, and a second Energy object for "1700" lands in the same list.
     */
    private void addStepToSession(String activityKey, JsonObject dataObject, ArrayList<JsonObject> dataArrayList, HashMap<String, ArrayList<JsonObject>> activityMap, String mapKey, HashMap<String, HashMap<String, ArrayList<JsonObject>>> mainMap) throws Exception {
        if (mainMap.containsKey(mapKey)) {
            activityMap = mainMap.get(mapKey);
            if (activityMap.containsKey(activityKey)) {
                dataArrayList = activityMap.get(activityKey);
            }
        }
        // The puts that follow are needed only when the holders were fresh; for existing lists
        // they store the same objects again.
        dataArrayList.add(dataObject);
        activityMap.put(activityKey, dataArrayList);

        mainMap.put(mapKey, activityMap);
    }

    /**
     * Raw per-point read, without aggregation, of calories, step deltas and both distance types
     * over one span. fetchActivityDetails uses it for each activity segment's span.
     */
    private DataReadRequest buildHistoryRequest(long startTime, long endTime) throws Exception {
        return new DataReadRequest.Builder()
                .read(DataType.TYPE_CALORIES_EXPENDED)
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .read(DataType.AGGREGATE_DISTANCE_DELTA)
                .read(DataType.TYPE_DISTANCE_DELTA)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Runs once per work call, before collectData. When the stored TimeZone preference differs
     * case-insensitively from timeZoneId, it posts the device's default zone ID to the server with
     * the saved bearer token. The preference then takes timeZoneId, the offset string, not the
     * zone ID that was sent. It is written only after a successful response, so a failed call is
     * retried on the next run. Exceptions, including network errors from execute, are printed and
     * swallowed.
     */
    private void syncTimeZone() {
        try {
            String previousTimeZone = PreferenceUtils.getString(context, "TimeZone", "");
            if (!previousTimeZone.equalsIgnoreCase(timeZoneId)) {
                logMessage("Timezone changed");
                TimeZone timeZone = TimeZone.getDefault();
                JsonObject object = new JsonObject();
                object.addProperty("TimeZone", timeZone.getID());
                Call<JsonObject> call = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class).updateTimeZone("Bearer " + PreferenceUtils.getString(context, "token", ""), object);
                Response<JsonObject> response = call.execute();
                if (response.isSuccessful()) {
                    PreferenceUtils.putString(context, "TimeZone", timeZoneId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one dataset of activity segments from fetchActivitySegments. Each point becomes a
     * data object. Only points whose original source package is com.google.android.gms are kept;
     * each is filed in activitySessions under its start time in milliseconds. fetchActivityDetails
     * then reads calories, steps and distance for exactly that segment's span under the same key,
     * and parseActivitiesMap2 later merges everything that shares the key.
     */
    private void dumpDataSet(DataSet dataSet) {
        try {
            String typeKey = dataTypeToKey(dataSet.getDataType());
            String unit = unitFor(typeKey);
            Log.i(logTag, "Data returned for Data type: " + typeKey);
            for (DataPoint dp : dataSet.getDataPoints()) {
                JsonObject dataObject = new JsonObject();
                for (Field field : dp.getDataType().getFields()) {
                    storeFieldValue(dataSet, dp, dataObject, field);
                }
                addDataPointDetails(unit, dp, dataObject, false);

                JsonObject device = new JsonObject();
                DataSource originalDataSource = dp.getOriginalDataSource();
                addDataSourceDetails(dataObject, device, originalDataSource);

                ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                HashMap<String, ArrayList<JsonObject>> activityMap = new HashMap<>();
                // The start-millis string is the join key. fetchActivityDetails builds its key
                // from the same start value, so both sides must keep Long.toString of
                // milliseconds.
                String mapKey = Long.toString(dp.getStartTime(TimeUnit.MILLISECONDS));
                if ("com.google.android.gms".equalsIgnoreCase(originalDataSource.getAppPackageName())) {
                    try {
                        addStepToSession(typeKey, dataObject, dataArrayList, activityMap, mapKey, activitySessions);
                        // Runs one blocking history read per kept segment, so a day with many
                        // segments issues as many requests, each with its own five-minute wait
                        // limit.
                        fetchActivityDetails(dp.getStartTime(TimeUnit.MILLISECONDS), dp.getEndTime(TimeUnit.MILLISECONDS));
                    } catch (Exception e) {
                        AppUtils.logGoogleFitActivity(context, e.getMessage(), "dumpActivities() catch 1");
                    }
                }
            }

        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "dumpActivities() catch");
        }
    }

    /**
     * Sends the IsDataAvailable status, the call time and the last foreground date, wrapped as
     * Data.DataBgService with DataSourceId 9. The gate compares the time since
     * lastGoogleFitDataReport with 1000*60*60*3 = 10,800,000 ms; a never-stored value of 0 passes
     * at once. The timestamp moves only on a successful response, so after a failure the next run
     * tries again. Errors are logged or printed and do not reach the caller.
     */
    private void sendDataReport() throws Exception {
        try {
            // report at most once every 3 hours
            long currentTime = System.currentTimeMillis();
            long lastDataGrogleFitDataReport = PreferenceUtils.getLong(context, "lastGoogleFitDataReport", 0);
            // Example: a last report 2 hours ago gives 7,200,000 <= 10,800,000, so nothing is
            // sent.
            if (currentTime - lastDataGrogleFitDataReport <= (1000 * 60 * 60 * 3)) {
                return;
            }

            AlvaRenApi alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
            JsonObject dataReport = new JsonObject();
            // statusJson is nested as an object holding "0" or "1" per category, reflecting every
            // day processed in this run.
            dataReport.add("IsDataAvailable", statusJson);
            dataReport.addProperty("ApiIsCalledAt", DateTimeUtils.getFormattedTimestamp(context));

            String lastForegroundTime = PreferenceUtils.getString(context, "LastAppForegroundDate", "");
            dataReport.addProperty("LastAppForegroundDate", lastForegroundTime);

            JsonObject body = new JsonObject();
            body.addProperty("DataSourceId", 9);
            JsonObject data = new JsonObject();
            data.add("DataBgService", dataReport);
            body.add("Data", data);
            Call<JsonObject> call = alvaRenApi.googleFitDumpDataReport("Bearer " + PreferenceUtils.getString(context, "token", ""), body);
            Response<JsonObject> response = call.execute();
            if (response.isSuccessful()) {
                PreferenceUtils.putLong(context, "lastGoogleFitDataReport", System.currentTimeMillis());
            } else {
                String errorMessage = "";
                try {
                    errorMessage = response.errorBody().string();
                    AppUtils.logGoogleFitActivity(context, errorMessage, null);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts parsedActivities with DataSourceId 9. On a successful response it saves the
     * deduplication state and advances both fetch markers. Each store is written only when it is
     * non-empty, so an empty set never wipes the stored one. On an error response nothing is saved
     * and the markers stay put, so the next pass reloads the earlier state and the same data is
     * sent again. A network exception from execute is not caught here and ends the current day's
     * pass in collectData.
     */
    private void dumpDataToServer(long endTime) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "Dumping Data for -" + dayFormat.format(endTime));

        } catch (Exception ignored) {

        }
        AlvaRenApi alvaRenApi = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        final GoogleFit googleFit = new GoogleFit();
        googleFit.setDataSourceId(9);
        // The map is sent as it stands, so the parse methods must have run before this call;
        // collectData replaces it with a new map at the start of the next pass.
        googleFit.setData(parsedActivities);
        Call<JsonObject> call = alvaRenApi.googleFitDump("Bearer " + PreferenceUtils.getString(context, "token", ""), googleFit);
        Response<JsonObject> response = call.execute();
        if (response.isSuccessful()) {
            // currentSessionIds also holds keys of sessions uploaded earlier and still inside the
            // window, so the stored set covers everything seen, not only new sessions.
            if (currentSessionIds != null && currentSessionIds.size() > 0) {
                Type setType = new TypeToken<HashSet<String>>() {
                }.getType();
                Gson gson = new Gson();
                String json = gson.toJson(currentSessionIds, setType);
                PreferenceUtils.putString(context, "sessionsSet", json);
            }
            if (dateValues != null && dateValues.size() > 0) {
                Type map = new TypeToken<HashMap<String, Long>>() {
                }.getType();
                String jsonDates = new Gson().toJson(dateValues, map);
                PreferenceUtils.putString(context, "datesSet", jsonDates);
            }
            if (dateMoveMinutes != null && dateMoveMinutes.size() > 0) {
                Type map = new TypeToken<HashMap<String, Long>>() {
                }.getType();
                String jsonDates = new Gson().toJson(dateMoveMinutes, map);
                PreferenceUtils.putString(context, "DatesSetMoveMin", jsonDates);
            }
            if (dateDistances != null && dateDistances.size() > 0) {
                Type map = new TypeToken<HashMap<String, Long>>() {
                }.getType();
                PreferenceUtils.putString(context, "DatesSetDistance", new Gson().toJson(dateDistances, map));
            }

            // Both the height/weight window and the activities window start from the later of
            // this time and the stored one on the next run.
            PreferenceUtils.putLong(context, "heightWeighhtLastFetchMillis", Math.max(endTime, PreferenceUtils.getLong(context, "heightWeighhtLastFetchMillis", 0)));
            PreferenceUtils.putLong(context, "activitesLastFetchMillis", Math.max(endTime, PreferenceUtils.getLong(context, "activitesLastFetchMillis", 0)));
            AppUtils.logGoogleFitActivity(context, null, "Dump fit data success");
        } else {
            String errorMessage = "";
            try {
                errorMessage = response.errorBody().string();
                AppUtils.logGoogleFitActivity(context, errorMessage, "Dump fit data failure");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Turns one dataset of a session into data objects filed under the session key in
     * sessionActivities, keyed by data type key. The separate reads of the same session (activity,
     * calories, steps, distance) therefore pile into one entry. An empty sleep dataset gets a
     * single whole-session object instead. Any exception is logged and the rest of this dataset is
     * skipped, while other sessions carry on.
     */
    private void parseSessionData(Session session, DataSet dataSet, String id) throws Exception {
        try {
            String typeKey = dataTypeToKey(dataSet.getDataType());
            String unit = unitFor(typeKey);
            Log.i(logTag, "Data returned for Data type: " + typeKey);
            if (dataSet.getDataPoints().size() == 0 && typeKey.equals(sleepKey)) {
                addEmptySleepSession(session, id, typeKey, unit);
                return;
            }
            for (DataPoint dp : dataSet.getDataPoints()) {
                JsonObject dataObject = new JsonObject();
                for (Field field : dp.getDataType().getFields()) {
                    storeFieldValue(dataSet, dp, dataObject, field);
                }
                addDataPointDetails(unit, dp, dataObject, false);

                JsonObject device = new JsonObject();
                DataSource originalDataSource = dp.getOriginalDataSource();
                addDataSourceDetails(dataObject, device, originalDataSource);

                ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                HashMap<String, ArrayList<JsonObject>> activityMap = new HashMap<>();

                addStepToSession(typeKey, dataObject, dataArrayList, activityMap, id, sessionActivities);
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), null);
        }
    }

    // adds a whole-session sleep segment when a sleep session comes back without data points
    private void addEmptySleepSession(Session session, String id, String typeKey, String unit) throws Exception {
        // Only the session's own times and identity are available here. The object covers the
        // whole session as one "Sleep" stage, with dates in seconds and the source taken from the
        // session rather than from a data point.
        JsonObject dataObject = new JsonObject();
        // Index 2 of sleepStageNames is "Sleep"; capitalize leaves it unchanged.
        String fieldName = capitalize(sleepStageNames[2]);
        dataObject.addProperty(fieldKey, fieldName);
        dataObject.addProperty(valueKey, sleepStageNames[2]);

        dataObject.addProperty("StartDate", session.getStartTime(TimeUnit.SECONDS));
        dataObject.addProperty("EndDate", session.getEndTime(TimeUnit.SECONDS));
        dataObject.addProperty(unitKey, unit);
        dataObject.addProperty("TimeZone", timeZoneId);
        try {
            // The offset is taken at the session start (false selects the start time) and replaces
            // the timeZoneId fallback only if formatting succeeds.
            String sessionZoneOffest = formatTimeZoneOffset(session.getStartTime(TimeUnit.MILLISECONDS), session.getEndTime(TimeUnit.MILLISECONDS), false);
            dataObject.addProperty("TimeZone", sessionZoneOffest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSessionDetails(dataObject, new JsonObject(), session);

        ArrayList<JsonObject> dataArrayList = new ArrayList<>();
        HashMap<String, ArrayList<JsonObject>> activityMap = new HashMap<>();

        addStepToSession(typeKey, dataObject, dataArrayList, activityMap, id, sessionActivities);
    }

    /**
     * Reads activity segment data points between startTime and endTime; endTime comes first in the
     * parameter list. The response goes through processReadResponse to dumpDataSet. Tasks.await
     * blocks the worker thread for up to five minutes and throws on timeout or failure, which
     * collectData catches. The whole response is logged as JSON before parsing.
     */
    private void fetchActivitySegments(long endTime, long startTime) throws Exception {
        // Activity Segment
        AppUtils.logGoogleFitActivity(context, null, "getActivities");
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(DataType.TYPE_ACTIVITY_SEGMENT)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
        Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                .readData(readRequest);
        DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

        try {
            Gson gson = new Gson();
            String unparsedActivityData = gson.toJson(dataReadResponse);
            AppUtils.logGoogleFitActivity(context, unparsedActivityData, "getActivities() data");
        } catch (Exception ignored) {
        }
        processReadResponse(dataReadResponse);
    }

    /**
     * Reads the raw calories, steps and distance points for one activity segment's span and files
     * them in activitySessions under Long.toString(startTime), the key dumpDataSet used for that
     * segment. Points from a source with no package, or from com.google.android.gms, are kept;
     * others are dropped. Errors are logged and swallowed, so one failed detail read leaves the
     * segment without those values instead of aborting the dataset.
     */
    private void fetchActivityDetails(long startTime, long endTime) {
        try {
            DataReadRequest readRequest = buildHistoryRequest(startTime, endTime);

            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);
            if (dataReadResponse.getDataSets().size() > 0) {
                for (DataSet dataSet : dataReadResponse.getDataSets()) {
                    String typeKey = dataTypeToKey(dataSet.getDataType());
                    String unit = unitFor(typeKey);
                    Log.i(logTag, "Data returned for Data type: " + typeKey);
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        JsonObject dataObject = new JsonObject();
                        for (Field field : dp.getDataType().getFields()) {
                            storeFieldValue(dataSet, dp, dataObject, field);
                        }
                        addDataPointDetails(unit, dp, dataObject, false);

                        JsonObject device = new JsonObject();
                        DataSource originalDataSource = dp.getOriginalDataSource();
                        addDataSourceDetails(dataObject, device, originalDataSource);
                        ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                        HashMap<String, ArrayList<JsonObject>> activityMap = new HashMap<>();
                        String mapKey = Long.toString(startTime);
                        if (originalDataSource.getAppPackageName() == null || "com.google.android.gms".equalsIgnoreCase(originalDataSource.getAppPackageName())) {
                            addStepToSession(typeKey, dataObject, dataArrayList, activityMap, mapKey, activitySessions);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getActivityDetails() catch");
        }
    }

    /**
     * Reads blood glucose and blood pressure points between startTime and the day end. Each is
     * appended to otherValuesByType under BloodGlucoseSession or BloodPressureSession; glucose
     * values arrive already converted to mg/dL by storeFieldValue. Exceptions, timeouts included,
     * are logged here and do not reach the caller's catch.
     */
    private void fetchBloodGlucose(long endTime, long startTime) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "getBloodGlucose()");

            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .read(HealthDataTypes.TYPE_BLOOD_GLUCOSE)
                    .read(HealthDataTypes.TYPE_BLOOD_PRESSURE)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);
            try {
                Gson gson = new Gson();
                String unparsedActivityData = gson.toJson(dataReadResponse);
                AppUtils.logGoogleFitActivity(context, unparsedActivityData, "getBloodGlucose() data");
            } catch (Exception ignored) {
            }
            if (dataReadResponse.getDataSets().size() > 0) {
                for (DataSet dataSet : dataReadResponse.getDataSets()) {
                    String typeKey = dataTypeToKey(dataSet.getDataType());
                    String unit = unitFor(typeKey);
                    Log.i(logTag, "Data returned for Data type: " + typeKey);
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        JsonObject dataObject = new JsonObject();
                        for (Field field : dp.getDataType().getFields()) {
                            storeFieldValue(dataSet, dp, dataObject, field);
                        }
                        addDataPointDetails(unit, dp, dataObject, false);

                        JsonObject device = new JsonObject();
                        DataSource originalDataSource = dp.getOriginalDataSource();
                        addDataSourceDetails(dataObject, device, originalDataSource);
                        ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                        // Get-or-create list per type key; objects for a type accumulate during
                        // this pass until parseOtherSessionsMap moves them into parsedActivities.
                        if (otherValuesByType.containsKey(typeKey)) {
                            dataArrayList = otherValuesByType.get(typeKey);
                        }
                        dataArrayList.add(dataObject);
                        otherValuesByType.put(typeKey, dataArrayList);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getBloodGlucose() catch");
        }
    }

    /**
     * Drives a run. It computes the first day to read, then for each day from oldest to today it
     * resets the per-day maps and reads sessions for the full day. It reads segments and
     * measurements from the stored fetch marker up to the day end, then the three daily totals.
     * Finally it folds everything into parsedActivities and uploads it when non-empty. Each day
     * has its own catch, so a failed day does not stop later ones, and sendDataReport runs after
     * the loop whatever happened.
     */
    private void collectData() {
        String notificationMessage = "";

        AppUtils.broadcastGoogleFitSessionEnd(context);

        try {
            AppUtils.logGoogleFitActivity(context, null, "Collecting Data");
            // statusJson lives for the whole run, so a category found on any day stays "1" in the
            // report.
            statusJson = new JsonObject();
            calendar = Calendar.getInstance();
            Date now = new Date();
            calendar.setTime(now);
            long endTime = calendar.getTimeInMillis();
            // With no stored marker the default is one second before now, which keeps the window
            // on today.
            long lastFetch = PreferenceUtils.getLong(context, "activitesLastFetchMillis", (calendar.getTimeInMillis() - 1000));
            Calendar lastCalendar = Calendar.getInstance();
            lastCalendar.setTimeInMillis(lastFetch);
            // Moving the marker to midnight makes the window calculation count a partly read day
            // from its beginning.
            setStartOfDay(lastCalendar);
            lastFetch = lastCalendar.getTimeInMillis();
            long firstInstalledTime = PreferenceUtils.getLong(context, "fitFirstInstallMillis", (Calendar.getInstance().getTimeInMillis() - 1000));

            // Three cases, with D = 259,200,000 ms. Installed more than D ago and marker within D:
            // start at now minus D. Installed within D: start at the install time. Installed more
            // than D ago with an older marker: left as is, then clamped below to now minus D.
            // Example: installed ten days ago with the marker yesterday gives now minus three
            // days; installed 36 hours ago gives the install time.
            if (((endTime - firstInstalledTime) > threeDaysMillis) && ((endTime - lastFetch) < threeDaysMillis)) {
                lastFetch = endTime - threeDaysMillis;
            } else if (((endTime - firstInstalledTime) <= threeDaysMillis) || ((endTime - lastFetch) < threeDaysMillis)) {
                lastFetch = firstInstalledTime;
            }
            // never sync more than the last three days
            if ((endTime - lastFetch) > threeDaysMillis) {
                lastFetch = endTime - threeDaysMillis;
            }

            AppUtils.logGoogleFitActivity(context, null, "Start time - " + lastFetch + ", End time - " + endTime);
            // Example: now minus three days gives 259,200,000 / 86,400,000 = 3.0, so daysGone is
            // 3. A 36-hour span gives 1.5, rounded up to 2 passes. The one-second default gives a
            // tiny fraction and one pass.
            float fractionalDays = ((endTime - lastFetch) / (float) 86400000);

            long daysGone = (long) Math.ceil(fractionalDays);
            currentSessionIds = new HashSet<>();
            initStatusValues();
            AppUtils.logGoogleFitActivity(context, null, "Fetching values for days: " + daysGone);
            // dayGone runs from 1 - daysGone up to 0, so with daysGone 3 the offsets are -2, -1
            // and 0: the oldest day comes first and today last.
            for (long dayIndex = 1; dayIndex <= daysGone; dayIndex++) {
                try {

                    AppUtils.logGoogleFitActivity(context, null, "Fetching values for day number: " + dayIndex);
                    // Reloaded on every pass because a successful upload in the previous pass
                    // rewrote these preferences.
                    loadPreviousSessionsAndDates();
                    // keys collected by an earlier pass whose upload did not succeed are dropped
                    currentSessionIds.retainAll(sessionIds);
                    // Fresh maps mean a pass uploads only what it read itself. Whatever the
                    // previous pass left in parsedActivities has either been sent already or is
                    // dropped here.
                    sessionActivities = new HashMap<>();
                    activitySessions = new HashMap<>();
                    heightWeightByType = new HashMap<>();
                    otherValuesByType = new HashMap<>();
                    parsedActivities = new HashMap<>();
                    stepDates = new HashSet<>();

                    // lastFetch is re-read from preferences every pass. After a successful upload
                    // it holds that day's end or a later stored time, so the later segment and
                    // measurement queries only cover data since then.
                    lastFetch = PreferenceUtils.getLong(context, "activitesLastFetchMillis", (calendar.getTimeInMillis() - 1000));
                    AppUtils.logGoogleFitActivity(context, null, "lastFetch: " + lastFetch);
                    // A new calendar at the current moment, shifted by the day offset; the day
                    // bounds come from its local date.
                    lastCalendar = Calendar.getInstance();
                    long dayGone = dayIndex - daysGone;
                    lastCalendar.add(Calendar.DAY_OF_MONTH, (int) dayGone);
                    setStartOfDay(lastCalendar);
                    // The day window runs from 00:00:00.000 to 23:59:59.000 local time.
                    long startTime = lastCalendar.getTimeInMillis();

                    setEndOfDay(lastCalendar);
                    endTime = lastCalendar.getTimeInMillis();
                    AppUtils.logGoogleFitActivity(context, null, "Started fetching raw data from : " + startTime + " - " + endTime);
                    // Session reads always cover the whole day; sessions uploaded earlier are
                    // filtered out by key in processSessionResponse, not by time.
                    fetchRawSessions(endTime, startTime);

                    AppUtils.logGoogleFitActivity(context, null, "Got sessions raw data");
                    // Segments and measurements are read from the fetch marker to this day's end,
                    // which can span more than one day. When no marker is stored, the default is
                    // the run start minus one second. A past day's end then lies before it, so
                    // these reads are skipped for that day unless an earlier pass in this run
                    // stored a marker.
                    if (endTime > lastFetch) {
                        try {
                            fetchActivitySegments(endTime, lastFetch);
                            AppUtils.logGoogleFitActivity(context, null, "Got activities raw data");
                        } catch (Exception e) {
                            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getActivities() catch");
                        }
                        try {
                            fetchHeightWeight(endTime, lastFetch);
                            AppUtils.logGoogleFitActivity(context, null, "Got height weight raw data");
                        } catch (Exception e) {
                            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getHeightWeight() catch");
                        }
                        try {
                            fetchOtherData(endTime, lastFetch);
                            AppUtils.logGoogleFitActivity(context, null, "Got otheres raw data");
                        } catch (Exception e) {
                            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getOthers() catch");
                        }
                        try {
                            fetchBloodGlucose(endTime, lastFetch);
                            AppUtils.logGoogleFitActivity(context, null, "Got blood glucode raw data");
                        } catch (Exception e) {
                            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getBloodGlucose() catch");
                        }
                    }
                    AppUtils.logGoogleFitActivity(context, null, "Got unparsed data from fit");
                    // lastCalendar sits at 23:59:59 of the pass day, so this is that day's string;
                    // parsing it back gives local midnight for the total queries.
                    String dateString = dayFormat.format(lastCalendar.getTimeInMillis());
                    stepDates.add(dateString);
                    try {
                        // The three daily totals run whatever the marker says and compare against
                        // the stored per-day values, so only changed totals are added.
                        fetchTotalSteps(dayFormat.parse(dateString).getTime(), dateString);
                    } catch (Exception e) {
                        AppUtils.logGoogleFitActivity(context, e.getMessage(), "getTotalSteps() catch");
                    }
                    try {
                        fetchTotalDistance(dayFormat.parse(dateString).getTime(), dateString);
                    } catch (Exception e) {
                        AppUtils.logGoogleFitActivity(context, e.getMessage(), "getTotalDistance() catch");
                    }
                    try {
                        fetchTotalMoveMinutes(dayFormat.parse(dateString).getTime(), dateString);
                    } catch (Exception e) {
                        AppUtils.logGoogleFitActivity(context, e.getMessage(), "getTotalMoveMin() catch");
                    }
                    AppUtils.logGoogleFitActivity(context, null, "Got " + dateString + " days steps");
                    // Each method appends to parsedActivities and removes the entries it consumed
                    // from its input, so all four results travel in one upload.
                    parseActivitiesMap2(sessionActivities);
                    parseActivitiesMap2(activitySessions);
                    parseHeightWeightMap(heightWeightByType);
                    parseOtherSessionsMap(otherValuesByType);

                    // Today's window ends at 23:59:59, which is still ahead. Clamping to the run
                    // start keeps the stored marker from passing data not yet recorded, so the
                    // next run reads the rest of today from that point.
                    if (endTime >= calendar.getTimeInMillis()) {
                        endTime = calendar.getTimeInMillis();
                    }

                    // When the pass found nothing, nothing is uploaded and no preference changes,
                    // so the markers stay where they were.
                    if (parsedActivities != null && parsedActivities.size() > 0) {
                        dumpDataToServer(endTime);
                        notificationMessage = "Data Found for " + dateString;
                    } else {
                        notificationMessage = "No Data Found for " + dateString;
                    }
                    AppUtils.logGoogleFitActivity(context, null, notificationMessage);

                    SimpleDateFormat model = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                    try {
                        AppUtils.logGoogleFitActivity(context, null, "Start millis - " + model.format(startTime) + " ** End millis - " + model.format(endTime));
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    // A failure here, such as a network error thrown by dumpDataToServer, ends
                    // only this day's pass.
                    AppUtils.logGoogleFitActivity(context, e.getMessage(), "catch for parsing day wise data");
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getData() catch");
        }
        try {
            // Runs after all days, even when collection failed, and is throttled to once every
            // three hours on its own.
            sendDataReport();
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "dumpDataReport() catch");
        }
    }

    /**
     * Reads height and weight from their own marker, heightWeighhtLastFetchMillis, up to the day
     * end, rather than from the passed start. With no stored marker the read starts 1 ms after the
     * epoch. setLimit(1) asks the history API for a single point. Each point is put into
     * heightWeightByType under its type key, so at most one object per type remains.
     */
    private void fetchHeightWeight(long endTime, long startTime) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "getHeightWeight()");
            long lastFetch = PreferenceUtils.getLong(context, "heightWeighhtLastFetchMillis", 1);
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .read(DataType.TYPE_HEIGHT)
                    .read(DataType.TYPE_WEIGHT)
                    .setTimeRange(lastFetch, endTime, TimeUnit.MILLISECONDS)
                    .setLimit(1)
                    .build();
            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

            try {
                Gson gson = new Gson();
                String unparsedActivityData = gson.toJson(dataReadResponse);
                AppUtils.logGoogleFitActivity(context, unparsedActivityData, "getHeightWeight() data");
            } catch (Exception ignored) {
            }
            if (dataReadResponse.getDataSets().size() > 0) {
                for (DataSet dataSet : dataReadResponse.getDataSets()) {
                    String typeKey = dataTypeToKey(dataSet.getDataType());
                    String unit = unitFor(typeKey);
                    Log.i(logTag, "Data returned for Data type: " + typeKey);
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        JsonObject dataObject = new JsonObject();
                        for (Field field : dp.getDataType().getFields()) {
                            storeFieldValue(dataSet, dp, dataObject, field);
                        }
                        addDataPointDetails(unit, dp, dataObject, false);

                        JsonObject device = new JsonObject();
                        DataSource originalDataSource = dp.getOriginalDataSource();
                        addDataSourceDetails(dataObject, device, originalDataSource);
                        // put replaces an earlier object of the same type, so the last point
                        // returned for each type is the one kept.
                        heightWeightByType.put(typeKey, dataObject);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getHeightWeight() catch");
        }
    }

    /**
     * Formats the local UTC offset at the end time for daily totals, or at the start time
     * otherwise. A point on the far side of a daylight saving change therefore gets the offset
     * valid at that moment.
     */
    private String formatTimeZoneOffset(Long startTime, Long endTime, boolean isTotalDataValue) throws Exception {
        long targetTime = isTotalDataValue ? endTime : startTime;
        Calendar timeZoneCalendar = Calendar.getInstance();
        timeZoneCalendar.setTimeInMillis(targetTime);
        return new SimpleDateFormat("ZZZZZ").format(timeZoneCalendar.getTimeInMillis());
    }

    /**
     * Reads step deltas, cycling wheel rpm, heart rate, body fat and workout exercise points from
     * the fetch marker to the day end, and appends them to otherValuesByType by type key. Types
     * without a case in dataTypeToKey, such as body fat, keep their raw type name as the key and
     * get an empty unit. Exceptions are logged here.
     */
    private void fetchOtherData(long endTime, long startTime) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "getOthers()");
            DataReadRequest readRequest = buildOtherDataRequest(endTime, startTime);

            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);
            try {
                Gson gson = new Gson();
                String unparsedActivityData = gson.toJson(dataReadResponse);
                AppUtils.logGoogleFitActivity(context, unparsedActivityData, "getOthers() data");
            } catch (Exception ignored) {
            }
            if (dataReadResponse.getDataSets().size() > 0) {
                for (DataSet dataSet : dataReadResponse.getDataSets()) {
                    String typeKey = dataTypeToKey(dataSet.getDataType());
                    String unit = unitFor(typeKey);
                    Log.i(logTag, "Data returned for Data type: " + typeKey);
                    for (DataPoint dp : dataSet.getDataPoints()) {
                        JsonObject dataObject = new JsonObject();
                        for (Field field : dp.getDataType().getFields()) {
                            storeFieldValue(dataSet, dp, dataObject, field);
                        }
                        addDataPointDetails(unit, dp, dataObject, false);

                        JsonObject device = new JsonObject();
                        DataSource originalDataSource = dp.getOriginalDataSource();
                        addDataSourceDetails(dataObject, device, originalDataSource);
                        ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                        if (otherValuesByType.containsKey(typeKey)) {
                            dataArrayList = otherValuesByType.get(typeKey);
                        }
                        dataArrayList.add(dataObject);
                        otherValuesByType.put(typeKey, dataArrayList);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getOthers() catch");
        }
    }

    /**
     * Takes endTime before startTime like the other fetch helpers; the range itself still runs
     * from start to end.
     */
    private DataReadRequest buildOtherDataRequest(long endTime, long startTime) {
        return new DataReadRequest.Builder()
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .read(DataType.TYPE_CYCLING_WHEEL_RPM)
                .read(DataType.TYPE_HEART_RATE_BPM)
                .read(DataType.TYPE_BODY_FAT_PERCENTAGE)
                .read(DataType.TYPE_WORKOUT_EXERCISE)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Loads the four stores written by dumpDataToServer. A missing preference yields an empty
     * string, which Gson turns into null, and the null checks replace that with an empty
     * collection. If parsing throws, sessionIds stays the empty set created first, while the three
     * date maps keep whatever they held before the call.
     */
    private void loadPreviousSessionsAndDates() {
        //load previous sessions
        sessionIds = new HashSet<>();
        try {
            Gson gson = new Gson();
            Type setType = new TypeToken<HashSet<String>>() {
            }.getType();
            String json = PreferenceUtils.getString(context, "sessionsSet", "");
            sessionIds = gson.fromJson(json, setType);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getPreviousSetpDatesAndSessions() catch 1");
        }
        if (sessionIds == null) {
            sessionIds = new HashSet<>();
        }

        //load previous dates
        try {
            Gson gson = new Gson();
            Type setType = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            String json = PreferenceUtils.getString(context, "datesSet", "");
            dateValues = gson.fromJson(json, setType);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getPreviousSetpDatesAndSessions() catch 2");
        }
        if (dateValues == null) {
            dateValues = new HashMap<>();
        }
        try {
            Gson gson = new Gson();
            Type setType = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            String json = PreferenceUtils.getString(context, "DatesSetMoveMin", "");
            dateMoveMinutes = gson.fromJson(json, setType);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getPreviousSetpDatesAndSessions() catch 3");
        }
        if (dateMoveMinutes == null) {
            dateMoveMinutes = new HashMap<>();
        }
        try {
            dateDistances = new Gson().fromJson(PreferenceUtils.getString(context, "DatesSetDistance", ""), new TypeToken<HashMap<String, Long>>() {
            }.getType());
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getPreviousSetpDatesAndSessions() catch distance");
        }
        if (dateDistances == null) {
            dateDistances = new HashMap<>();
        }
    }

    /**
     * Runs the six session reads for one day window, each in its own try, so a timeout or failure
     * in one still lets the rest run. Each failure is logged and also sent as an analytics event
     * by logFitTimeout. Every read ends in processSessionResponse, so a single session's activity,
     * calories, steps and distance datasets end up under one key in sessionActivities.
     */
    private void fetchRawSessions(long endTime, long startTime) throws Exception {
        try {
            SimpleDateFormat model = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            String logMessage = "Getting sessions data of " + model.format(startTime) + " to " + model.format(endTime);
            AppUtils.logGoogleFitActivity(context, null, logMessage);
        } catch (Exception ignored) {
            logSessionMessage("Date format exception while logging **This shouldn't stop the process");
        }
        // Activity Segment
        try {
            AppUtils.logGoogleFitActivity(context, null, "RawActivities start");
            readActivitySessions(endTime, startTime);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "RawActivities catch");
            logFitTimeout("RawActivities", e.getMessage());
        }

        //Calories EXPENDED
        try {
            AppUtils.logGoogleFitActivity(context, null, "RawCalories");
            readCalorieSessions(endTime, startTime);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "RawCalories catch");
            logFitTimeout("RawCalories", e.getMessage());
        }

        //Steps delta
        try {
            AppUtils.logGoogleFitActivity(context, null, "RawSteps");
            readStepSessions(endTime, startTime);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "RawSteps catch");
            logFitTimeout("RawSteps", e.getMessage());
        }
        //Distance
        try {
            AppUtils.logGoogleFitActivity(context, null, "RawDistance");
            readDistanceSessions(endTime, startTime);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "RawDistance catch");
            logFitTimeout("RawDistance", e.getMessage());
        }
        //Distance Delta
        try {
            AppUtils.logGoogleFitActivity(context, null, "RawDistanceDelta");
            readDistanceDeltaSessions(endTime, startTime);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "RawDistanceDelta catch");
            logFitTimeout("RawDistanceDelta", e.getMessage());
        }
        //Sleep Data
        try {
            AppUtils.logGoogleFitActivity(context, null, "RawDistanceDelta");
            fetchSleepSessions(endTime, startTime);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "RawDistanceDelta catch");
            logFitTimeout("RawDistanceDelta", e.getMessage());
        }
    }

    /**
     * Reads sleep sessions from all apps, with their sleep segment data, and feeds them to
     * processSessionResponse like the other session reads. Its own catch logs failures, so the
     * analytics event in fetchRawSessions is not sent for it.
     */
    private void fetchSleepSessions(long endTime, long startTime) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "getSleep()");
            // start 12 hours earlier so sleep that began the previous evening is included
            long futureStartNinetyDays = startTime - (1000L * 60 * 60 * 12);

            // Because the start is widened, a sleep session can appear in two consecutive day
            // passes. Its key lands in sessionIds after the first successful upload, so later
            // passes skip it.
            SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
                    .readSessionsFromAllApps()
                    .includeSleepSessions()
                    .read(DataType.TYPE_SLEEP_SEGMENT)
                    .setTimeInterval(futureStartNinetyDays, endTime, TimeUnit.MILLISECONDS)
                    .build();
            Task<SessionReadResponse> task = Fitness.getSessionsClient(context, signedInAccount)
                    .readSession(sessionReadRequest);
            SessionReadResponse sessionReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

            processSessionResponse(sessionReadResponse);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getBloodGlucose() catch");
        }
    }

    /**
     * Daily distance total in meters for the day that contains startTime. It is added only when it
     * differs from the value stored for that day (dateDistances; the step totals keep dateValues).
     */
    private void fetchTotalDistance(long startTime, String day) throws Exception {
        // Rebuilds the window from the given time on one calendar: first 23:59:59.000 of that day
        // for the end, then setStartOfDay for the start.
        try {
            AppUtils.logGoogleFitActivity(context, null, "getTotalDistance()");

            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            now.setTime(startTime);
            cal.setTime(now);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MINUTE, 59);
            long endTime = cal.getTimeInMillis();
            setStartOfDay(cal);
            startTime = cal.getTimeInMillis();


            // One one-day bucket covering the whole window, aggregated from the distance deltas.
            DataReadRequest readRequest =
                    new DataReadRequest.Builder()
                            .aggregate(DataType.AGGREGATE_DISTANCE_DELTA)
                            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                            .bucketByTime(1, TimeUnit.DAYS)
                            .build();


            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

            try {
                Gson gson = new Gson();
                String unparsedJson = gson.toJson(dataReadResponse);
                AppUtils.logGoogleFitActivity(context, unparsedJson, "getTotalDistance()");
            } catch (Exception ignored) {
            }

            if (dataReadResponse.getBuckets().size() > 0) {
                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        String typeKey = dataTypeToKey(dataSet.getDataType());
                        // The unit comes from totalDistanceKey, meters, rather than from the
                        // returned type key, whose unit would be miles.
                        String unit = unitFor(totalDistanceKey);
                        Log.i(logTag, "Data returned for Data type: " + typeKey);
                        for (DataPoint dp : dataSet.getDataPoints()) {
                            JsonObject dataObject = new JsonObject();
                            for (Field field : dp.getDataType().getFields()) {
                                storeFieldValue(dataSet, dp, dataObject, field);
                            }
                            addDataPointDetails(unit, dp, dataObject, true);

                            JsonObject device = new JsonObject();
                            DataSource originalDataSource = dp.getOriginalDataSource();
                            addDataSourceDetails(dataObject, device, originalDataSource);
                            ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                            if (otherValuesByType.containsKey(totalDistanceKey)) {
                                dataArrayList = otherValuesByType.get(totalDistanceKey);
                            }
                            // The comparison uses the Distance property truncated to a long.
                            // Example: 1234.7 m is stored as 1234; a later 1234.9 m truncates to
                            // 1234 and is skipped, while 1240.2 m is added and stored.
                            if (!dateDistances.containsKey(day) || dateDistances.get(day).longValue() != dataObject.get("Distance").getAsLong()) {
                                dataArrayList.add(dataObject);
                                dateDistances.put(day, dataObject.get("Distance").getAsLong());
                                otherValuesByType.put(totalDistanceKey, dataArrayList);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getTotalDistance() catch");

        }
    }

    /**
     * Same shape as fetchTotalDistance, for move minutes: one daily bucket aggregated from
     * TYPE_MOVE_MINUTES. It is added under TotalMoveMin only when the Value property, truncated to
     * a long, differs from the stored dateMoveMinutes entry for the day. Value holds the last
     * field storeFieldValue wrote.
     */
    private void fetchTotalMoveMinutes(long startTime, String day) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "getTotalMoveMin()");

            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            now.setTime(startTime);
            cal.setTime(now);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MINUTE, 59);
            long endTime = cal.getTimeInMillis();
            setStartOfDay(cal);
            startTime = cal.getTimeInMillis();


            // The unit later comes from dataTypeToKey of the returned set's type; a type named
            // com.google.active_minutes maps to ActiveMinutes, whose unit is min.
            DataReadRequest readRequest =
                    new DataReadRequest.Builder()
                            .aggregate(DataType.TYPE_MOVE_MINUTES, DataType.AGGREGATE_MOVE_MINUTES)
                            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                            .bucketByTime(1, TimeUnit.DAYS)
                            .build();


            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

            try {
                Gson gson = new Gson();
                String unparsedJson = gson.toJson(dataReadResponse);
                AppUtils.logGoogleFitActivity(context, unparsedJson, "getTotalMoveMin()");
            } catch (Exception ignored) {
            }

            if (dataReadResponse.getBuckets().size() > 0) {
                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        String typeKey = dataTypeToKey(dataSet.getDataType());
                        String unit = unitFor(typeKey);
                        Log.i(logTag, "Data returned for Data type: " + typeKey);
                        for (DataPoint dp : dataSet.getDataPoints()) {
                            JsonObject dataObject = new JsonObject();
                            for (Field field : dp.getDataType().getFields()) {
                                storeFieldValue(dataSet, dp, dataObject, field);
                            }
                            addDataPointDetails(unit, dp, dataObject, true);

                            JsonObject device = new JsonObject();
                            DataSource originalDataSource = dp.getOriginalDataSource();
                            addDataSourceDetails(dataObject, device, originalDataSource);
                            ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                            if (otherValuesByType.containsKey(totalMoveMinKey)) {
                                dataArrayList = otherValuesByType.get(totalMoveMinKey);
                            }
                            if (!dateMoveMinutes.containsKey(day) || dateMoveMinutes.get(day).longValue() != dataObject.get("Value").getAsLong()) {
                                dataArrayList.add(dataObject);
                                dateMoveMinutes.put(day, dataObject.get("Value").getAsLong());
                                otherValuesByType.put(totalMoveMinKey, dataArrayList);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getTotalMoveMin() catch");

        }
    }

    /**
     * Builds a daily step total for the day containing startTime, aggregated from one derived step
     * stream. It is added under TotalSteps only when no total is stored for the day or the Steps
     * value differs. The new value goes into dateValues, which reaches preferences only after a
     * successful upload. Example: a stored 8000 and a new reading of 8000 is skipped, while 8200
     * is added and stored.
     */
    private void fetchTotalSteps(long startTime, String day) throws Exception {
        try {
            AppUtils.logGoogleFitActivity(context, null, "getTotalSteps()");

            Calendar cal = Calendar.getInstance();
            Date now = new Date();
            now.setTime(startTime);
            cal.setTime(now);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MINUTE, 59);
            long endTime = cal.getTimeInMillis();
            setStartOfDay(cal);
            startTime = cal.getTimeInMillis();

            // Identifies the derived estimated_steps stream of com.google.android.gms, so the
            // aggregate is drawn from that single stream instead of from every step source.
            DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(DataSource.TYPE_DERIVED)
                    .setStreamName("estimated_steps")
                    .setAppPackageName("com.google.android.gms")
                    .build();


            DataReadRequest readRequest =
                    new DataReadRequest.Builder()
                            .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                            .bucketByTime(1, TimeUnit.DAYS)
                            .build();


            Task<DataReadResponse> task = Fitness.getHistoryClient(context, signedInAccount)
                    .readData(readRequest);
            DataReadResponse dataReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

            try {
                Gson gson = new Gson();
                String unparsedJson = gson.toJson(dataReadResponse);
                AppUtils.logGoogleFitActivity(context, unparsedJson.toString(), "getTotalSteps()");
            } catch (Exception ignored) {
            }

            if (dataReadResponse.getBuckets().size() > 0) {
                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    List<DataSet> dataSets = bucket.getDataSets();
                    for (DataSet dataSet : dataSets) {
                        String typeKey = dataTypeToKey(dataSet.getDataType());
                        String unit = unitFor(typeKey);
                        Log.i(logTag, "Data returned for Data type: " + typeKey);
                        for (DataPoint dp : dataSet.getDataPoints()) {
                            JsonObject dataObject = new JsonObject();
                            for (Field field : dp.getDataType().getFields()) {
                                storeFieldValue(dataSet, dp, dataObject, field);
                            }
                            addDataPointDetails(unit, dp, dataObject, true);

                            JsonObject device = new JsonObject();
                            DataSource originalDataSource = dp.getOriginalDataSource();
                            addDataSourceDetails(dataObject, device, originalDataSource);
                            ArrayList<JsonObject> dataArrayList = new ArrayList<>();
                            if (otherValuesByType.containsKey(totalStepsKey)) {
                                dataArrayList = otherValuesByType.get(totalStepsKey);
                            }
                            // Same test as in the other totals, written as a negated conjunction:
                            // add unless a stored total equals the new one.
                            if (!(dateValues.containsKey(day) && dateValues.get(day).longValue() == dataObject.get("Steps").getAsLong())) {
                                dataArrayList.add(dataObject);
                                dateValues.put(day, dataObject.get("Steps").getAsLong());
                                otherValuesByType.put(totalStepsKey, dataArrayList);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "getTotalSteps() catch");
        }
    }

    /**
     * Unit label per key. Any key without a case, including raw type names and sleep, yields an
     * empty string. Distance is labelled miles to match the conversion in parseActivitiesMap2.
     */
    private String unitFor(String typekey) throws Exception {
        switch (typekey) {
            case speedKey:
                return "m/s";
            case exerciseMinutesKey:
                return "milliseconds";
            case cyclingKey:
            case wheelRevolutionKey:
                return "rpm";
            case stepsSessionKey:
                return "count";
            case heightSessionKey:
                return "meters";
            case weightSessionKey:
                return "kg";
            case heartSessionKey:
                return "count/min";
            case basalMetabolicRateKey:
            case energyKey:
                return "kcal";
            case distanceKey:
                return "miles";
            case powerKey:
                return "watts";
            case totalDistanceKey:
                return "meters";
            case bloodGlucoseSessionKey:
                return "mg/dL";
            case bloodPressureSessionKey:
                return "mmHg";
            case activeMinutesKey:
                return "min";
        }
        return "";
    }

    /**
     * Resets each category listed here to "0" once per run; parse methods flip the categories they
     * fill to "1". Keys outside this list, such as ActiveMinutes or raw type names, appear only
     * when data for them is found.
     */
    private void initStatusValues() {
        try {
            statusJson.addProperty(stepsSessionKey, "0");
            statusJson.addProperty(weightSessionKey, "0");
            statusJson.addProperty(heightSessionKey, "0");
            statusJson.addProperty(heartSessionKey, "0");
            statusJson.addProperty(sleepsSessionKey, "0");
            statusJson.addProperty(floorsClimbedSessionKey, "0");
            statusJson.addProperty(bloodGlucoseSessionKey, "0");
            statusJson.addProperty(bloodPressureSessionKey, "0");
            statusJson.addProperty(walkingDistanceSessionKey, "0");
            statusJson.addProperty(runningDistanceSessionKey, "0");
            statusJson.addProperty(workoutSessionKey, "0");
            statusJson.addProperty(totalStepsKey, "0");
            statusJson.addProperty(totalDistanceKey, "0");
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "initialStatusValues() catch");
        }
    }

    /**
     * Sends an analytics event named Google_fit_Timeout_new with the stored email, the query label
     * and the error message. fetchRawSessions calls it for any exception, not only for timeouts.
     */
    private void logFitTimeout(String queryName, String error) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Email Address", PreferenceUtils.getString(context, "Email", ""));
            bundle.putString("Query Name", queryName);
            bundle.putString("Error", error);

            AppUtils.logFirebaseEvent(context, "Google_fit_Timeout_new", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so messages passed here are discarded.
     */
    private void logMessage(String message) {
    }

    private void logSessionMessage(String message) {
    }

    /**
     * Collapses each entry of a nested session or segment map into one head object. The head is
     * the first object under Activity, or else the first under sleep; the other objects in that
     * list are dropped along with the key. StepsSession, Energy and Distance lists are summed onto
     * the head, every other list is discarded, and unit labels are added. classifyActivity then
     * picks the category, and the head goes into parsedActivities unless the category is Still or
     * In_vehicle.
     */
    private void parseActivitiesMap2(HashMap<String, HashMap<String, ArrayList<JsonObject>>> mainMap) throws Exception {

        try {
            Gson gson = new Gson();
            String unparsedActivities = gson.toJson(mainMap);
            AppUtils.logGoogleFitActivity(context, unparsedActivities, " All activities - parseActivitiesMap()");
        } catch (Exception ignored) {
        }

        for (Iterator<Map.Entry<String, HashMap<String, ArrayList<JsonObject>>>> iterator = mainMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, HashMap<String, ArrayList<JsonObject>>> item = iterator.next();
            // Get the Activity Map
            HashMap<String, ArrayList<JsonObject>> activityMap = item.getValue();
            JsonObject activityJObject = new JsonObject();
            // A bare head is used when no Activity or sleep list exists. It has no Value, so such
            // an entry, for example one holding only Energy, is left in the map untouched.
            activityJObject.addProperty(idKey, item.getKey().toString());

            ArrayList<JsonObject> activityList;
            if (activityMap.containsKey(activityKey)) {
                activityList = activityMap.get(activityKey);
                if (activityList.size() > 0) {
                    activityJObject = activityList.get(0);
                    activityMap.remove(activityKey);
                }
            } else if (activityMap.containsKey(sleepKey)) {
                activityList = activityMap.get(sleepKey);
                if (activityList.size() > 0) {
                    activityJObject = activityList.get(0);
                    activityMap.remove(sleepKey);
                }
            }


            if (activityJObject.get(valueKey) != null) {
                String value = activityJObject.get(valueKey).getAsString();
                for (Iterator<Map.Entry<String, ArrayList<JsonObject>>> iterator1 = activityMap.entrySet().iterator(); iterator1.hasNext(); ) {
                    Map.Entry<String, ArrayList<JsonObject>> sessionItem = iterator1.next();
                    ArrayList<JsonObject> sessionList;
                    sessionList = sessionItem.getValue();
                    String key = sessionItem.getKey().toString();
                    double sessionValue = 0;
                    // Example: Energy objects with Values 120.5 and 30 sum to 150.5. A Distance
                    // sum of 1609.34 m times 0.000621371 is about 1.0 mile.
                    if (stepsSessionKey.equalsIgnoreCase(key) || energyKey.equalsIgnoreCase(key) || distanceKey.equalsIgnoreCase(key)) {
                        for (JsonObject jsonObject : sessionList) {
                            try {
                                sessionValue += jsonObject.get(valueKey).getAsDouble();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    if (distanceKey.equalsIgnoreCase(key)) {
                        sessionValue = sessionValue * 0.000621371;
                    }
                    if (stepsSessionKey.equalsIgnoreCase(key)) {
                        activityJObject.addProperty(stepsKey, sessionValue);
                    }
                    if (energyKey.equalsIgnoreCase(key)) {
                        activityJObject.addProperty(energyKey, sessionValue);
                    }
                    if (distanceKey.equalsIgnoreCase(key)) {
                        activityJObject.addProperty(distanceKey, sessionValue);
                    }
                    // Every inner entry is removed after reading, including types that are not
                    // summed, such as heart rate.
                    iterator1.remove(); // avoids a ConcurrentModificationException
                }
                activityJObject.addProperty(stepsKey + unitKey, unitFor(stepsSessionKey));
                activityJObject.addProperty(energyKey + unitKey, unitFor(energyKey));
                activityJObject.addProperty(distanceKey + unitKey, unitFor(distanceKey));

                // The activity name goes in lowercased for substring matching, and in its stored
                // case for the sleep stage and final category checks.
                String newkey = classifyActivity(activityJObject, activityJObject.get(valueKey).getAsString().toLowerCase(), value);

                ArrayList<JsonObject> parsedActivityList = new ArrayList<>();
                if (parsedActivities.containsKey(newkey)) {
                    parsedActivityList = parsedActivities.get(newkey);
                }
                parsedActivityList.add(activityJObject);
                // Still and In_vehicle heads are built but not stored, so they are neither
                // uploaded nor flagged in statusJson.
                if (!"still".equalsIgnoreCase(newkey) && !"In_vehicle".equalsIgnoreCase(newkey)) {
                    parsedActivities.put(newkey, parsedActivityList);
                    try {
                        statusJson.addProperty(newkey, "1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The session is removed only when it had a head with a Value; the rest stay in
                // mainMap.
                iterator.remove(); // avoids a ConcurrentModificationException
            }
        }
        try {
            Gson gson = new Gson();
            String unparsedActivity = gson.toJson(parsedActivities);
            AppUtils.logGoogleFitActivity(context, unparsedActivity, "Parsed map - parseActivitiesMap()");
        } catch (Exception ignored) {
        }

    }


    /**
     * Appends each type's single object to parsedActivities under its type key, marks that key "1"
     * in statusJson and removes the entry from the input map, which is left empty.
     */
    private void parseHeightWeightMap(Map<String, JsonObject> mainHeightWeightMap) {
        try {
            Gson gson = new Gson();
            String unparsedActivities = gson.toJson(mainHeightWeightMap);
            AppUtils.logGoogleFitActivity(context, unparsedActivities, "Height weight All activities - parseHeightWeight");
        } catch (Exception ignored) {
        }

        for (Iterator<Map.Entry<String, JsonObject>> iterator = mainHeightWeightMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, JsonObject> item = iterator.next();

            ArrayList<JsonObject> activityList = new ArrayList<>();
            String heightWeightType = item.getKey().toString();
            JsonObject valueType = item.getValue();
            if (parsedActivities.containsKey(heightWeightType)) {
                activityList = parsedActivities.get(heightWeightType);
            }
            activityList.add(valueType);

            parsedActivities.put(heightWeightType, activityList);
            try {
                statusJson.addProperty(heightWeightType, "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            iterator.remove(); // avoids a ConcurrentModificationException
        }
        try {
            Gson gson = new Gson();
            String unparsedActivity = gson.toJson(parsedActivities);
            AppUtils.logGoogleFitActivity(context, unparsedActivity, "Parsed map - parseHeightWeight ");
        } catch (Exception ignored) {
        }

    }

    /**
     * Moves each list from the input map into parsedActivities, appending to any list already
     * stored under the same key. It marks the key "1" and leaves the input map empty. TotalSteps,
     * TotalDistance, TotalMoveMin and the measurement types reach the upload this way.
     */
    private void parseOtherSessionsMap(Map<String, ArrayList<JsonObject>> mainMap) throws Exception {

        try {
            Gson gson = new Gson();
            String unparsedActivities = gson.toJson(mainMap);
            AppUtils.logGoogleFitActivity(context, unparsedActivities, "Others All activities");
        } catch (Exception ignored) {
        }

        for (Iterator<Map.Entry<String, ArrayList<JsonObject>>> iterator = mainMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ArrayList<JsonObject>> item = iterator.next();
            ArrayList<JsonObject> activityList = new ArrayList<>();
            String key = item.getKey().toString();
            ArrayList<JsonObject> value = item.getValue();
            if (parsedActivities.containsKey(key)) {
                activityList = parsedActivities.get(key);
            }
            activityList.addAll(value);

            parsedActivities.put(key, activityList);
            try {
                statusJson.addProperty(key, "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            iterator.remove(); // avoids a ConcurrentModificationException
        }

        try {
            Gson gson = new Gson();
            String unparsedActivity = gson.toJson(parsedActivities);
            AppUtils.logGoogleFitActivity(context, unparsedActivity, "Parsed map");
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads sessions from all apps in the window, with their activity segment datasets. Each typed
     * read returns the same sessions with a different dataset. Because sessionIds is reloaded only
     * between passes, processSessionResponse parses all of them under the same key.
     */
    private void readActivitySessions(long endTime, long startTime) throws Exception {
        SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_ACTIVITY_SEGMENT)
                .readSessionsFromAllApps()
                .build();
        Task<SessionReadResponse> task = Fitness.getSessionsClient(context, signedInAccount)
                .readSession(sessionReadRequest);
        SessionReadResponse sessionReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

        processSessionResponse(sessionReadResponse);
    }

    /**
     * Same session read with calories expended; the results merge under each session's key as
     * Energy.
     */
    private void readCalorieSessions(long endTime, long startTime) throws Exception {
        SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_CALORIES_EXPENDED)
                .readSessionsFromAllApps()
                .build();
        Task<SessionReadResponse> task = Fitness.getSessionsClient(context, signedInAccount)
                .readSession(sessionReadRequest);
        SessionReadResponse sessionReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

        processSessionResponse(sessionReadResponse);
    }

    /**
     * Same session read with the aggregate distance type; its points are filed under whatever key
     * dataTypeToKey returns for the dataset's type.
     */
    private void readDistanceSessions(long endTime, long startTime) throws Exception {
        SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.AGGREGATE_DISTANCE_DELTA)
                .readSessionsFromAllApps()
                .build();
        Task<SessionReadResponse> task = Fitness.getSessionsClient(context, signedInAccount)
                .readSession(sessionReadRequest);
        SessionReadResponse sessionReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

        processSessionResponse(sessionReadResponse);
    }

    /**
     * Same session read with raw distance deltas. dataTypeToKey files them under Distance, and
     * parseActivitiesMap2 later sums them and converts the sum to miles.
     */
    private void readDistanceDeltaSessions(long endTime, long startTime) throws Exception {
        SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_DISTANCE_DELTA)
                .readSessionsFromAllApps()
                .build();
        Task<SessionReadResponse> task = Fitness.getSessionsClient(context, signedInAccount)
                .readSession(sessionReadRequest);
        SessionReadResponse sessionReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

        processSessionResponse(sessionReadResponse);
    }

    /**
     * Same session read with step deltas, filed as StepsSession and summed into the head's Steps
     * property.
     */
    private void readStepSessions(long endTime, long startTime) throws Exception {
        SessionReadRequest sessionReadRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .readSessionsFromAllApps()
                .build();
        Task<SessionReadResponse> task = Fitness.getSessionsClient(context, signedInAccount)
                .readSession(sessionReadRequest);
        SessionReadResponse sessionReadResponse = Tasks.await(task, 5, TimeUnit.MINUTES);

        processSessionResponse(sessionReadResponse);
    }

    /**
     * Upper-cases the first character; for example, "distance" becomes "Distance". str must be
     * non-empty, since charAt(0) throws on an empty string.
     */
    private String capitalize(String str) {
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * Sets the head's Value and Unit for its category and returns the upload category. activity is
     * the lowercased name; value is the name as stored. Stair climbing returns
     * FloorsClimbedSession with Value set to the step sum. Walking and running return their
     * distance session keys with Value in miles. Sleep sets SleepType and returns SleepsSession.
     * Every other case falls through to the final check, which returns value itself for a fixed
     * set of names and WorkoutSession for the rest.
     */
    private String classifyActivity(JsonObject activityJObject, String activity, String value) throws Exception {
        // A default Value of 0 lets a matched category without its source figure still send a
        // number.
        activityJObject.addProperty(valueKey, 0);
        if (stairClimbingLabel.equalsIgnoreCase(activity) || stairClimbingKey.equalsIgnoreCase(activity) || "stair_climbing.machine".equalsIgnoreCase(activity) || stairClimbingMachineKey.equalsIgnoreCase(activity)) {
            if (activityJObject.get(stepsKey) != null) {
                activityJObject.addProperty(valueKey, activityJObject.get(stepsKey).getAsDouble());
            }

            activityJObject.addProperty(unitKey, unitFor(stepsSessionKey));
            // Returns early, skipping the final name check.
            return floorsClimbedSessionKey;
        } else if (activity.contains(walkingKey.toLowerCase()) || activity.contains(runningKey.toLowerCase()) || activity.contains(cyclingKey.toLowerCase()) || activity.contains(bikingKey.toLowerCase())) {
            // Cycling and biking also get distance in miles, but they fall through to the final
            // check, which sends them as WorkoutSession.
            if (activityJObject.get(distanceKey) != null) {
                activityJObject.addProperty(valueKey, activityJObject.get(distanceKey).getAsDouble());
            }
            activityJObject.addProperty(unitKey, unitFor(distanceKey));
            if (activity.contains(walkingKey.toLowerCase())) {
                return walkingDistanceSessionKey;
            } else if (activity.contains(runningKey.toLowerCase())) {
                return runningDistanceSessionKey;
            }
        } else if (activity.contains(sleepingKey.toLowerCase()) || activity.contains(sleepKey.toLowerCase())) {
            // Sleep carries its stage in SleepType instead of a Value and Unit.
            activityJObject.remove(valueKey);
            activityJObject.remove(unitKey);
            // Activity names such as sleep.rem are matched against value. A sleep segment head
            // carries a stage name such as "Light sleep" instead, which passes through unchanged.
            if (value.equalsIgnoreCase("sleep.rem")) {
                activityJObject.addProperty(sleepTypeKey, remSleepKey);
            } else if (value.equalsIgnoreCase("sleep.light")) {
                activityJObject.addProperty(sleepTypeKey, lightSleepKey);
            } else if (value.equalsIgnoreCase("sleep.deep")) {
                activityJObject.addProperty(sleepTypeKey, deepSleepKey);
            } else if (value.equalsIgnoreCase("sleep.awake")) {
                activityJObject.addProperty(sleepTypeKey, "AwakeSleep");
            } else {
                activityJObject.addProperty(sleepTypeKey, value);
            }

            return sleepsSessionKey;
        } else if (activity.contains(stillKey.toLowerCase())) {
            // Still gets its energy in kcal, but the final check returns Still, which
            // parseActivitiesMap2 does not store.
            if (activityJObject.get(energyKey) != null) {
                activityJObject.addProperty(valueKey, activityJObject.get(energyKey).getAsDouble());
            }
            activityJObject.addProperty(unitKey, unitFor(energyKey));
        } else if (activity.toLowerCase().contains(swimmingKey.toLowerCase())) {
            double distanceSwim = 0;
            try {
                // Distance is already in miles here; times 1760 gives yards, so 0.5 mi becomes 880
                // yd. A missing Distance leaves 0.
                distanceSwim = activityJObject.get(distanceKey).getAsDouble() * 1760;
            } catch (Exception ignored) {
            }

            activityJObject.addProperty(valueKey, distanceSwim);
            activityJObject.addProperty(distanceKey, distanceSwim);
            activityJObject.addProperty(distanceKey + unitKey, "yards");
            activityJObject.addProperty(unitKey, "yards");
        } else {
            // Any other activity, in_vehicle included, loses Value and Unit before the final
            // check.
            activityJObject.remove(valueKey);
            activityJObject.remove(unitKey);
        }

        // The comparison is case-insensitive on the stored value. "In_vehicle" is returned as
        // written, while "Cycling" or "Swimming" becomes WorkoutSession.
        if (value.equalsIgnoreCase(stepsKey) || value.equalsIgnoreCase(totalStepsKey) || value.equalsIgnoreCase(totalDistanceKey) || value.equalsIgnoreCase(stepsSessionKey) || value.equalsIgnoreCase(heartSessionKey) || value.equalsIgnoreCase(floorsClimbedSessionKey) || value.equalsIgnoreCase(weightSessionKey) || value.equalsIgnoreCase(heightSessionKey) || value.equalsIgnoreCase(stillKey) || value.equalsIgnoreCase(bloodGlucoseSessionKey) || value.equalsIgnoreCase(bloodPressureSessionKey) || value.equalsIgnoreCase("in_vehicle") || value.equalsIgnoreCase(sleepsSessionKey)) {
            return value;
        } else {
            return workoutSessionKey;
        }
    }

    /**
     * Moves the calendar to midnight of its current date in its own zone; the date fields are left
     * alone.
     */
    private void setStartOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
    }

    /**
     * Moves to the last second of the day, 23:59:59.000, so windows built with it stop at that
     * whole second.
     */
    private void setEndOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MINUTE, 59);
    }

    /**
     * Posts a notification with id 861 on the channel worker_google_fit_gh, using the message as
     * both title and text; a second call replaces the first.
     */
    private void showNotification(String message) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "worker_google_fit_gh");
        mBuilder.setContentTitle(message);
        mBuilder.setContentText(message);
        mBuilder.setSmallIcon(AppResources.DrawableIds.notification_icon);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                AppResources.DrawableIds.notification_icon));
        Notification notification = mBuilder.build();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManagerCompat.notify(861, notification);
    }


    /**
     * Adds StartDate and EndDate in epoch seconds, the unit and a TimeZone offset. TimeZone is
     * first set to timeZoneId as a fallback, then overwritten by the offset at the point's start,
     * or at its end when daily is true. Objects that carry a Steps field also add their start day
     * to stepDates.
     */
    private void addDataPointDetails(String unit, DataPoint dp, JsonObject dataObject, Boolean daily) throws Exception {
        SimpleDateFormat model = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Log.i(logTag, "Data point:");
        Log.i(logTag, "\tType: " + dp.getDataType().getName());
        Log.i(logTag, "\tStart: " + model.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
        Log.i(logTag, "\tEnd: " + model.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
        // Seconds, not milliseconds: a start of 5,000 ms is sent as 5.
        dataObject.addProperty("StartDate", dp.getStartTime(TimeUnit.SECONDS));
        dataObject.addProperty("EndDate", dp.getEndTime(TimeUnit.SECONDS));
        dataObject.addProperty(unitKey, unit);
        dataObject.addProperty("TimeZone", timeZoneId);
        try {
            // for daily totals the time zone is taken from the end time, otherwise from the start time
            String sessionZoneOffest = formatTimeZoneOffset(dp.getStartTime(TimeUnit.MILLISECONDS), dp.getEndTime(TimeUnit.MILLISECONDS), daily);
            dataObject.addProperty("TimeZone", sessionZoneOffest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Steps exists only when storeFieldValue wrote a field named steps, so storeFieldValue
        // must run before this method.
        if (dataObject.has(stepsKey)) {
            stepDates.add(dayFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
        }
    }


    /**
     * Copies device and stream details from the original data source into a DeviceDetails object
     * and sets Source and WasUserEntered. With a null source the object gets none of these.
     * WasUserEntered is 1 only when the stream name is user_input.
     */
    private void addDataSourceDetails(JsonObject dataObject, JsonObject device, DataSource originalDataSource) throws Exception {
        if (originalDataSource != null) {
            Device originalDevice = originalDataSource.getDevice();
            if (originalDevice != null) {
                device.addProperty("Manufacturer", originalDevice.getManufacturer());
                device.addProperty("Model", originalDevice.getModel());
                device.addProperty("UdiDeviceIdentifier", originalDevice.getUid());
            }

            device.addProperty("Name", originalDataSource.getAppPackageName());
            device.addProperty("StreamName", originalDataSource.getStreamName());
            device.addProperty("StreamIdentifier", originalDataSource.getStreamIdentifier());
            device.addProperty("AppPackageName", originalDataSource.getAppPackageName());
            dataObject.add("DeviceDetails", device);

            dataObject.addProperty("Source", originalDataSource.getAppPackageName());
            if (originalDataSource.getStreamName() != null && "user_input".equalsIgnoreCase(originalDataSource.getStreamName())) {
                //USER ENTERED
                dataObject.addProperty("WasUserEntered", 1);
            } else {
                //NOT USER ENTERED
                dataObject.addProperty("WasUserEntered", 0);
            }

        }
    }

    /**
     * Session-based variant used for whole-session sleep objects. There are no device fields; the
     * session identifier goes into StreamIdentifier and WasUserEntered is fixed at 0.
     */
    private void addSessionDetails(JsonObject dataObject, JsonObject device, Session session) throws Exception {
        if (session != null) {
            device.addProperty("Name", session.getAppPackageName());
            device.addProperty("StreamIdentifier", session.getIdentifier());
            device.addProperty("AppPackageName", session.getAppPackageName());
            dataObject.add("DeviceDetails", device);

            dataObject.addProperty("Source", session.getAppPackageName());
            dataObject.addProperty("WasUserEntered", 0);

        }
    }

    /**
     * Writes one field of a data point twice, under Value and under the capitalized field name,
     * then records that name under Field. For points with several fields, Value and Field end up
     * holding the last field written. Activity segments store the activity name, sleep segments
     * the stage name, float and int fields their numbers, and anything else its string form.
     */
    private void storeFieldValue(DataSet dataSet, DataPoint dp, JsonObject dataObject, Field field) throws Exception {
        Log.i(logTag, "\tField: " + field.getName() + " Value: " + dp.getValue(field));
        String capitalizedField = capitalize(field.getName());
        if (DataType.TYPE_ACTIVITY_SEGMENT.equals(dataSet.getDataType())) {
            String activity = capitalize(dp.getValue(field).asActivity());
            // Every biking variant except biking.hand becomes Cycling, biking.mountain for
            // example; the check runs on the capitalized name, lowercased.
            if (activity.toLowerCase().contains("biking") && !activity.equalsIgnoreCase("biking.hand")) {
                activity = capitalize(cyclingKey);
            }
            dataObject.addProperty(valueKey, activity);
            dataObject.addProperty(capitalizedField, activity);
        } else if (DataType.TYPE_SLEEP_SEGMENT.equals(dataSet.getDataType())) {
            // The stage integer indexes sleepStageNames; for example, 5 gives "Deep sleep".
            String sleepStateName = sleepStageNames[dp.getValue(field).asInt()];
            dataObject.addProperty(valueKey, sleepStateName);
            dataObject.addProperty(capitalizedField, sleepStateName);
        } else {
            if (dp.getValue(field).getFormat() == Field.FORMAT_FLOAT) {
                // Example: 5.5 mmol/L times 18.0155888 is about 99.09 mg/dL, stored as a double
                // under both names.
                if (bloodGlucoseSessionKey.equalsIgnoreCase(dataTypeToKey(dataSet.getDataType()))) {
                    //1mmol/L = 18.0155888mg/dL
                    dataObject.addProperty(valueKey, dp.getValue(field).asFloat() * 18.0155888);
                    dataObject.addProperty(capitalizedField, dp.getValue(field).asFloat() * 18.0155888);
                } else {
                    dataObject.addProperty(valueKey, dp.getValue(field).asFloat());
                    dataObject.addProperty(capitalizedField, dp.getValue(field).asFloat());
                }

            } else if (dp.getValue(field).getFormat() == Field.FORMAT_INT32) {
                dataObject.addProperty(valueKey, dp.getValue(field).asInt());
                dataObject.addProperty(capitalizedField, dp.getValue(field).asInt());
            } else {
                try {
                    dataObject.addProperty(valueKey, dp.getValue(field).asString());
                    dataObject.addProperty(capitalizedField, dp.getValue(field).asString());
                } catch (Exception e) {
                    AppUtils.logGoogleFitActivity(context, e.getMessage(), "storeFieldData() catch");
                }
            }
        }
        // Set on every call, so Field names the same field whose value was just written to Value.
        dataObject.addProperty(fieldKey, capitalize(field.getName()));
    }

    /**
     * Reloads dateValues from the datesSet preference, then adds one day string to stepDates for
     * each whole day between startTime and now, starting with yesterday. The count uses integer
     * division by 86,400,000 ms, so a start 2.5 days ago gives two days: yesterday and the day
     * before.
     */
    private void fillMissingStepDays(long startTime) throws Exception {
        try {
            Gson gson = new Gson();
            Type map = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            String json = PreferenceUtils.getString(context, "datesSet", "");
            dateValues = gson.fromJson(json, map);
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), "addPreviousThreeDaysToDatesSet() catch 3");
        }
        if (dateValues == null) {
            dateValues = new HashMap<>();
        }

        Calendar cal = Calendar.getInstance();
        long daysApart = ((cal.getTimeInMillis() - startTime) / ((1000 * 60 * 60 * 24)));
        for (int i = 0; i < daysApart; i++) {
            cal.add(Calendar.DATE, -1);
            stepDates.add(dayFormat.format(cal.getTimeInMillis()));
        }
        logMessage("Checking steps of days - " + new Gson().toJson(stepDates));
    }

    /**
     * Maps a Fitness data type name to the key used across the maps and the upload. A name without
     * a case is returned unchanged and so becomes its own category key.
     */
    public String dataTypeToKey(DataType dataType) throws Exception {
        switch (dataType.getName()) {
            case "com.google.activity.segment":
                return activityKey;
            case "com.google.calories.expended":
                return energyKey;
            case "com.google.calories.bmr":
                return basalMetabolicRateKey;
            case "com.google.weight":
                return weightSessionKey;
            case "com.google.height":
                return heightSessionKey;
            case "com.google.step_count.delta":
                return stepsSessionKey;
            case "com.google.cycling.pedaling.cadence":
                return cyclingKey;
            case "com.google.power.sample":
                return powerKey;
            case "com.google.speed":
                return speedKey;
            case "com.google.distance.delta":
                return distanceKey;
            case "com.google.heart_rate.bpm":
                return heartSessionKey;
            case "com.google.blood_glucose":
                return bloodGlucoseSessionKey;
            case "com.google.blood_pressure":
                return bloodPressureSessionKey;
            case "com.google.active_minutes":
                return activeMinutesKey;
            case "com.google.activity.exercise":
                return exerciseMinutesKey;
            case "com.google.cycling.wheel_revolution.rpm":
                return wheelRevolutionKey;
            case "com.google.sleep.segment":
                return sleepKey;
            default:
                return dataType.getName();
        }
    }

    /**
     * Hands each returned dataset to dumpDataSet; an empty response does nothing.
     */
    public void processReadResponse(DataReadResponse dataReadResult) throws Exception {


        if (dataReadResult.getDataSets().size() > 0) {
            Log.i(logTag, "Number of returned DataSets is: " + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }

    /**
     * For each session and each of its datasets, builds the key from the identifier, the end time
     * in milliseconds and the activity; an identifier abc ending at 5000 ms for walking gives
     * "abc5000walking". Datasets of sessions whose key is in sessionIds are skipped, and the rest
     * go to parseSessionData. Caught exceptions are passed to logMessage, whose body is empty.
     */
    public void processSessionResponse(SessionReadResponse dataReadResult) throws Exception {
        try {

            if (dataReadResult.getSessions().size() > 0) {
                logSessionMessage("Number of returned Sessions of DataSets is: " + dataReadResult.getSessions().size());
                logSessionMessage("Started Itterating through sessions");
                for (Session session : dataReadResult.getSessions()) {
                    logSessionMessage("Activity: " + session.getActivity() + "- Name: " + session.getName() + "- Description: " + session.getDescription());
                    List<DataSet> dataSets = dataReadResult.getDataSet(session);
                    for (DataSet dataSet : dataSets) {
                        String id = session.getIdentifier() + session.getEndTime(TimeUnit.MILLISECONDS) + session.getActivity();
                        // Every key seen in this run is collected, whether it is new or already
                        // known, except keys of a pass whose upload did not succeed, which are
                        // dropped at the next pass. This set replaces "sessionsSet" after a
                        // successful upload, so a session that falls out of the three-day window
                        // is forgotten.
                        currentSessionIds.add(id);
                        if (!sessionIds.contains(id)) {
                            logSessionMessage(id + " new identifier");
                            parseSessionData(session, dataSet, id);
                        } else {
                            logSessionMessage(id + " Already present");
                        }
                    }
                }
                logSessionMessage("Completed Itterating through sessions");
            }
        } catch (Exception e) {
            logMessage(e.getMessage());
        }
    }

    /**
     * Entry point that WorkManager calls on a background thread. Collection runs only when the
     * isGoogleFitLogin preference is true; otherwise the call finishes at once. It returns failure
     * only when an exception escapes to the outer catch. syncTimeZone and collectData catch their
     * own errors, so a run with failed reads or uploads still reports success.
     */
    @NonNull
    @Override
    public Result doWork() {
        try {
            if (context != null) {
                try {
                    AppUtils.captureAppropriateTimeInBackground(context);
                } catch (Exception ignored) {
                }

                AppUtils.logGoogleFitActivity(context, null, "Fit Service Started");

                boolean isGoogleFitLogin = PreferenceUtils.getBoolean(context, "isGoogleFitLogin", false);
                if (isGoogleFitLogin) {
                    AppUtils.logGoogleFitActivity(context, null, "User has valid fit account");

                    try {
                        // Records when the worker last ran for a signed-in user; a failure to save
                        // this does not stop the run.
                        PreferenceUtils.putLong(context, "lastFitServiceHit", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppUtils.logGoogleFitActivity(context, null, "Connecting to Google client");

                    signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
                    SimpleDateFormat sdf = new SimpleDateFormat("ZZZZZ", Locale.getDefault());
                    TimeZone tz = TimeZone.getTimeZone("GMT");
                    Calendar calendar = Calendar.getInstance(tz, Locale.getDefault());
                    // The calendar is in GMT, but format uses the formatter's own default zone, so
                    // the result is the device's current offset, not GMT's.
                    timeZoneId = sdf.format(calendar.getTimeInMillis());
                    AppUtils.logGoogleFitActivity(context, null, "checkAndUpdateTimeZone() start");
                    // Must follow the timeZoneId assignment, since syncTimeZone compares against
                    // it.
                    syncTimeZone();
                    AppUtils.logGoogleFitActivity(context, null, "checkAndUpdateTimeZone() end");
                    AppUtils.logGoogleFitActivity(context, null, "Connection with Google client Successful");
                    AppUtils.logGoogleFitActivity(context, null, "getData() start");
                    collectData();
                    AppUtils.logGoogleFitActivity(context, null, "getData() end");
                }
            }
        } catch (Exception e) {
            AppUtils.logGoogleFitActivity(context, e.getMessage(), null);
            Log.e(logTag, "GOOGLE_FIT_EXCEPTION" + ": " + e.getMessage());
            return Result.failure();
        }
        return Result.success();
    }

}
