/*
 * Exercises logging a day's steps from a goal's details screen. Each test signs in, sets a goal
 * through the API, then taps Know more and Log activity to reach the weekly log. The helpers find
 * a day's editable steps field by scrolling the log's list to that row and searching its view tree
 * for an enabled, visible edSteps field; a row without one yields null, so callers wait. Results
 * are checked on the saved dialog, in the goal data the server returns, and in the requests it
 * recorded.
 */
package com.talrevo.alvaren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.fragments.LogActivityFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From a goal's details, log today's activity; the goal's progress then shows it. */
@RunWith(RobolectricTestRunner.class)
public class LogActivityTest extends GoalScreens {

    @Test
    public void logsTodayAndTheGoalShowsTheProgress() {
        token = signIn("logger@example.com");
        long id = setGoal(1, "Walk more");
        DashboardActivity dashboard = dashboard();
        GoalsListNewFragment goals = goalsTab(dashboard);
        tap(shown(goals::requireView, "Know more"));
        // details() is null until the details fragment is added, so the lambda yields null instead
        // of throwing while the wait goes on.
        tap(shown(() -> details(dashboard) == null ? null : details(dashboard).getView(), "Log activity"));

        waitUntil(() -> log(dashboard) != null && today(log(dashboard)) != null);
        EditText steps = today(log(dashboard));
        // Zero steps must be refused on the device: a dialog with pleaseCorrectEnter appears and
        // no updatelogactivity request goes out.
        steps.setText("0");
        tap(((View) steps.getParent().getParent()).findViewById(AppResources.ViewIds.btnUpdate));
        assertTrue(dialogText(), dialogText().contains(app.getString(R.string.pleaseCorrectEnter)));
        assertTrue("a zero is refused before it is sent", StubServer.received("v2.1/updatelogactivity").isEmpty());
        // Dismissing the refusal keeps it from being taken as the latest dialog when Confirm is
        // looked up below.
        ShadowDialog.getLatestDialog().dismiss();

        steps.setText("8000");
        tap(((View) steps.getParent().getParent()).findViewById(AppResources.ViewIds.btnUpdate));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btnConfirm));
        // success() scans every shown dialog because other dialogs may be up; 8000 steps meets the
        // goal, so the message mentions reaching it and progress reads 100.
        waitUntil(() -> success() != null && texts(success().getWindow().getDecorView()).contains("reached your goal"));
        assertEquals(100, goal(id).getAsJsonObject("DetailData").getAsJsonObject("Tab1").getAsJsonObject("Goal")
                .getAsJsonObject("TotalProgress").get("Progress").getAsInt());

        success().dismiss();
        Dashboards.homeLoaded(app); // the home's refresh the save asked for is in
        // Back leaves the log screen for the goal's details, which are then expected to show 100
        // without a manual reload.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        // the save refreshed the goal's details, which show the progress without a reload by hand
        GoalDetailsFragment details = details(dashboard);
        waitUntil(() -> progress(details) == 100);
    }

    /** An entry for an earlier day of the week is confirmed, and sent, for that day. */
    @Test
    public void anEarlierDayIsConfirmedForThatDay() {
        token = signIn("logger@example.com");
        // Starting the goal yesterday opens a second row in the week; with today at position 6,
        // yesterday is position 5.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        setGoal(1, "Walk more", yesterday);
        DashboardActivity dashboard = dashboard();
        tap(shown(goalsTab(dashboard)::requireView, "Know more"));
        tap(shown(() -> details(dashboard) == null ? null : details(dashboard).getView(), "Log activity"));

        waitUntil(() -> log(dashboard) != null && day(log(dashboard), 5) != null);
        EditText steps = day(log(dashboard), 5);
        steps.setText("3000");
        tap(((View) steps.getParent().getParent()).findViewById(AppResources.ViewIds.btnUpdate));
        // The pattern gives an English month abbreviation, a two-digit day and a four-digit year,
        // the form the confirmation dialog uses.
        String day = yesterday.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH));
        assertTrue(dialogText(), dialogText().contains("for " + day));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btnConfirm));
        waitUntil(() -> StubServer.received("v2.1/updatelogactivity").size() == 1);
        // LocalDate.toString gives ISO yyyy-MM-dd, the form the request's Date field carries.
        assertEquals(yesterday.toString(), StubServer.received("v2.1/updatelogactivity").get(0).get("Date").getAsString());
        waitUntil(() -> success() != null);
        Dashboards.homeLoaded(app); // every reply the save started is in
    }

    /** The log screen's "saved" dialog, while it shows (the home may show its own dialogs meanwhile). */
    private static android.app.Dialog success() {
        // Returns the first dialog that is showing and holds tvSuccessMessage, or null if there is
        // none.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(AppResources.ViewIds.tvSuccessMessage) != null) return d;
        return null;
    }

    /** Today's steps field: the one open row of the week shown (the goal starts today). */
    private static EditText today(LogActivityFragment log) {
        // Scrolling lays out row 6; the whole list is then searched, which finds today only while
        // it is the one open row.
        log.binding.expandableRecyclerView.scrollToPosition(6);
        return open(log.binding.expandableRecyclerView);
    }

    /** The open steps field of the week's row at this position (6 is today). */
    private static EditText day(LogActivityFragment log, int position) {
        log.binding.expandableRecyclerView.scrollToPosition(position);
        // The holder is null until the row has been laid out, so the caller's wait retries.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = log.binding.expandableRecyclerView.findViewHolderForAdapterPosition(position);
        return row == null ? null : open(row.itemView);
    }

    /**
     * A depth-first search that returns the first EditText with id edSteps that is both enabled
     * and shown; disabled or hidden fields are skipped, so closed days give null.
     */
    private static EditText open(View v) {
        if (v instanceof EditText && v.getId() == AppResources.ViewIds.edSteps && v.isEnabled() && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = open(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static LogActivityFragment log(DashboardActivity dashboard) {
        // Null until the log screen has been added under the tag "logactivity".
        return (LogActivityFragment) dashboard.getSupportFragmentManager().findFragmentByTag("logactivity");
    }

    private static GoalDetailsFragment details(DashboardActivity dashboard) {
        return (GoalDetailsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("GoalDetailsFragment");
    }
}
