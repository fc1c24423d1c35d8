/*
 * Tests for the donations screens. Each test builds its state through direct API calls as the
 * goal's owner: a goal, a card, a pledge, and sometimes a log or a favourite. It then opens the
 * dashboard and drives the UI, and checks its results through StubServer's record of received
 * requests or through a fresh API read. The shown and rows helpers wait on the fragment manager
 * and on list layouts, because every screen fills in asynchronously after its reply.
 */
package com.talrevo.alvaren;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevo.alvaren.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Donations a reached goal made, the totals, and the charities a goal supports (searched, favourited, picked). */
@RunWith(RobolectricTestRunner.class)
public class DonationsTest extends ServerTest {
    /**
     * Set by each test once the dashboard is open; shown reads it.
     */
    private FragmentManager screens;
    private String token, goal;

    private Fragment shown(String tag) {
        // A fragment can be found by tag before its view exists, so both must hold before it is
        // returned.
        waitUntil(() -> screens.findFragmentByTag(tag) != null && screens.findFragmentByTag(tag).getView() != null);
        return screens.findFragmentByTag(tag);
    }

    private static RecyclerView rows(Fragment f, int id, int count) {
        RecyclerView list = f.getView().findViewById(id);
        // The adapter can report items before they are laid out, and callers use getChildAt, so
        // the wait needs attached children as well as items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count && list.getChildCount() >= count);
        return list;
    }

    /** A steps goal with a $5 pledge, set up as its owner would through the app. */
    private void goalWithPledge() throws Exception {
        token = signIn("runner@example.com");
        // setgoal's reply carries the new goal's PersonGameId under GameDetails; it is kept as a
        // string so it can be spliced straight into later JSON bodies.
        goal = Dashboards.call(token, "v2.1/setgoal", "{\"GameId\":1}").getAsJsonObject("GameDetails").get("PersonGameId").getAsString();
        Dashboards.call(token, "addcard", "{\"CardNumber\":\"4242424242424242\",\"ExpireDate\":\"12/35\",\"Name\":\"Maya Chen\"}");
        // The pledge of 5 is set after the card, as the owner would do it in the app.
        Dashboards.call(token, "v2.1/updategoalreward", "{\"PersonGameId\":" + goal + ",\"RewardAmount\":5}");
    }

    @Test
    public void reachedGoalShowsItsDonationAndTotals() throws Exception {
        goalWithPledge();
        // Today's log for the goal; LocalDate.toString gives the ISO form, e.g. 2024-03-09.
        Dashboards.call(token, "v2.1/updatelogactivity", "{\"PersonGameId\":" + goal + ",\"Date\":\"" + LocalDate.now()
                + "\",\"Activity\":[{\"ParameterId\":1,\"Value\":\"8000\"}]}");
        DashboardActivity dashboard = Dashboards.open(app);
        screens = dashboard.getSupportFragmentManager();
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.binding.navigationMenu.binding.profileButton);
        tap(shown("Profile").getView().findViewById(R.id.donations_row));
        // At least one donation row must be laid out before the first row's texts are read.
        RecyclerView donations = rows(shown("allDonationsFragment"), AppResources.ViewIds.recycler_view, 1);
        assertEquals("You donated", ((TextView) donations.getChildAt(0).findViewById(AppResources.ViewIds.notification_title)).getText().toString());
        assertTrue(((TextView) donations.getChildAt(0).findViewById(AppResources.ViewIds.notification_message)).getText().toString().startsWith("$5 for Step Up"));

        tap(dashboard.binding.footer.getBinding().navigationHome);
        waitUntil(() -> dashboard.findViewById(R.id.btnKnowMore) != null);
        // The first wait only needs the button to exist; homeLoaded then makes sure the reply it
        // depends on is in.
        Dashboards.homeLoaded(app); // the home's donations card works once its reply is in
        tap(dashboard.findViewById(R.id.btnKnowMore));
        rows(shown("allDonationsFragment"), AppResources.ViewIds.rcv_latest_activity, 1);
        // The wait needs exactly one totals request, so a repeated request leaves it waiting until
        // it fails with this message.
        waitUntil(() -> StubServer.received("v2.1/totalcontribution").size() == 1, "the totals were not asked for");
        tap(shown("allDonationsFragment").getView().findViewById(R.id.igv_info)); // the header's Info: the reply's
        // The dialog texts double as the failure message, so a mismatch prints what the dialog
        // showed.
        assertTrue(Dashboards.dialogTexts(dashboard), Dashboards.dialogTexts(dashboard).contains("Your contribution\nWhat your goals raised"));
    }

    @Test
    public void aGoalWithoutDonationsYetIsToldSo() throws Exception {
        goalWithPledge();
        DashboardActivity dashboard = Dashboards.open(app);
        screens = dashboard.getSupportFragmentManager();
        Dashboards.homeLoaded(app);
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.binding.navigationMenu.binding.profileButton);
        tap(shown("Profile").getView().findViewById(R.id.donations_row));
        View screen = shown("allDonationsFragment").getView();
        View empty = screen.findViewById(AppResources.ViewIds.empty_layout);
        TextView message = screen.findViewById(AppResources.ViewIds.empty_text);
        // the reply is in once the empty state names either case
        String noDonations = app.getString(R.string.empty_donations_message), noGoals = app.getString(R.string.empty_goals_message);
        // Waiting for either message ends the wait as soon as the reply is shown, so a wrong case
        // fails the assertEquals below with both texts instead of timing out.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE
                && (message.getText().toString().equals(noDonations) || message.getText().toString().equals(noGoals)));
        assertEquals(noDonations, message.getText().toString());
    }

    @Test
    public void charitiesAreSearchedFavouritedAndPickedForAGoal() throws Exception {
        goalWithPledge();
        // With one favourite already saved, the favourites list starts at one row, and the add
        // below makes it two rows and two addfavourite requests.
        Dashboards.call(token, "addfavourite", "{\"OrganizationId\":1}"); // the user already backs a charity
        // the "goal achieved, show charities" notification opens the goal at its charities
        DashboardActivity dashboard = Dashboards.open(app, new Intent(app, DashboardActivity.class)
                .putExtra("FromNotNow", 1).putExtra("openCharities", true).putExtra("PersonGameId", goal));
        screens = dashboard.getSupportFragmentManager();
        Fragment favourites = shown("AddedFavouriteOrginzationsFragment");
        rows(favourites, AppResources.ViewIds.organizationsList, 1);
        tap(favourites.getView().findViewById(AppResources.ViewIds.moreCharitiesText));

        Fragment search = shown("CharitiesSupportedFragment");
        rows(search, AppResources.ViewIds.recyclerView, 3);
        EditText keyword = search.getView().findViewById(AppResources.ViewIds.searchField);
        keyword.setText("hunger"); // a charity's keyword, not its name
        // Fires the field's editor action as the keyboard's search key would, which is what starts
        // the search request.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> StubServer.received("v2.1/searchorganization").size() == 1);
        RecyclerView found = rows(search, AppResources.ViewIds.recyclerView, 1);
        waitUntil(() -> found.getAdapter().getItemCount() == 2); // the match and the list's footer
        assertEquals("Food Bank Network", ((TextView) found.getChildAt(0).findViewById(AppResources.ViewIds.nameText)).getText().toString());
        tap(found.getChildAt(0).findViewById(AppResources.ViewIds.addButton));
        // The add must reach the server, and the search screen must leave, before the favourites
        // list is read again.
        waitUntil(() -> StubServer.received("addfavourite").size() == 2 && !search.isAdded());

        RecyclerView picked = rows(favourites, AppResources.ViewIds.organizationsList, 2);
        // Both the old and the newly added charity are selected; only then does save become
        // enabled.
        for (int i = 0; i < 2; i++) tap(picked.getChildAt(i).findViewById(AppResources.ViewIds.selectView));
        View save = favourites.getView().findViewById(AppResources.ViewIds.saveButton);
        waitUntil(save::isEnabled);
        tap(save);
        waitUntil(() -> StubServer.received("v2.1/setorganizationtogoal").size() == 1);
        // Read back from the server, so the check covers what was saved and not only what the
        // screen shows.
        String goalNow = Dashboards.call(token, "v2.1/goaldetails", "{\"PersonGameId\":" + goal + "}").toString();
        assertTrue(goalNow.contains("Food Bank Network") && goalNow.contains("Clean Water Fund"));
    }
}
