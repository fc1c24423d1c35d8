/*
 * Exercises the notification inbox reached through More, Notifications. Before each test, another
 * user cheers the inbox owner and a third asks to join her team, both through the API; only then
 * does the owner's dashboard start, so the inbox's first load holds two entries. The filter screen
 * is started for result, so the test builds it from the recorded intent, answers its page's
 * JavaScript callback and hands the result back. Deletion, pull-to-refresh, date filters, sharing
 * and the leaderboard's goal-scoped inbox are each checked against the visible texts.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.FilterActivity;
import com.talrevo.alvaren.fragments.LeaderBoardFragment;
import com.talrevo.alvaren.fragments.NotificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import static com.talrevo.alvaren.DashboardTest.as;
import static com.talrevo.alvaren.DashboardTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification inbox (More, Notifications) is read, filtered and its entries deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends ServerTest {
    /**
     * The inbox owner's email, used both to act as her through the API and to sign her in.
     */
    private static final String MAYA = "maya@community.example";
    private DashboardActivity dashboard;

    /** Jon cheers Maya and Sam asks to join her team, from their phones; Maya starts the app. */
    @Before
    public void othersReachMaya() {
        DashboardTest.jonCheersMaya();
        JsonObject ask = new JsonObject();
        // A join request needs the team's id, taken here from the owner's first team.
        ask.add("TeamId", as(MAYA, (api, auth) -> api.getTeams(auth)).getAsJsonArray("Teams").get(0).getAsJsonObject().get("TeamId"));
        as("sam@community.example", (api, auth) -> api.requestToJoin(auth, ask));
        dashboard = DashboardTest.startSignedIn(this, MAYA);
        Dashboards.homeLoaded(app);
    }

    private View openInbox() {
        // Pending replies are let in first so the taps below land on a settled dashboard.
        Dashboards.repliesIn();
        tap(dashboard.binding.footer.findViewById(AppResources.ViewIds.navigationMore));
        tap(dashboard.binding.navigationMenu.findViewById(AppResources.ViewIds.notificationsButton));
        waitUntil(() -> DashboardTest.tab(dashboard) instanceof NotificationFragment);
        return DashboardTest.tab(dashboard).getView();
    }

    /** Picks filters on the filter screen: the page's done() answers with the ticked options. */
    private void filter(View inbox, String config, String summary) {
        tap(inbox.findViewById(AppResources.ViewIds.filterText));
        // Robolectric records an activity started for result without launching it, so the filter
        // screen is built by hand from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        tap(screen.findViewById(AppResources.ViewIds.doneButton));
        WebView page = screen.findViewById(AppResources.ViewIds.filterWebView);
        // Tapping Done evaluates JavaScript in the page; the test answers that callback with the
        // chosen config, empty filtered data and the summary text.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"filterConfig\":" + config + ",\"filteredData\":[],\"filterSummary\":\"" + summary + "\"}");
        assertTrue(screen.isFinishing());
        // Hands the filter screen's result back to the dashboard as if that screen had returned
        // it.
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

        // Deleting removes the one entry shown under the Social filter; the reopened inbox below
        // confirms the server dropped it too.
        tap(inbox.findViewById(AppResources.ViewIds.deleteButton));
        waitUntil(() -> !shows(inbox, "Jon Park cheered you on"));
        assertTrue(shows(inbox, app.getString(AppResources.StringIds.noNotifications)));
        // the filter screen is handed what the inbox holds: nothing now
        tap(inbox.findViewById(AppResources.ViewIds.filterText));
        // The filter screen receives the inbox's entries as a list in the "notificationresponse"
        // extra.
        assertEquals(0, ((List<?>) shadowOf(dashboard).getNextStartedActivityForResult().intent.getSerializableExtra("notificationresponse")).size());

        // The server deleted it: the inbox opened again holds only the team request.
        View again = openInbox();
        waitUntil(() -> shows(again, "Notifications (1)") && shows(again, "Request to join"));
    }

    /** Maya deletes both notifications on another phone; pulling the inbox down then shows it empty. */
    @Test
    public void aPullAfterAllAreDeletedElsewhereShowsTheEmptyInbox() throws Exception {
        View inbox = openInbox();
        waitUntil(() -> shows(inbox, "Notifications (2)"));
        // Reads the owner's first 30 notifications and deletes each one by its Id, as another
        // device would.
        for (JsonElement row : as(MAYA, (api, auth) -> api.getNotifications(auth, "0", "30")).getAsJsonArray("UserNotifications")) {
            JsonObject delete = new JsonObject();
            delete.add("UserNotificationId", row.getAsJsonObject().get("Id"));
            as(MAYA, (api, auth) -> api.deleteNotification(auth, delete));
        }
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, doing what a pull-down triggers.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(inbox.findViewById(AppResources.ViewIds.swipeRefresh))).onRefresh();
        waitUntil(() -> shows(inbox, app.getString(AppResources.StringIds.noNotifications)));
        // With nothing left, the header reads just "Notifications", with no count.
        assertTrue(shows(inbox, "Notifications"));
        assertFalse(shows(inbox, "Jon Park cheered you on"));
        assertFalse(shows(inbox, "Request to join"));
    }

    @Test
    public void aDateFilterWithNothingInItShowsTheEmptyInbox() {
        View inbox = openInbox();
        waitUntil(() -> shows(inbox, "Notifications (2)"));
        // Both entries were created during setup today, so a Yesterday filter leaves nothing to
        // show.
        filter(inbox, "{\"Notifications-Date-Yesterday\":true}", "Yesterday");
        waitUntil(() -> shows(inbox, app.getString(AppResources.StringIds.noNotifications)));
        assertFalse(shows(inbox, "Request to join"));
        assertFalse(shows(inbox, "Jon Park cheered you on"));
    }

    @Test
    public void sharingANotificationPostsItsTextAndLink() {
        JsonObject goal = as(MAYA, (api, auth) -> api.dashboard(auth, "phone")).getAsJsonObject("Dashboard").getAsJsonObject("ChallengeDetails");
        // Logging 30000 steps today on the challenge goal is what produces the "Goal achieved!"
        // notification.
        JsonObject log = JsonParser.parseString("{\"Date\":\"" + LocalDate.now() + "\",\"Activity\":[{\"ParameterId\":1,\"Value\":\"30000\"}]}").getAsJsonObject();
        log.add("PersonGameId", goal.get("PersonGameId"));
        as(MAYA, (api, auth) -> api.updateLogActivity(auth, log));
        View inbox = openInbox();
        waitUntil(() -> shows(inbox, "Goal achieved!"));
        // Climbs from the text to the row that is a direct child of the recycler view, so the
        // share button found belongs to that row.
        View row = GoalScreens.withText(inbox, "Goal achieved!");
        while (row.getParent() != inbox.findViewById(AppResources.ViewIds.recyclerView)) row = (View) row.getParent();
        tap(row.findViewById(AppResources.ViewIds.shareButton));
        // The share starts as a chooser whose EXTRA_INTENT holds the actual share intent with the
        // text.
        Intent shared = shadowOf(dashboard).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("I reached my goal ") && text.contains("!\nhttps://app.example/n/"));
    }

    /** The leaderboard's notifications icon opens the notifications of Maya's goal in it, not all of hers. */
    @Test
    public void theLeaderboardsIconOpensItsGoalsNotifications() {
        // Opens the board of the first challenge card; its icon should list only that goal's
        // notifications, so the cheer appears and the team request does not.
        LeaderBoardFragment board = LeaderboardTest.leaderboard(dashboard, 0);
        waitUntil(() -> DashboardTest.shows(board.getView(), "Spring Step Challenge"));
        tap(board.requireView().findViewById(R.id.notificationsIcon));
        View goal = screen(dashboard, "LastActivityNotifications").getView();
        waitUntil(() -> shows(goal, "Notifications (1)") && shows(goal, "Jon Park cheered you on"));
        assertFalse(shows(goal, "Request to join"));
    }
}
