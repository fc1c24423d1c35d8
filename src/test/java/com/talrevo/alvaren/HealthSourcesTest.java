/*
 * Drives the dashboard's More menu to the Profile's device sources list and walks through
 * connecting, disconnecting, reconnecting and replacing health data sources against the stub
 * server. Each test starts signed in with the dashboard built into a shared field. The helpers
 * open the sources list, build the DeviceSetUpActivity it starts, and hand that screen's result
 * back to the dashboard so the list reloads. Server traffic is checked by counting the requests
 * StubServer received for each endpoint. The Health Connect tests also seed step records through
 * ShadowHealthConnectManager and fire the upload alarm receiver.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsRecord;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.talrevo.alvaren.activities.ConnectDeviceActivity;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.DeviceSetUpActivity;
import com.talrevo.alvaren.services.UploadFitAlarmReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubdevice.ShadowHealthConnectManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the dashboard's profile, a health data source is connected, listed, disconnected or replaced. */
@RunWith(RobolectricTestRunner.class)
public class HealthSourcesTest extends ServerTest {
    /**
     * Set by the setup method before each test; every helper taps buttons and looks up fragments
     * through it, so it must exist before any helper runs.
     */
    private DashboardActivity dashboard;

    @Before
    public void signedInOnTheDashboard() {
        // Revoking first means each test starts with no Samsung Health permissions granted.
        HealthPermissionManager.revokeAll();
        signIn("runner@example.com");
        // One signature is set before the dashboard is built, because the home screen reads the
        // package's signatures and Robolectric's package info has none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** More menu, Profile, Device Sources: the list of the user's sources once loaded. */
    private RecyclerView openSources() {
        // Counting before the taps lets the wait below tell a fresh load from an earlier one:
        // after connectSamsungHealth has opened the list once, loads is 1, so the wait needs a
        // second request.
        int loads = StubServer.received("persondatasources").size();
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.binding.navigationMenu.binding.profileButton);
        // The wait needs three things: the Profile fragment added, a profile request received, and
        // the latest dialog no longer showing. getLatestDialog must not be null here, or the wait
        // throws.
        waitUntil(() -> shown("Profile") != null && StubServer.received("getprofile_v2").size() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        tap(shown("Profile").getView().findViewById(R.id.device_sources_button));
        waitUntil(() -> shown("deviceSources") != null && StubServer.received("persondatasources").size() > loads && !ShadowDialog.getLatestDialog().isShowing());
        // The list is laid out before it is returned so that its row views exist for getChildAt
        // and findViewById.
        return laidOut(shown("deviceSources").getView().findViewById(R.id.device_sources_list));
    }

    /**
     * Searches the dashboard's own fragment manager and returns null while no fragment with that
     * tag is added.
     */
    private Fragment shown(String tag) {
        return dashboard.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A measure with spec 0 is unspecified, and the layout gives a 1000 by 3000 box, so the
        // RecyclerView attaches child views for the rows that fit; rows below that height would
        // not be children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The row of the list whose text view shows the name. */
    private static View row(RecyclerView list, int textId, String name) {
        // The list is laid out again first, so children reflect adapter changes since the last
        // layout, such as a row rebound after a disconnect. Only attached children are compared,
        // and each must hold a TextView with textId.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString())) return list.getChildAt(i);
        // An assertion error, rather than a null, makes a missing row fail the test at the lookup.
        throw new AssertionError(name + " is not listed");
    }

    /** The text of the sources screen's latest result dialog, if it is one. */
    private static String message() {
        // Returns null when the latest dialog has no message_text view, as with an AlertDialog.
        // The text is trimmed so that spacing around it does not break equality checks.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.message_text);
        return text == null ? null : text.getText().toString().trim();
    }

    /** The setup screen the sources screen opened, its list of sources loaded. */
    private DeviceSetUpActivity setUp(Intent intent) {
        // The same intent builds the activity and is later passed back by returnFrom, so the
        // result matches the request the sources screen made.
        assertEquals(DeviceSetUpActivity.class.getName(), intent.getComponent().getClassName());
        DeviceSetUpActivity setUp = Robolectric.buildActivity(DeviceSetUpActivity.class, intent).setup().get();
        // Waiting for the adapter means the setup screen's sources have loaded before a test looks
        // for a row by name.
        waitUntil(() -> ((RecyclerView) setUp.findViewById(R.id.recyclerView)).getAdapter() != null);
        return setUp;
    }

    /** The setup screen finished with its result, handed back to the sources screen. */
    private void returnFrom(DeviceSetUpActivity setUp, Intent intent) {
        waitUntil(setUp::isFinishing);
        // The setup screen must finish with RESULT_OK; its result intent is then delivered to the
        // dashboard under the original request intent.
        assertEquals(Activity.RESULT_OK, shadowOf(setUp).getResultCode());
        shadowOf(dashboard).receiveResult(intent, Activity.RESULT_OK, shadowOf(setUp).getResultIntent());
        waitUntil(() -> true);
    }

    /** Add a Device, Samsung Health, and its permission screen accepted; the list shown again. */
    private RecyclerView connectSamsungHealth() {
        RecyclerView list = openSources();
        // Before any connection the list holds one item, the row whose add button starts the setup
        // screen; after the connection it holds two, as asserted below.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.getChildAt(0).findViewById(R.id.add_device_button));
        Intent intent = started();
        DeviceSetUpActivity setUp = setUp(intent);
        tap(row(setUp.findViewById(R.id.recyclerView), R.id.textView, "Samsung Health"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        returnFrom(setUp, intent);
        // Index 0 is the first authenticatedatasource body recorded in this test, and its Code
        // names the source that was connected.
        assertEquals("SamsungHealth", StubServer.received("authenticatedatasource").get(0).get("Code").getAsString());
        assertEquals("Device added successfully.", message());
        // "Got it" takes the user to the dashboard's home, over the sources screen
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        waitUntil(() -> shown("Dashboard") != null);
        // The home goes into R.id.container, over the sources screen, rather than into the tab
        // container.
        assertEquals(R.id.container, shown("Dashboard").getId());
        Dashboards.homeLoaded(app);
        // then the app asks to leave it out of battery optimization: not now
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Back leaves the home, and the list is then opened again from the menu, which reloads it
        // from the server.
        dashboard.onBackPressed();
        list = openSources();
        assertEquals(2, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void samsungHealthIsConnectedListedAndDisconnected() {
        RecyclerView list = connectSamsungHealth();
        // On a connected row the status button disconnects, after the confirmation tapped on the
        // next line.
        tap(row(list, R.id.name_text, "Samsung Health").findViewById(R.id.status_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // The row text is read only after exactly one disconnect request and the closing of the
        // dialog; reading it earlier could still show the connected state.
        waitUntil(() -> StubServer.received("disconnectpersondatasource").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        TextView status = row(list, R.id.name_text, "Samsung Health").findViewById(R.id.status_button);
        assertEquals("Reconnect Device", status.getText().toString());

        // reconnecting asks Samsung Health once, then the source is connected again
        tap(status);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitUntil(() -> "Device reconnected successfully.".equals(message()));
        // Exactly one reconnect request shows that the source was asked once.
        assertEquals(1, StubServer.received("reconnectdatasource").size());
    }

    @Test
    public void samsungHealthIsReplacedByAWebSourceAfterItsSignIn() throws Exception {
        RecyclerView list = connectSamsungHealth();
        tap(row(list, R.id.name_text, "Samsung Health").findViewById(R.id.replace_button));
        // Confirming the replace starts the same setup screen as adding, under a new intent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        Intent intent = started();
        DeviceSetUpActivity setUp = setUp(intent);
        tap(row(setUp.findViewById(R.id.recyclerView), R.id.textView, "Fitbit"));

        // Fitbit's sign-in page in the app's web view: the user allows access
        Intent signInIntent = started();
        // The sign-in screen is built from the intent the setup screen started, so its result can
        // be routed back to setUp.
        ConnectDeviceActivity signIn = Robolectric.buildActivity(ConnectDeviceActivity.class, signInIntent).setup().get();
        WebView web = signIn.findViewById(R.id.connect_web_view);
        String page;
        // The web view's last loaded URL is fetched for real from the stub server, and the page is
        // read as UTF-8 text.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the href of the link whose text begins with Allow; find must succeed, or the
        // page offered no such link.
        Matcher allow = Pattern.compile("href=\"([^\"]+)\">Allow").matcher(page);
        assertTrue(allow.find());
        // Calling the client's onPageStarted with that link performs the navigation by hand; the
        // client is expected to finish the sign-in screen, as the next line asserts.
        shadowOf(web).getWebViewClient().onPageStarted(web, allow.group(1), null);
        assertTrue(signIn.isFinishing());
        // The sign-in result goes to setUp, which started it; setUp then finishes, and returnFrom
        // carries its result to the dashboard.
        shadowOf(setUp).receiveResult(signInIntent, Activity.RESULT_OK, shadowOf(signIn).getResultIntent());
        returnFrom(setUp, intent);

        // The result dialog is dismissed without a button, so no home is opened over the sources
        // screen before back.
        ShadowDialog.getLatestDialog().dismiss();
        dashboard.onBackPressed();
        list = openSources();
        // Two items, the add row and Fitbit, show that Samsung Health was replaced rather than
        // joined; row throws if Fitbit is absent.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, R.id.name_text, "Fitbit");
    }

    @Test
    public void healthConnectIsConnectedFromTheScreensAndItsStepsUploaded() {
        // a fresh WorkManager for this test, as work-testing gives one
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate swaps the process-wide WorkManager instance, so work enqueued by the app in
        // this test uses this configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        // a step tracker wrote a walk of yesterday's last minute to the phone's Health Connect, before it was connected today: not synced
        Instant today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant();
        ShadowHealthConnectManager.put(new StepsRecord.Builder(new Metadata.Builder().setDataOrigin(new DataOrigin.Builder()
                .setPackageName("com.example.tracker").build()).build(), today.minusSeconds(60), today.minusSeconds(1), 95).build());

        connectHealthConnect();
        // The Code is compared with the exact string the app sends, spelling included.
        assertEquals("HeathConnect", StubServer.received("authenticatedatasource").get(0).get("Code").getAsString());
        // and a walk since it was connected today
        Instant now = Instant.now();
        ShadowHealthConnectManager.put(new StepsRecord.Builder(new Metadata.Builder().setDataOrigin(new DataOrigin.Builder()
                .setPackageName("com.example.tracker").build()).build(), Instant.ofEpochMilli(walkStart("activitesLastFetchMillis", now.toEpochMilli())), now, 2345).build());

        // the sync alarm goes off: the walk is uploaded as Health Connect's
        app.sendBroadcast(new Intent(app, UploadFitAlarmReceiver.class));
        // The wait polls until some upload has DataSourceId 18, the id that both the filter here
        // and the next line select by.
        waitUntil(() -> StubServer.uploads().stream().anyMatch(u -> u.get("DataSourceId").getAsLong() == 18));
        JsonObject upload = StubServer.uploads().stream().filter(u -> u.get("DataSourceId").getAsLong() == 18).findFirst().get();
        List<Integer> steps = new ArrayList<>();
        // Steps are gathered from every StepsSession entry of that upload. A list of just 2345
        // shows that the walk appears once and that yesterday's 95 steps are left out.
        for (JsonElement e : upload.getAsJsonObject("Data").getAsJsonArray("StepsSession")) steps.add(e.getAsJsonObject().get("Steps").getAsInt());
        assertEquals(Collections.singletonList(2345), steps);
    }

    @Test
    public void healthConnectsCheckRunsOnceThoughItsRowIsBoundAgain() {
        connectHealthConnect();
        // Got it opens the home, the battery prompt is declined, and back returns to the menu, as
        // in connectSamsungHealth.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        Dashboards.homeLoaded(app);
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        dashboard.onBackPressed();
        RecyclerView list = openSources();
        // the listed source is checked: all allowed, so the app asks about battery optimization; not now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

        // disconnecting it binds its row again, which asks nothing more
        tap(row(list, R.id.name_text, "Health Connect").findViewById(R.id.status_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        waitUntil(() -> StubServer.received("disconnectpersondatasource").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // The looper is advanced by the same two seconds after the rebind, so a second check would
        // have had time to show its prompt before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Reconnect Device", ((TextView) row(list, R.id.name_text, "Health Connect").findViewById(R.id.status_button)).getText().toString());
        assertTrue("the battery optimization prompt is shown again", !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Adds Health Connect from the sources screen; on its permission screen the user allows everything asked. */
    private void connectHealthConnect() {
        RecyclerView list = openSources();
        tap(list.getChildAt(0).findViewById(R.id.add_device_button));
        Intent intent = started();
        DeviceSetUpActivity setUp = setUp(intent);
        tap(row(setUp.findViewById(R.id.recyclerView), R.id.textView, "Health Connect"));
        // The setup screen requests runtime permissions on its own once Health Connect is tapped,
        // so the test waits for that request before answering it.
        waitUntil(() -> shadowOf(setUp).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(setUp).getLastRequestedPermission();
        // The shadow manager is granted the permissions before the result is delivered, so any
        // later grant check by the app finds them granted.
        ShadowHealthConnectManager.grant(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported as allowed; with three permissions asked, the results are 0, 0, 0.
        setUp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitUntil(() -> {
            // Each poll advances the main looper by 200 ms, so delayed posts run until the setup
            // screen finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return setUp.isFinishing();
        });
        returnFrom(setUp, intent);
    }
}
