package com.talrevo.alvaren;

import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.talrevo.alvaren.services.MyFirebaseMessagingService;
import com.talrevo.alvaren.services.UpdateDeviceAndVersionInfo;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: the device and app version are registered with the server, once per version; a new push token is sent on. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends ServerTest {

    private Intent appUpdated() {
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        waitUntil(() -> true);
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void appUpdateRegistersTheDeviceOncePerVersion() {
        signIn("runner@example.com");
        Intent register = appUpdated();
        assertEquals(UpdateDeviceAndVersionInfo.class.getName(), register.getComponent().getClassName());
        Robolectric.buildIntentService(UpdateDeviceAndVersionInfo.class, register).create().handleIntent();
        JsonObject sent = StubServer.received("saveuserappinfo").get(0);
        assertEquals("364", sent.get("AppVersion").getAsString());
        assertNotNull(sent.get("DeviceNumber"));
        assertEquals(364, PreferenceUtils.getInt(app, "lastDeviceVersionUpdate", 0));
        assertNull(appUpdated());
    }

    @Test
    public void newPushTokenIsRegistered() {
        signIn("runner@example.com");
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("push-token-1");
        waitUntil(() -> StubServer.received("userdeviceregistrationtoken").size() == 1);
        assertEquals("Update", StubServer.received("userdeviceregistrationtoken").get(0).get("Action").getAsString());
    }
}
