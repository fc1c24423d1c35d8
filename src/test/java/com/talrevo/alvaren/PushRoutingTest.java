package com.talrevo.alvaren;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.fragments.ChallengesFragment;
import com.talrevo.alvaren.fragments.SocialNotificationDialogFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;
import com.talrevo.alvaren.services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push opens the screen it names, tapped in the tray (app in the background) or from its dialog (app open). */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest extends ServerTest {

    /** The message's data as Firebase delivers it: the notification keys and the app's own keys. */
    static Bundle push(String type, String data) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Alvaren");
        b.putString("gcm.n.body", "Something happened");
        b.putString("NotificationType", type);
        b.putString("Actions", "[{\"Title\":\"Open\",\"Type\":\"Navigation\",\"Data\":" + data + "}]");
        return b;
    }

    /** With the app in the background Firebase posts the push's notification itself; tapped in the tray, it starts the
     *  app at its splash screen, which goes on to the dashboard. */
    private DashboardActivity tappedInTray(Bundle push) throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(push));
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        posted.contentIntent.send();
        follow(SplashActivity.class);
        return Dashboards.open(app, started());
    }

    @Test
    public void aTappedCheerPushOpensTheCheer() throws Exception {
        String cheer = DashboardTest.jonCheersMaya();
        signIn("maya@community.example");
        // Maya has used the app (its home is kept on the phone); now it is in the background.
        DashboardActivity before = Dashboards.open(app);
        waitUntil(() -> DashboardTest.shows(before.findViewById(R.id.au), "Spring Step Challenge"));
        before.finish();
        DashboardActivity opened = tappedInTray(push("Challenge-Leaderboard-Activities", "{\"NotificationId\":\"" + cheer + "\"}"));
        waitUntil(() -> Dashboards.dialogTexts(opened).contains("Jon Park cheered you on"));
        // Reading it marks it on the server.
        waitUntil(() -> StubServer.received("savesocializenotificationstatus").size() == 1);
        assertEquals(cheer, StubServer.received("savesocializenotificationstatus").get(0).get("UserNotificationId").getAsString());
    }

    @Test
    public void aCheerOpenedFromTheTrayShowsOnceWhenThePhoneIsTurned() throws Exception {
        String cheer = DashboardTest.jonCheersMaya();
        signIn("maya@community.example");
        DashboardActivity before = Dashboards.open(app);
        Dashboards.homeLoaded(app);
        before.finish();
        DashboardActivity opened = tappedInTray(push("Challenge-Leaderboard-Activities", "{\"NotificationId\":\"" + cheer + "\"}"));
        waitUntil(() -> Dashboards.dialogTexts(opened).contains("Jon Park cheered you on"));
        Dashboards.repliesIn();
        // the phone is turned: the system re-creates the dashboard and the cheer's dialog
        ActivityController<DashboardActivity> turned = ReflectionHelpers.getField(shadowOf(opened), "controller");
        turned.recreate();
        // the new dashboard opens the cheer again from its push; the dialog the system re-created, which has
        // no notification id, closes without asking for one
        waitUntil(() -> Dashboards.dialogTexts(turned.get()).contains("Jon Park cheered you on"));
        Dashboards.repliesIn();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SocialNotificationDialogFragment).count());
        for (JsonObject asked : StubServer.received("v2.1/getsocializenotifications"))
            assertEquals(cheer, asked.get("usernotificationid").getAsString());
    }

    @Test
    public void aTappedChallengeLinkPushShowsTheChallenge() throws Exception {
        signIn("sam@community.example");
        // Sam has used the app; now it is in the background, and the push a challenge's link comes by is tapped.
        DashboardActivity before = Dashboards.open(app);
        Dashboards.homeLoaded(app);
        before.finish();
        DashboardActivity opened = tappedInTray(push("Challenge-DynamicLink", "{\"DynamicLink\":\"https://app.example/challenge/ch2\"}"));
        // the same challenge screen its dialog opens while the app is open
        ChallengesFragment challenge = screen(opened, "challenge");
        waitUntil(() -> DashboardTest.shows(challenge.getView(), "Total Well-Being Month"));
    }

    @Test
    public void aPushWhileTheDashboardIsOpenRoutesFromItsDialog() throws Exception {
        String token = signIn("maya@community.example");
        DashboardActivity dashboard = Dashboards.open(app);
        // the home's reply in first: a dialog it shows would come after the push's
        Dashboards.homeLoaded(app);
        String goal = Dashboards.call(token, "v2.1/dashboardv2", "{}").getAsJsonObject("Dashboard")
                .getAsJsonObject("ChallengeDetails").get("PersonGameId").getAsString();
        // Firebase hands an open app's message to onMessageReceived; a sync request is silent.
        MyFirebaseMessagingService firebase = Robolectric.setupService(MyFirebaseMessagingService.class);
        firebase.onMessageReceived(new RemoteMessage(push("GoogleFit-StartSync", "{}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Dashboards.dialogTexts(dashboard).contains("Something happened"));
        firebase.onMessageReceived(new RemoteMessage(push("GoalDetails", "{\"PersonGameId\":\"" + goal + "\"}")));
        waitUntil(() -> Dashboards.dialogTexts(dashboard).contains("Something happened"));
        tap(Dashboards.dialog(dashboard).findViewById(R.id.action_button));

        DashboardActivity opened = Dashboards.open(app, started());
        waitUntil(() -> opened.getSupportFragmentManager().findFragmentByTag("GoalDetails") != null);
        assertTrue(opened.getSupportFragmentManager().findFragmentByTag("GoalDetails").isAdded());
        // the goal is not in the app's cache yet: its details are asked for and shown
        GoalDetailsFragment details = (GoalDetailsFragment) opened.getSupportFragmentManager().findFragmentByTag("GoalDetails");
        waitUntil(() -> !details.binding.goalDetailsHeader.headerText.getText().toString().isEmpty());
    }
}
