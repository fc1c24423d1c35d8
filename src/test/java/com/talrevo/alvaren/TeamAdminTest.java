package com.talrevo.alvaren;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.talrevo.alvaren.fragments.TeamMemberDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: a team's owner makes a member an admin, takes it back and removes them; a member leaves a team. */
@RunWith(RobolectricTestRunner.class)
public class TeamAdminTest extends TeamScreens {

    @Test
    public void ownerManagesAMember() throws Exception {
        TeamDetailsFragment details = openMorningWalkers("maya@community.example");
        DashboardActivity d = (DashboardActivity) details.requireActivity();
        tap(shown(details::getView, "Ana Silva"));
        View list = screen(d, "teamMemberList").getView();
        tap(row(shown(() -> list, "Ana Silva")).findViewById(R.id.btn_knowmore));
        TeamMemberDetailFragment ana = screen(d, "teamMemberListDetails");

        confirm(ana, "Make admin", "Ana Silva invited you to join Morning Walkers.");
        waitUntil(() -> "1".equals(member("Ana Silva").get("IsAdmin").getAsString()));
        confirm(ana, "Remove admin", "Ana Silva");
        waitUntil(() -> "0".equals(member("Ana Silva").get("IsAdmin").getAsString()));
        confirm(ana, "Remove from team", "Remove Ana Silva from Morning Walkers?");
        waitUntil(() -> member("Ana Silva") == null);
        shown(details::getView, "1 member");
    }

    @Test
    public void memberLeavesTheTeam() throws Exception {
        TeamDetailsFragment details = openMorningWalkers("ana@community.example");
        tap(shown(details::getView, "Leave Team"));
        tap(dialogWith("Leave team").findViewById(R.id.positive_button));
        View hold = dialogWith("Hold to leave team").findViewById(R.id.positive_button);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        later(2000);
        waitUntil(() -> !stubserver.StubServer.received("leaveteam").isEmpty());
        waitUntil(() -> teamOrNull("Morning Walkers") == null);
    }

    private TeamDetailsFragment openMorningWalkers(String email) {
        DashboardActivity d = signedIn(email);
        tap(row(shown(() -> teamsTab(d).getView(), "Morning Walkers")).findViewById(R.id.btn_knowmore));
        TeamDetailsFragment details = screen(d, "teamDetails");
        shown(details::getView, "We walk before work, every day.");
        return details;
    }

    /** Taps the member screen's button (pulling to refresh until the last change shows) and confirms. */
    private static void confirm(TeamMemberDetailFragment m, String button, String question) throws Exception {
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(m.binding.refreshLayout)).onRefresh();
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
            JsonObject t = Dashboards.call(token, "v2.1/getuserteams", "{}").getAsJsonArray("Teams").get(0).getAsJsonObject();
            JsonObject detail = Dashboards.call(token, "v2.1/getteamdetails", "{\"TeamId\":" + t.get("TeamId") + "}");
            for (JsonElement m : detail.getAsJsonObject("Team").getAsJsonObject("DetailData").getAsJsonArray("TeamMembers"))
                if (name.equals(m.getAsJsonObject().get("Label1").getAsString())) return m.getAsJsonObject();
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject teamOrNull(String name) {
        try {
            return teamOf(token, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
