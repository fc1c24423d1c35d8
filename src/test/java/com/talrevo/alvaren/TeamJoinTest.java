package com.talrevo.alvaren;

import android.widget.EditText;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.JoinTeamFragment;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 14: from the Teams tab a user finds an open team by searching and joins it from its details. */
@RunWith(RobolectricTestRunner.class)
public class TeamJoinTest extends TeamScreens {

    @Test
    public void searchesForATeamAndJoinsIt() throws Exception {
        DashboardActivity d = signedIn("lee@people.example");
        tap(teamsTab(d).getTeamListView().findViewById(AppResources.ViewIds.btnCreatejoin));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btn_join_team));
        JoinTeamFragment join = screen(d, "JoinTeamListFragment");
        shown(join::getView, "Morning Walkers");

        ((EditText) join.getView().findViewById(AppResources.ViewIds.search_input)).setText("weekend");
        tap(join.getView().findViewById(AppResources.ViewIds.search_button));
        waitUntil(() -> withText(join.getView(), "Morning Walkers") == null);
        tap(shown(join::getView, "Weekend Warriors"));

        TeamDetailsFragment details = screen(d, "teamDetailsFragment");
        shown(details::getView, "Long runs and rides on weekends.");
        assertNull(teamOf(token, "Weekend Warriors"));
        tap(shown(details::getView, "Join Team"));
        dialogWith("Joined!");
        assertNotNull(teamOf(token, "Weekend Warriors"));
    }
}
