/*
 * Robolectric tests that the app registers its device, version and push token with the stub
 * server. Each test first signs in and fixes the device's ANDROID_ID, which then has to appear as
 * DeviceNumber in the requests. One path starts from a package-replaced broadcast, which starts
 * the UpdateDeviceAndVersionInfo service; that service is run by hand. The token tests swap in a
 * WorkManager that runs work on the calling thread, so work the app queues finishes before the
 * test waits for the server.
 */
package com.talrevo.alvaren;

import android.content.Intent;
import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.services.MyFirebaseMessagingService;
import com.talrevo.alvaren.services.UpdateDeviceAndVersionInfo;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The device and app version are registered with the server, once per version; a dashboard that lacks a push token gets one. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ServerTest {

    @Before
    public void signInOnThisDevice() {
        signIn("runner@example.com");
        // Each request that carries DeviceNumber is checked against this id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c01d3e5b7a8");
    }

    private Intent appUpdated() {
        // The broadcast is limited to the app's package, the way the system sends it only to the
        // package it replaced.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        // Idles the main looper once so the receiver runs; the method then returns the service the
        // receiver started, or null if it started none.
        waitUntil(() -> true);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void appUpdateRegistersTheDeviceOncePerVersion() {
        Intent register = appUpdated();
        assertEquals(UpdateDeviceAndVersionInfo.class.getName(), register.getComponent().getClassName());
        // The started service is not run automatically; it is built from the captured intent and
        // its handleIntent is called directly.
        Robolectric.buildIntentService(UpdateDeviceAndVersionInfo.class, register).create().handleIntent();
        JsonObject sent = StubServer.received("saveuserappinfo").get(0);
        assertEquals("364", sent.get("AppVersion").getAsString());
        assertEquals("4f2a9c01d3e5b7a8", sent.get("DeviceNumber").getAsString());
        // The version stored after sending matches the AppVersion sent.
        assertEquals(364, PreferenceUtils.getInt(app, "lastDeviceVersionUpdate", 0));
        // A second update broadcast for the same version must start no service.
        assertNull(appUpdated());
    }

    private void runWorkAtOnce() {
        // Runnable::run as both the executor and the task executor makes work run synchronously on
        // whatever thread enqueues it.
        Configuration conf = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate replaces the WorkManager instance the app gets, so this must run before
        // anything enqueues work.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, conf, new WorkManagerTaskExecutor(conf.getTaskExecutor()), true));
    }

    @Test
    public void dashboardWithoutAPushTokenRegistersOne() {
        runWorkAtOnce();
        Dashboards.open(app);
        waitUntil(() -> StubServer.received("userdeviceregistrationtoken").size() == 1);
        JsonObject sent = StubServer.received("userdeviceregistrationtoken").get(0);
        // With no token stored, the dashboard's registration is sent with the "Update" action.
        assertEquals("Update", sent.get("Action").getAsString());
        assertEquals("4f2a9c01d3e5b7a8", sent.get("DeviceNumber").getAsString());
    }

    @Test
    public void pushTokenFirebaseHandsOverIsRegistered() {
        runWorkAtOnce();
        // The token Firebase hands to onNewToken must reach the server unchanged as
        // DeviceRegistrationToken.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-7c1e55d0");
        waitUntil(() -> StubServer.received("userdeviceregistrationtoken").size() == 1);
        assertEquals("fcm-7c1e55d0", StubServer.received("userdeviceregistrationtoken").get(0).get("DeviceRegistrationToken").getAsString());
        // The server now has the token: the dashboard asks for no other.
        Dashboards.open(app);
        Dashboards.homeLoaded(app);
        // After the home has loaded the count is still one, so the dashboard sent no second
        // registration.
        assertEquals(1, StubServer.received("userdeviceregistrationtoken").size());
    }

    @Test
    public void appComingToTheForegroundReportsItsOpenTimeAndNotificationSetting() {
        // Only the splash activity is set up; both the open-time report and the
        // notification-setting report follow from that.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> StubServer.received("captureappopendatetime").size() == 1 && StubServer.received("saveappnotificationstatus").size() == 1);
        assertEquals("4f2a9c01d3e5b7a8", StubServer.received("saveappnotificationstatus").get(0).get("DeviceNumber").getAsString());
    }
}
