/*
 * Tests the sync path from the upload alarm to the server. Each test puts records into the Google
 * Fit, Samsung Health or Health Connect classes the app reads. It then broadcasts to
 * UploadFitAlarmReceiver and waits for that source's instant unique work to run to its end. After
 * that, StubServer.uploads() is checked for what arrived per DataSourceId. The @Before method
 * clears the static record and permission stores and installs a fresh WorkManager, because all of
 * these outlive a single test.
 */
package com.talrevo.alvaren;

import android.accounts.Account;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import android.content.pm.PackageInfo;
import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.android.sdk.healthdata.HealthConstants;
import com.samsung.android.sdk.healthdata.HealthData;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.talrevo.alvaren.services.UploadFitAlarmReceiver;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubdevice.ShadowHealthConnectManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload alarm starts the workers, which read the sources' records and upload them to thirdpartydump. */
@RunWith(RobolectricTestRunner.class)
public class HealthSyncTest extends ServerTest {
    @Before
    public void emptySourcesAndWorkManager() throws Exception {
        // Fitness, HealthDataResolver and HealthPermissionManager keep their records and grants
        // statically, so each is emptied before every test.
        Fitness.reset();
        HealthDataResolver.clear();
        HealthPermissionManager.revokeAll();
        // what work-runtime's start-up provider does on a device, as work-testing does it: a fresh instance per test
        Configuration configuration = new Configuration.Builder().build();
        // The app's WorkManager.getInstance calls return this new instance, so work queued in an
        // earlier test is not seen here.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** The upload alarm goes off and the instant sync of the given unique work name runs to its end. */
    private void alarm(String work) {
        // Takes the current work IDs first, so a second alarm in the same test waits for a new run
        // and not one already finished.
        List<WorkInfo> before = works(work);
        app.sendBroadcast(new Intent(app, UploadFitAlarmReceiver.class));
        // isFinished() is true for SUCCEEDED, FAILED and CANCELLED alike, so a failed run also
        // ends the wait; the upload assertions then catch it.
        waitUntil(() -> works(work).stream().anyMatch(w -> w.getState().isFinished() && before.stream().noneMatch(b -> b.getId().equals(w.getId()))));
    }

    private List<WorkInfo> works(String work) {
        try {
            // get() blocks until the work database answers; any exception from the future becomes
            // an assertion failure.
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Google Fit as connecting it leaves things: signed in to Google, sync start set to today; then a walk. */
    private void walkWithGoogleFit(int steps) {
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("runner@example.com", "com.google"));
        // Saving a default account is how the Google sign-in storage records a signed-in user, so
        // the sync finds an account to read with.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(account, GoogleSignInOptions.DEFAULT_SIGN_IN);
        AppUtils.initGoogleFitPreferences(app);
        // A raw step-delta source named phone_steps; both Google Fit tests use this shape for the
        // user's own walk.
        DataSource phone = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW)
                .setAppPackageName("com.google.android.gms").setStreamName("phone_steps").build();
        long now = System.currentTimeMillis();
        Fitness.getHistoryClient(app, account).insertData(DataSet.builder(phone)
                .add(DataPoint.builder(phone).setTimeInterval(walkStart("activitesLastFetchMillis", now), now, TimeUnit.MILLISECONDS).setField(Field.FIELD_STEPS, steps).build()).build());
    }

    /** The step counts uploaded under the given key (the data reports left out). */
    private static List<Integer> uploadedSteps(long dataSourceId, String key) {
        List<Integer> out = new ArrayList<>();
        // Only uploads with this DataSourceId whose Data has the key are read, in the order the
        // server got them. Uploads without the key add nothing.
        for (JsonObject u : StubServer.uploads())
            if (u.get("DataSourceId").getAsLong() == dataSourceId && u.getAsJsonObject("Data").has(key))
                for (JsonElement e : u.getAsJsonObject("Data").getAsJsonArray(key)) out.add(e.getAsJsonObject().get("Steps").getAsInt());
        return out;
    }

    @Test
    public void googleFitStepsAreUploadedAndCountTowardTheGoal() throws Exception {
        String token = signIn("runner@example.com");
        // The goal is created over the API with game 1 and today's date, and its PersonGameId is
        // kept for the progress query.
        long goal = Dashboards.call(token, "v2.1/setgoal", "{\"GameId\":1,\"Title\":\"Step Up\",\"StartDate\":\"" + LocalDate.now() + "\"}")
                .getAsJsonObject("GameDetails").get("PersonGameId").getAsLong();
        walkWithGoogleFit(4321);
        // The periodic unique work already exists in ENQUEUED state before any alarm; the alarm
        // starts a separate "-Instant" work.
        assertEquals(WorkInfo.State.ENQUEUED, works("GoogleFit-StartSync").get(0).getState());
        alarm("GoogleFit-StartSync-Instant");
        // One upload under DataSourceId 9, holding exactly the 4321 steps.
        assertEquals(Collections.singletonList(4321), uploadedSteps(9, "TotalSteps"));
        // the uploaded steps are today's progress on the user's step goal
        JsonObject today = Dashboards.call(token, "goalprogress", "{\"PersonGameId\":" + goal + "}").getAsJsonObject("GameProgress").getAsJsonObject("Tab1").getAsJsonObject("Goal");
        assertEquals(4321, today.get("TodayUserProgress").getAsInt());
    }

    @Test
    public void aRefusedUploadIsSentAgainOnTheNextRun() {
        signIn("runner@example.com");
        // The stored token is overwritten so the first upload is refused. The server still
        // receives thirdpartydump calls, but StubServer.uploads() stays empty.
        PreferenceUtils.putString(app, "token", "expired");
        walkWithGoogleFit(4321);
        alarm("GoogleFit-StartSync-Instant");
        assertTrue(StubServer.received("thirdpartydump").size() > 0);
        assertEquals(0, StubServer.uploads().size());

        // Signing in again replaces the token; the next run must send the same walk once, with
        // nothing lost and nothing doubled.
        signIn("runner@example.com");
        alarm("GoogleFit-StartSync-Instant");
        assertEquals(Collections.singletonList(4321), uploadedSteps(9, "TotalSteps"));
    }

    /** A walk of two days ago that reaches Google Fit late is uploaded, and today's weigh-in, sent before, is not sent again. */
    @Test
    public void aLateWalkOfAnEarlierDayDoesNotSendTodaysWeighInAgain() {
        signIn("runner@example.com");
        walkWithGoogleFit(4321);
        // Google Fit was connected four days ago; the user weighed in today
        PreferenceUtils.putLong(app, "fitFirstInstallMillis", System.currentTimeMillis() - 4 * 86400000L);
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("runner@example.com", "com.google"));
        DataSource scale = new DataSource.Builder().setDataType(DataType.TYPE_WEIGHT).setType(DataSource.TYPE_RAW)
                .setAppPackageName("com.example.scale").setStreamName("scale").build();
        // The weigh-in is a single instant, with start and end both at walkStart's result.
        long weighIn = walkStart("activitesLastFetchMillis", System.currentTimeMillis());
        Fitness.getHistoryClient(app, account).insertData(DataSet.builder(scale)
                .add(DataPoint.builder(scale).setTimeInterval(weighIn, weighIn, TimeUnit.MILLISECONDS).setField(Field.FIELD_WEIGHT, 80.5f).build()).build());
        alarm("GoogleFit-StartSync-Instant");
        assertEquals(1, uploaded(9, "WeightSession"));

        // the watch syncs a walk of two days ago
        DataSource watch = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setType(DataSource.TYPE_RAW)
                .setAppPackageName("com.example.watch").setStreamName("watch_steps").build();
        // Noon local time two days ago; the walk lasts 600000 ms, which is ten minutes.
        long walk = LocalDate.now().minusDays(2).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Fitness.getHistoryClient(app, account).insertData(DataSet.builder(watch)
                .add(DataPoint.builder(watch).setTimeInterval(walk, walk + 600000, TimeUnit.MILLISECONDS).setField(Field.FIELD_STEPS, 2500).build()).build());
        alarm("GoogleFit-StartSync-Instant");
        // Order follows the uploads: today's walk from the first run, then the late walk, with
        // neither sent twice.
        assertEquals(Arrays.asList(4321, 2500), uploadedSteps(9, "TotalSteps"));
        // Still one weight entry, so the second run, which reaches back two days, did not send
        // today's weigh-in again.
        assertEquals(1, uploaded(9, "WeightSession"));
    }

    /** How many entries were uploaded under the given key. */
    private static int uploaded(long dataSourceId, String key) {
        int n = 0;
        for (JsonObject u : StubServer.uploads())
            if (u.get("DataSourceId").getAsLong() == dataSourceId && u.getAsJsonObject("Data").has(key)) n += u.getAsJsonObject("Data").getAsJsonArray(key).size();
        return n;
    }

    @Test
    public void samsungHealthStepsAreUploaded() throws Exception {
        signIn("runner@example.com");
        // the user has let the app read Samsung Health's steps
        new HealthDataService().initialize(app);
        HealthDataStore store = new HealthDataStore(app, null);
        store.connectService();
        new HealthPermissionManager(store).requestPermissions(Collections.singleton(new HealthPermissionManager.PermissionKey(
                HealthConstants.StepCount.HEALTH_DATA_TYPE, HealthPermissionManager.PermissionType.READ)), null);
        // a walk of yesterday's last minute, before Samsung Health was connected today: not synced
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        HealthData before = new HealthData();
        before.putLong(HealthConstants.StepCount.START_TIME, today - 60000);
        before.putLong(HealthConstants.StepCount.END_TIME, today - 1000);
        before.putInt(HealthConstants.StepCount.COUNT, 95);
        // This 95-step record ends one second before today's start and is stored before
        // initSHealthPreferences runs.
        HealthDataResolver.put(HealthConstants.StepCount.HEALTH_DATA_TYPE, before);
        AppUtils.initSHealthPreferences(app);
        // and one since
        long now = System.currentTimeMillis();
        HealthData walk = new HealthData();
        // This walk's start comes from walkStart with Samsung Health's own key,
        // "activitesLastFetchMillisSHealth", and it ends now with 812 steps.
        walk.putLong(HealthConstants.StepCount.START_TIME, walkStart("activitesLastFetchMillisSHealth", now));
        walk.putLong(HealthConstants.StepCount.END_TIME, now);
        walk.putInt(HealthConstants.StepCount.COUNT, 812);
        HealthDataResolver.put(HealthConstants.StepCount.HEALTH_DATA_TYPE, walk);

        alarm("SHealth-StartSync-Instant");
        // Under DataSourceId 14 only the 812-step walk arrives; the earlier 95-step record does
        // not.
        assertEquals(Collections.singletonList(812), uploadedSteps(14, "StepsSession"));
    }

    @Test
    public void healthConnectUploadsEveryDaySinceItsLastSync() {
        signIn("runner@example.com");
        // Health Connect connected and its reads allowed; its last sync was sixty hours ago (the phone was off since)
        AppUtils.initHealthConnectPreferences(app);
        // 60 × 60 × 60 × 1000 ms is 216,000,000 ms, which is sixty hours.
        long lastSync = System.currentTimeMillis() - 60L * 60 * 60 * 1000;
        PreferenceUtils.putLong(app, "activitesLastFetchMillis", lastSync);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Grants every health permission the app's manifest requests, so no read is refused.
        ShadowHealthConnectManager.grant(Arrays.stream(info.requestedPermissions).filter(p -> p.startsWith("android.permission.health.")).toArray(String[]::new));
        // a walk on each of the three days since
        for (int day = 0; day < 3; day++) {
            // Walks start at lastSync plus day × 24 h plus 1 h, which is 1 h, 25 h and 49 h after
            // it, all before now, and each lasts ten minutes.
            Instant start = Instant.ofEpochMilli(lastSync).plusSeconds(day * 86400L + 3600);
            ShadowHealthConnectManager.put(new StepsRecord.Builder(new Metadata.Builder().setDataOrigin(new DataOrigin.Builder()
                    .setPackageName("com.example.tracker").build()).build(), start, start.plusSeconds(600), 100 + day).build());
        }

        alarm("HEATHCONNECT-StartSync-Instant");
        List<Integer> steps = uploadedSteps(18, "StepsSession");
        // Sorted because the test does not fix the order in which the days are uploaded; only the
        // three counts must all arrive.
        Collections.sort(steps);
        assertEquals(Arrays.asList(100, 101, 102), steps);
    }
}
