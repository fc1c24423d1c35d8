package com.talrevo.alvaren;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;


import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.DeviceSetUpActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.activities.VerifyTeamInviteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Maya invites Lee to Morning Walkers; Lee opens the mailed link, while the app runs or to start it, and joins (and lands on the team's page). */
@RunWith(RobolectricTestRunner.class)
public class TeamInviteTest extends TeamScreens {

    @Test
    public void linkOpenedWhileTheAppRunsJoinsTheTeam() throws Exception {
        DashboardActivity d = signedIn("lee@people.example");
        Dashboards.call(token, "authenticatedatasource", "{\"DataSourceId\":9}"); // his steps come from Google Fit: joining asks for no device
        ActivityController<VerifyTeamInviteActivity> verify = Robolectric.buildActivity(VerifyTeamInviteActivity.class, link()).create();
        shadowOf(verify.get()).setIsTaskRoot(false);
        verify.start().resume();
        // the link is read, then the running dashboard is told a second later; it accepts at once
        waitUntil(() -> { later(300); return d.getSupportFragmentManager().findFragmentByTag("TeamInviteDialog") != null; });
        tap(dialogWith("Joined!").findViewById(AppResources.ViewIds.okButton));
        assertNotNull(teamOf(token, "Morning Walkers"));
        // the join's answer opens the team's page
        shown(() -> screen(d, "teamDetails").getView(), "We walk before work, every day.");
    }

    @Test
    public void linkOpenedWithoutAHealthSourceSetsOneUpThenShowsTheTeam() throws Exception {
        DashboardActivity d = signedIn("lee@people.example");
        ActivityController<VerifyTeamInviteActivity> verify = Robolectric.buildActivity(VerifyTeamInviteActivity.class, link()).create();
        shadowOf(verify.get()).setIsTaskRoot(false);
        verify.start().resume();
        waitUntil(() -> { later(300); return d.getSupportFragmentManager().findFragmentByTag("TeamInviteDialog") != null; });
        tap(dialogWith("Joined!").findViewById(AppResources.ViewIds.okButton));
        // he has no health source: joining asks him to set one up, and he comes back from it
        ShadowActivity.IntentForResult setUp = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(DeviceSetUpActivity.class.getName(), setUp.intent.getComponent().getClassName());
        shadowOf(d).receiveResult(setUp.intent, Activity.RESULT_CANCELED, null);
        // the join's answer opens the team's page
        shown(() -> screen(d, "teamDetails").getView(), "We walk before work, every day.");
        Dashboards.repliesIn();
    }

    @Test
    public void linkOpenedColdStartsTheAppWhichOpensTheInvitation() throws Exception {
        token = signIn("lee@people.example");
        Robolectric.buildActivity(VerifyTeamInviteActivity.class, link()).setup();
        // what DashboardTest.startSignedIn sets up, from the splash screen the link opens
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        follow(SplashActivity.class);
        DashboardActivity d = follow(DashboardActivity.class);
        // the stored link opens the invitation as a running dashboard does; it accepts at once
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("TeamInviteDialog") != null);
        dialogWith("Joined!");
        Dashboards.homeLoaded(app);
        assertNotNull(teamOf(token, "Morning Walkers"));
        assertEquals(0, pendingInvitations());
    }

    /** Maya invites Lee to her team, as her phone does; Lee's link, as Play services open the app on a dynamic link. */
    private Intent link() throws Exception {
        String maya = StubServer.issueToken("maya@community.example");
        JsonObject team = Dashboards.call(maya, "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject();
        Dashboards.call(maya, "inviteuser_v2", "{\"TeamId\":" + team.get("TeamId") + ",\"Contact\":[{\"Email\":\"lee@people.example\"}]}");
        JsonObject pending = Dashboards.call(token, "v2.1/dashboardv2", "{}").getAsJsonObject("Dashboard").getAsJsonArray("PendingUserActions").get(0).getAsJsonObject();
        String link = "https://app.example/teaminvitation/" + pending.get("InvitationId").getAsString();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData("https://alvaren.page.link/invite", link, 0, System.currentTimeMillis(), null, null),
                open, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        // a real build's merged manifest names Firebase's dynamic-link component, and its provider starts Firebase
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar",
                "com.google.firebase.components.ComponentRegistrar");
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        if (FirebaseApp.getApps(app).isEmpty())
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:100000000000:android:0").setApiKey("test-key").setProjectId("alvaren").build());
        return open;
    }

    private int pendingInvitations() {
        try {
            return Dashboards.call(token, "v2.1/dashboardv2", "{}").getAsJsonObject("Dashboard").getAsJsonArray("PendingUserActions").size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
