/*
 * Tests a team owner's and a member's actions on the team screens of the dashboard. Team state is
 * seeded directly with Dashboards.call and StubServer-issued tokens; then the screens are driven
 * as one user, and results are checked both on screen and by reading the team back from the
 * server. openMorningWalkers signs in and opens the team's details, which every test starts from.
 * confirm forces a pull-to-refresh on the member screen so its buttons match the last change
 * before one is tapped. hold keeps a dialog's button pressed, and onTeamsListWithout waits for the
 * reloaded Teams tab. row climbs from a shown text to its list item.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.talrevo.alvaren.fragments.TeamListFragment;
import com.talrevo.alvaren.fragments.TeamMemberDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A team's owner makes a member (one without a team goal) an admin, takes it back and removes them, sees the
 * team's donations and archives the team; a member leaves a team. Both end on their Teams list without the team. A member
 * without a team goal sets one from the team page's goals button, which opens the goal catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamAdminTest extends TeamScreens {

    @Test
    public void ownerManagesAMember() throws Exception {
        // The owner's first team, read through the API, gives the TeamId needed to join it.
        JsonObject walkers = Dashboards.call(StubServer.issueToken("maya@community.example"), "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject();
        // A second user joins by that TeamId, so the owner has a member to manage.
        Dashboards.call(StubServer.issueToken("jon@community.example"), "v2.1/jointeam", "{\"TeamId\":" + walkers.get("TeamId") + "}");
        TeamDetailsFragment details = openMorningWalkers("maya@community.example");
        DashboardActivity d = (DashboardActivity) details.requireActivity();
        // Tapping a member's name on the details page opens the members list.
        tap(shown(details::getView, "Jon Park"));
        View list = screen(d, "teamMemberList").getView();
        tap(row(shown(() -> list, "Jon Park")).findViewById(R.id.btn_knowmore));
        TeamMemberDetailFragment jon = screen(d, "teamMemberListDetails");

        confirm(jon, "Make admin", "Make Jon Park an admin of Morning Walkers?");
        // The admin flag is read back from the server, not from the screen. The wait polls until
        // the change is stored.
        waitUntil(() -> "1".equals(member("Jon Park").get("IsAdmin").getAsString()));
        // Only part of the question is matched, the member's name, since its wording differs from
        // the other two.
        confirm(jon, "Remove admin", "Jon Park");
        waitUntil(() -> "0".equals(member("Jon Park").get("IsAdmin").getAsString()));
        confirm(jon, "Remove from team", "Remove Jon Park from Morning Walkers?");
        waitUntil(() -> member("Jon Park") == null);
        // After the removal, the details page must show the reduced member count.
        shown(details::getView, "2 members");

        // the team's donations, not the owner's own: a member's gift is among them
        tap(details.binding.btnKnowmore);
        shown(() -> screen(d, "allDonationsFragment").getView(), "Ana Silva donated");
        // Back returns from the donations to the team's details.
        d.onBackPressed();
        tap(shown(details::getView, "Archive Team"));
        tap(dialogWith("Archive team").findViewById(R.id.positive_button));
        // Archiving takes two steps: confirm in one dialog, then keep the button held in a second.
        hold(dialogWith("Hold to archive team"));
        onTeamsListWithout(d, "Morning Walkers");
    }

    /** The owner's "+ Invite" on the members list, then Gmail: Google's sign-in closed without an answer leaves the list. */
    @Test
    public void aCancelledGoogleSignInLeavesTheMembersList() throws Exception {
        TeamDetailsFragment details = openMorningWalkers("maya@community.example");
        DashboardActivity d = (DashboardActivity) details.requireActivity();
        tap(shown(details::getView, "Maya Chen"));
        Fragment members = screen(d, "teamMemberList");
        Dashboards.repliesIn();
        tap(members.getView().findViewById(R.id.btnCreatejoin));
        tap(dialogWith("Invite your colleagues, friends & family to join your team.").findViewById(R.id.cl_gmail));
        ShadowActivity.IntentForResult signIn = shadowOf(d).getNextStartedActivityForResult();
        // The sign-in answers with a cancelled result and no data, as when the user closes it.
        shadowOf(d).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // The members list is still resumed, so the cancelled sign-in didn't move the user away.
        assertTrue(members.isResumed());
        shown(() -> members.getView(), "Team Members");
    }

    @Test
    public void memberLeavesTheTeam() throws Exception {
        TeamDetailsFragment details = openMorningWalkers("ana@community.example");
        DashboardActivity d = (DashboardActivity) details.requireActivity();
        tap(shown(details::getView, "Leave Team"));
        tap(dialogWith("Leave team").findViewById(R.id.positive_button));
        hold(dialogWith("Hold to leave team"));
        onTeamsListWithout(d, "Morning Walkers");
        // teamOf, looking the team up with the inherited token, must no longer find it for the
        // member who left.
        assertNull(teamOf(token, "Morning Walkers"));
    }

    @Test
    public void memberWithoutATeamGoalOpensTheGoalCatalogueFromTheTeamPage() throws Exception {
        JsonObject walkers = Dashboards.call(StubServer.issueToken("maya@community.example"), "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject();
        // The member who joins here has no team goal, so the team page offers one.
        Dashboards.call(StubServer.issueToken("jon@community.example"), "v2.1/jointeam", "{\"TeamId\":" + walkers.get("TeamId") + "}");
        TeamDetailsFragment details = openMorningWalkers("jon@community.example");
        // The team page's button shows only once the pending replies are handled.
        Dashboards.repliesIn();
        tap(shown(details::getView, "Set a team goal"));
        SearchActivity catalogue = follow(SearchActivity.class);
        // the catalogue's first screen: its quote, over the search button
        shown(() -> catalogue.getWindow().getDecorView(), "Small steps every day add up to big change.");
    }

    /** Holds the dialog's button down as long as it asks. */
    private static void hold(android.app.Dialog dialog) {
        // Only a down event is sent, never an up, so the button stays pressed while later(2000)
        // runs.
        dialog.findViewById(R.id.positive_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        later(2000);
    }

    /** The user is back on the Teams list, reloaded, which no longer shows the team. */
    private static void onTeamsListWithout(DashboardActivity d, String team) {
        // The Teams tab is the current one and its reply has arrived, so the list shown is the
        // reloaded one.
        waitUntil(() -> DashboardTest.tab(d) instanceof TeamListFragment && ((TeamListFragment) DashboardTest.tab(d)).getUserTeamsListResponse() != null);
        assertNull(withText(DashboardTest.tab(d).getView(), team));
    }

    private TeamDetailsFragment openMorningWalkers(String email) {
        DashboardActivity d = signedIn(email);
        // row finds the list item holding the team's name, whose own button opens the details.
        tap(row(shown(() -> teamsTab(d).getView(), "Morning Walkers")).findViewById(R.id.btn_knowmore));
        TeamDetailsFragment details = screen(d, "teamDetails");
        // The team's description appearing shows that its details have loaded.
        shown(details::getView, "We walk before work, every day.");
        return details;
    }

    /** Taps the member screen's button (pulling to refresh until the last change shows) and confirms. */
    private static void confirm(TeamMemberDetailFragment m, String button, String question) throws Exception {
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(m.binding.refreshLayout)).onRefresh();
        Dashboards.repliesIn(); // the pull's reply rebinds the screen, its buttons too
        tap(shown(m::getView, button));
        tap(dialogWith(question).findViewById(AppResources.ViewIds.btnOkay));
    }

    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The stand-in's row for this member of Morning Walkers, as the owner sees it; null once not a member. */
    private JsonObject member(String name) {
        try {
            // The team is the owner's first one, read with the inherited token.
            JsonObject t = Dashboards.call(token, "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject();
            JsonObject detail = Dashboards.call(token, "v2.1/getteamdetails", "{\"TeamId\":" + t.get("TeamId") + "}");
            // Scans the team's members for one whose Label1 equals the name. The first match wins,
            // and null means the name is absent.
            for (JsonElement m : detail.getAsJsonObject("Team").getAsJsonObject("DetailData").getAsJsonArray("TeamMembers"))
                if (name.equals(m.getAsJsonObject().get("Label1").getAsString())) return m.getAsJsonObject();
            return null;
        } catch (Exception e) {
            // Checked exceptions are wrapped, so the method can be called inside the waitUntil
            // lambdas.
            throw new AssertionError(e);
        }
    }
}
