/*
 * Robolectric tests and shared helpers for joining challenges from the dashboard's Challenges tab.
 * challengesTab opens the tab, card climbs from a shown name to that challenge's row in the tab's
 * list, and join taps the row's join button; ChallengeChatTest reuses challengesTab. The tests
 * check what reaches the stub server's v2.1/setgoal call in three cases. Joining through the goal
 * editor sends just the challenge id. Joining with a team picked from a dialog adds that team's
 * TeamUserId. Joining a challenge first opened from a push link adds the link and the challenge's
 * CanEdit, and the reply then redirects to the leaderboard.
 */
package com.talrevo.alvaren;

import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.ActiveChallengesFragment;
import com.talrevo.alvaren.fragments.ChallengesFragment;
import com.talrevo.alvaren.fragments.LeaderBoardFragment;
import com.talrevo.alvaren.services.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the Challenges tab, a user joins a challenge alone, or with one of the teams. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest extends GoalScreens {

    /** Once the shown screen's replies are in, taps the Challenges tab; the tab once it is added. */
    static ActiveChallengesFragment challengesTab(DashboardActivity d) {
        Dashboards.repliesIn();
        tap(d.findViewById(AppResources.ViewIds.navigationChallenges));
        // The fragment manager adds the tab after the tap, so the tag lookup has to wait.
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag("challenges") != null);
        return (ActiveChallengesFragment) d.getSupportFragmentManager().findFragmentByTag("challenges");
    }

    /** The card of the named challenge among those the tab offers, once it is shown. */
    static View card(ActiveChallengesFragment tab, String name) {
        View card = shown(() -> tab.getView(), name);
        while (card.getParent() != tab.binding.rcvChallenges) card = (View) card.getParent();
        return card;
    }

    /** Opens the Challenges tab and taps the join button of the named challenge's card. */
    static ActiveChallengesFragment join(DashboardActivity d, String name) {
        ActiveChallengesFragment tab = challengesTab(d);
        tap(card(tab, name).findViewById(AppResources.ViewIds.btn_joinnow));
        return tab;
    }

    @Test
    public void joinsAChallengeAloneThroughTheGoalEditor() {
        token = signIn("walker@example.com");
        DashboardActivity d = dashboard();
        join(d, "Spring Step Challenge");
        waitUntil(() -> editor(d) != null);
        tap(editor(d).getView().findViewById(AppResources.ViewIds.btnWalkRegularly));
        waitUntil(() -> dialogText().contains("Goal Set!"));
        JsonObject sent = StubServer.received("v2.1/setgoal").get(0);
        // Spring Step Challenge carries ChallengeId 1 in the stub data.
        assertEquals(1, sent.get("ChallengeId").getAsLong());
        ShadowDialog.getLatestDialog().dismiss();
        // Lets the dismissal finish before the tab is opened again.
        idle();
        // the challenge is now one of the user's own, shown at the top of the tab
        ActiveChallengesFragment tab = challengesTab(d);
        // Once joined, the challenge appears in the pager of the user's own challenges, not only
        // in the list of open ones.
        shown(() -> tab.binding.activeChallengesViewpager, "Spring Step Challenge");
        // the tab is headed by the reply's label, and says nothing of there being no open challenges
        assertEquals("Challenges", tab.binding.tvHeader.getText().toString());
        assertFalse(tab.binding.tvNoopenchallenges.isShown());
        // and the home, kept behind the tabs, heard of it and shows it too
        tap(d.findViewById(AppResources.ViewIds.navigationHome));
        waitUntil(() -> DashboardTest.shows(d.findViewById(R.id.au), "Spring Step Challenge"));
        Dashboards.homeLoaded(app);
    }

    @Test
    public void joinsAWellBeingChallengeAtOnceAndLandsOnItsLeaderboard() throws Exception {
        token = signIn("sam@community.example");
        Dashboards.call(token, "authenticatedatasource", "{\"DataSourceId\":9}"); // his steps come from Google Fit
        DashboardActivity d = dashboard();
        // a push brings the challenge's link; opened from its dialog, it shows the challenge, which he closes
        String link = "https://app.example/challenge/ch2";
        // Delivers the push straight to the messaging service, with the challenge link carried
        // under DynamicLink in its data.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(
                PushRoutingTest.push("Challenge-DynamicLink", "{\"DynamicLink\":\"" + link + "\"}")));
        waitUntil(() -> Dashboards.dialog(d) != null);
        tap(Dashboards.dialog(d).findViewById(R.id.action_button));
        ChallengesFragment challenge = screen(d, "challenge");
        shown(() -> challenge.getView(), "Total Well-Being Month");
        assertFalse(texts(Dashboards.dialog(d).getWindow().getDecorView()).contains("Goal Set!")); // opening it sets no goal
        // Closes the challenge dialog with back, which returns to the dashboard for the join.
        challenge.requireDialog().onBackPressed();
        // he joins it from the Challenges tab: the join names the link he came by
        join(d, "Total Well-Being Month");
        // Exactly one setgoal call is expected, because this join needs no editor step.
        waitUntil(() -> StubServer.received("v2.1/setgoal").size() == 1);
        JsonObject sent = StubServer.received("v2.1/setgoal").get(0);
        assertEquals(2, sent.get("ChallengeId").getAsLong());
        assertEquals(link, sent.get("ChallengeFullDynamicLink").getAsString());
        assertEquals("0", sent.get("CanEdit").getAsString()); // the challenge's CanEdit (its CanEditCharity is "1")
        // the reply's redirect opens the challenge's leaderboard
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The redirect starts a new DashboardActivity, which is built from the intent that was
        // started.
        DashboardActivity opened = Dashboards.open(app, shadowOf(app).getNextStartedActivity());
        LeaderBoardFragment board = screen(opened, "challengeLeaderboardFragment");
        shown(() -> board.getView(), "Total Well-Being Month");
        Dashboards.homeLoaded(app);
    }

    @Test
    public void aCardsCharitiesOpenOverTheTab() {
        token = signIn("walker@example.com");
        DashboardActivity d = dashboard();
        ActiveChallengesFragment tab = challengesTab(d);
        tap(card(tab, "Spring Step Challenge").findViewById(R.id.charities_tv2));
        // The charities open as a fragment tagged charitiesYouSupport, and the test waits until
        // that fragment shows a charity.
        shown(() -> screen(d, "charitiesYouSupport").getView(), "Clean Water Fund");
    }

    @Test
    public void joinsATeamChallengeWithOneOfTheirTeams() throws Exception {
        token = signIn("maya@community.example");
        DashboardActivity d = dashboard();
        join(d, "Team Steps Cup");
        // The team picker dialog lists the user's teams, and this finds the text of Morning
        // Walkers.
        View row = shown(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Morning Walkers");
        while (row.findViewById(R.id.btn_knowmore) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.btn_knowmore));
        waitUntil(() -> editor(d) != null);
        tap(editor(d).getView().findViewById(AppResources.ViewIds.btnWalkRegularly));
        waitUntil(() -> dialogText().contains("Goal Set!"));
        JsonObject sent = StubServer.received("v2.1/setgoal").get(0);
        assertEquals(3, sent.get("ChallengeId").getAsLong());
        JsonObject team = Dashboards.call(token, "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject();
        // The goal is tied to the first team that v2.1/getuserteams returns, by its TeamUserId.
        assertEquals(team.get("TeamUserId").getAsLong(), sent.get("TeamUserId").getAsLong());
    }
}
