package com.talrevo.alvaren;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.FilterActivity;
import com.talrevo.alvaren.fragments.NotificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.talrevo.alvaren.DashboardTest.as;
import static com.talrevo.alvaren.DashboardTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: the notification inbox (More, Notifications) is read, filtered and its entries deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends ServerTest {
    private static final String MAYA = "maya@community.example";
    private DashboardActivity dashboard;

    /** Jon cheers Maya and Sam asks to join her team, from their phones; Maya starts the app. */
    @Before
    public void othersReachMaya() {
        DashboardTest.jonCheersMaya();
        JsonObject ask = new JsonObject();
        ask.add("TeamId", as(MAYA, (api, auth) -> api.getTeams(auth)).getAsJsonArray("Teams").get(0).getAsJsonObject().get("TeamId"));
        as("sam@community.example", (api, auth) -> api.requestToJoin(auth, ask));
        dashboard = DashboardTest.startSignedIn(this, MAYA);
    }

    private View openInbox() {
        Dashboards.repliesIn();
        dashboard.binding.footer.findViewById(AppResources.ViewIds.navigationMore).performClick();
        dashboard.binding.navigationMenu.findViewById(AppResources.ViewIds.notificationsButton).performClick();
        waitUntil(() -> DashboardTest.tab(dashboard) instanceof NotificationFragment);
        return DashboardTest.tab(dashboard).getView();
    }

    /** Picks filters on the filter screen: the page's done() answers with the ticked options. */
    private void filter(View inbox, String config, String summary) {
        inbox.findViewById(AppResources.ViewIds.filterText).performClick();
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        screen.findViewById(AppResources.ViewIds.doneButton).performClick();
        WebView page = screen.findViewById(AppResources.ViewIds.filterWebView);
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"filterConfig\":" + config + ",\"filteredData\":[],\"filterSummary\":\"" + summary + "\"}");
        assertTrue(screen.isFinishing());
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void inboxIsReadFilteredAndDeleted() {
        View inbox = openInbox();
        waitUntil(() -> shows(inbox, "Jon Park cheered you on") && shows(inbox, "Request to join"));
        assertTrue(shows(inbox, "Notifications (2)"));

        filter(inbox, "{\"Notifications-Type-Social\":true}", "Social");
        waitUntil(() -> shows(inbox, "Notifications (1)") && !shows(inbox, "Request to join"));
        assertTrue(shows(inbox, "Social"));
        assertTrue(shows(inbox, "Jon Park cheered you on"));

        inbox.findViewById(AppResources.ViewIds.deleteButton).performClick();
        waitUntil(() -> !shows(inbox, "Jon Park cheered you on"));
        assertTrue(shows(inbox, app.getString(AppResources.StringIds.noNotifications)));

        // The server deleted it: the inbox opened again holds only the team request.
        View again = openInbox();
        waitUntil(() -> shows(again, "Notifications (1)") && shows(again, "Request to join"));
    }

    @Test
    public void aDateFilterWithNothingInItShowsTheEmptyInbox() {
        View inbox = openInbox();
        waitUntil(() -> shows(inbox, "Notifications (2)"));
        filter(inbox, "{\"Notifications-Date-Yesterday\":true}", "Yesterday");
        waitUntil(() -> shows(inbox, app.getString(AppResources.StringIds.noNotifications)));
        assertFalse(shows(inbox, "Request to join"));
        assertFalse(shows(inbox, "Jon Park cheered you on"));
    }
}
