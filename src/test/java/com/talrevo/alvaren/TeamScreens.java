/*
 * Helpers shared by the team tests, built on GoalScreens. signedIn starts a signed-in
 * DashboardActivity and copies the stored token into the inherited token field that the server
 * queries pass. The other helpers wait for the Teams tab or for a dialog by its text, or look up
 * one of the user's teams by name.
 */
package com.talrevo.alvaren;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.TeamListFragment;
import com.talrevo.alvaren.utils.PreferenceUtils;

/** What the team tests share: a signed-in dashboard, its Teams tab, screens by tag, the stand-in's teams. */
abstract class TeamScreens extends GoalScreens {

    protected DashboardActivity signedIn(String email) {
        DashboardActivity d = DashboardTest.startSignedIn(this, email);
        // The token is read from the app's preferences under "token", and is empty when absent.
        token = PreferenceUtils.getString(app, "token", "");
        // as a user does, let the home show before going on (its reply must not land on a home already left)
        shown(() -> DashboardTest.tab(d).getView(), "Welcome, ");
        Dashboards.repliesIn();
        return d;
    }

    /** Taps the Teams tab; its list once the user's teams are in. */
    protected static TeamListFragment teamsTab(DashboardActivity d) {
        tap(d.binding.footer.findViewById(AppResources.ViewIds.navigationTeams));
        // This waits for both the tab switch and the arrival of the user's teams, so callers never
        // get a list that is still loading.
        waitUntil(() -> DashboardTest.tab(d) instanceof TeamListFragment && ((TeamListFragment) DashboardTest.tab(d)).getUserTeamsListResponse() != null);
        return (TeamListFragment) DashboardTest.tab(d);
    }

    /** Waits for a showing dialog (the progress overlay may be shown over it) with this text; returns it. */
    protected static android.app.Dialog dialogWith(String text) {
        java.util.function.Supplier<android.app.Dialog> find = () -> {
            for (android.app.Dialog dl : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (dl.isShowing() && texts(dl.getWindow().getDecorView()).contains(text)) return dl;
            return null;
        };
        waitUntil(() -> find.get() != null);
        // The search runs again after the wait and returns the first match.
        return find.get();
    }

    /** The stand-in's CommonData of this user's team with this name, or null when the user is not in it. */
    protected static JsonObject teamOf(String token, String name) throws Exception {
        for (JsonElement t : Dashboards.call(token, "v2.1/getuserteams", "{}").getAsJsonArray("Teams")) {
            JsonObject common = t.getAsJsonObject().getAsJsonObject("CommonData");
            // Names are compared exactly, including case, and the first team with the name is
            // returned.
            if (name.equals(common.get("Name").getAsString())) return common;
        }
        return null;
    }
}
