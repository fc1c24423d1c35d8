/*
 * Tests joining a team from the dashboard's Teams tab. search() opens the create-or-join dialog,
 * picks joining, waits for the JoinTeamFragment's list of open teams, then types a term and taps
 * search; find() repeats only the typing and tapping. Each test opens a result in
 * TeamDetailsFragment and checks membership on the server with teamOf. One test joins an open team
 * directly; the other asks to join a team closed to joining, where a second request is refused.
 */
package com.talrevo.alvaren;

import android.widget.EditText;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.JoinTeamFragment;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** From the Teams tab a user finds a team by searching (a search that finds none says so) and joins it, or asks to join one closed to joining. */
@RunWith(RobolectricTestRunner.class)
public class TeamJoinTest extends TeamScreens {

    @Test
    public void searchesForATeamAndJoinsIt() throws Exception {
        DashboardActivity d = signedIn("lee@people.example");
        // "chess" matches no team, so the screen must show its empty-result message.
        JoinTeamFragment join = search(d, "chess");
        shown(join::getView, "No teams match your search.");
        find(join, "weekend");
        // Morning Walkers disappearing shows that the new results have replaced the earlier list,
        // so the tap below cannot hit a stale row.
        waitUntil(() -> withText(join.getView(), "Morning Walkers") == null);
        tap(shown(join::getView, "Weekend Warriors"));

        TeamDetailsFragment details = screen(d, "teamDetailsFragment");
        shown(details::getView, "Long runs and rides on weekends.");
        // This is checked before joining, so the later non-null result proves that the Join Team
        // tap made Lee a member.
        assertNull(teamOf(token, "Weekend Warriors"));
        tap(shown(details::getView, "Join Team"));
        dialogWith("Joined!");
        assertNotNull(teamOf(token, "Weekend Warriors"));
    }

    @Test
    public void asksToJoinATeamClosedToJoinOnlyOnce() throws Exception {
        // Jon's team is public but has OpenToJoin "0", so the details screen offers "Request to
        // Join" rather than "Join Team". The flags are sent as the strings "1" and "0".
        Dashboards.call(StubServer.issueToken("jon@community.example"), "v2.1/createteam",
                "{\"Team\":\"Night Owls\",\"TeamPublic\":\"1\",\"OpenToJoin\":\"0\",\"Description\":\"Late runs after work.\"}");
        DashboardActivity d = signedIn("lee@people.example");
        JoinTeamFragment join = search(d, "owls");
        tap(shown(join::getView, "Night Owls"));
        TeamDetailsFragment details = screen(d, "teamDetailsFragment");
        tap(shown(details::getView, "Request to Join"));
        // The second tap waits until the server has received two getteamdetails requests, meaning
        // the details were fetched again after the first request to join.
        waitUntil(() -> StubServer.received("v2.1/getteamdetails").size() == 2);
        tap(shown(details::getView, "Request to Join"));
        dialogWith("You have already asked to join Night Owls.");
        // Asking to join, once or twice, never makes Lee a member.
        assertNull(teamOf(token, "Night Owls"));
    }

    /** Teams tab → create/join → join a team, which lists the open teams; then a search. */
    private static JoinTeamFragment search(DashboardActivity d, String term) {
        // The join button is taken from the latest dialog, so no other dialog may open between
        // these two taps.
        tap(teamsTab(d).getTeamListView().findViewById(AppResources.ViewIds.btnCreatejoin));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btn_join_team));
        JoinTeamFragment join = screen(d, "JoinTeamListFragment");
        // The open teams must be listed before a search term is typed.
        shown(join::getView, "Morning Walkers");
        find(join, term);
        return join;
    }

    private static void find(JoinTeamFragment join, String term) {
        ((EditText) join.getView().findViewById(AppResources.ViewIds.search_input)).setText(term);
        tap(join.getView().findViewById(AppResources.ViewIds.search_button));
    }
}
