/*
 * Signs a user in, opens the goal catalogue from the dashboard, searches it, taps a goal and
 * drives that goal's editor form until the goal is set. Each test checks two things: what the
 * screens show (alert texts, the catalogue's result intent) and what StubServer recorded under
 * "v2.1/setgoal". A refused form must leave that record empty, and an accepted one must leave the
 * request it sent. The waiting, tapping and lookups come from GoalScreens. editorOf bundles the
 * search, the tap on a result and the wait for the editor, which three of the tests share.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;

import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.models.GameDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Goals tab, search the catalogue and set a goal with the editor. */
@RunWith(RobolectricTestRunner.class)
public class SetGoalTest extends GoalScreens {

    @Test
    public void searchesTheCatalogueAndSetsAGoalOnceItHasAName() {
        token = signIn("walker@example.com");
        SearchActivity search = openCatalogue(dashboard());
        ((EditText) search.findViewById(AppResources.id.search_input)).setText("steps");
        // The root is handed over as a supplier, so it can be fetched again on each check while
        // the search results load.
        View walk = shown(() -> search.getWindow().getDecorView(), "Walk 7,500 steps a day");
        // withText gives null when no view carries that text, so this proves the "steps" query
        // filtered out a goal that doesn't match it.
        assertNull("the search leaves other goals out", withText(search.getWindow().getDecorView(), "Sleep 8 hours"));
        tap(walk);

        // The editor appears after the tap, not during it, so the test polls for it before reading
        // its form.
        waitUntil(() -> editor(search) != null);
        View form = editor(search).getView();
        EditText name = form.findViewById(AppResources.ViewIds.edGoalname);
        // The form opens prefilled with the catalogue goal's default name. Clearing it next sets
        // up the empty-name refusal.
        assertEquals("Step Up", name.getText().toString());
        name.setText("");
        tap(form.findViewById(AppResources.ViewIds.btnWalkRegularly));
        // The dialog's own text is the failure message, so a mismatch shows what was really
        // displayed.
        assertTrue(dialogText(), dialogText().contains("Goal name required"));
        // The empty name must stop the request before it leaves the app, so nothing reaches
        // StubServer.
        assertTrue("a goal without a name is not sent", StubServer.received("v2.1/setgoal").isEmpty());

        name.setText("Morning walks");
        tap(form.findViewById(AppResources.ViewIds.btnWalkRegularly));
        // It is the same button, now with a name: the request goes out and the success dialog
        // arrives later, hence the wait.
        waitUntil(() -> dialogText().contains("Goal Set!"));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the "Goal Set!" dialog is what lets the catalogue finish. Its result is read
        // only after isFinishing turns true.
        waitUntil(search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        GameDetails saved = (GameDetails) shadowOf(search).getResultIntent().getSerializableExtra("Goal");
        // The result's "Goal" extra carries the saved goal. Its PersonGameId, parsed as a long,
        // fetches the goal back, whose ListData.Label1 must hold the typed name.
        assertEquals("Morning walks", goal(Long.parseLong(saved.getPersonGameId())).getAsJsonObject("ListData").get("Label1").getAsString());
    }

    /** The catalogue searched for the query and the goal of that title tapped: its editor's form. */
    private View editorOf(SearchActivity search, String query, String title) {
        ((EditText) search.findViewById(AppResources.id.search_input)).setText(query);
        tap(shown(() -> search.getWindow().getDecorView(), title));
        waitUntil(() -> editor(search) != null);
        return editor(search).getView();
    }

    /** A goal of one value per habit ("Be active 30 minutes a day") opens the form that lists them, and is set. */
    @Test
    public void activeMinutesGoalOpensItsEditorAndIsSet() {
        token = signIn("mover@example.com");
        SearchActivity search = openCatalogue(dashboard());
        View form = editorOf(search, "active", "Be active 30 minutes a day");
        // This editor has its own name field and button, not the step form's, and opens prefilled
        // with "Move More".
        assertEquals("Move More", ((EditText) form.findViewById(R.id.ed_goalname_beactive)).getText().toString());
        tap(form.findViewById(R.id.btn_beactive));
        waitUntil(() -> dialogText().contains("Goal Set!"));
        // No refusal happens in this test, so the first recorded request is the one this tap sent.
        assertEquals(14, StubServer.received("v2.1/setgoal").get(0).get("GameId").getAsInt());
    }

    /** A weight-loss goal's days, confirmed in their picker as it opens, stay as shown and are sent with the goal. */
    @Test
    public void weightLossDaysConfirmedAsTheyOpenAreKept() {
        token = signIn("dieter@example.com");
        SearchActivity search = openCatalogue(dashboard());
        View form = editorOf(search, "weight", "Lose 10 lbs");
        EditText days = form.findViewById(AppResources.ViewIds.edDaysSteps);
        // The days field opens with a default of 30.
        assertEquals("30", days.getText().toString());
        tap(days);
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.doneButton));
        // Confirming the picker without touching it must keep the shown 30, not clear or reset it.
        assertEquals("30", days.getText().toString());
        tap(form.findViewById(AppResources.ViewIds.btnWeightLoss));
        waitUntil(() -> dialogText().contains("Goal Set!"));
        JsonObject reward = StubServer.received("v2.1/setgoal").get(0).getAsJsonObject("Setting").getAsJsonObject("Reward");
        // The days travel inside the request's Setting.Reward object as NumberofDays.
        assertEquals(30, reward.get("NumberofDays").getAsInt());
    }

    /** The run, bike and swim form refuses an empty name, then unpicked days, each with the message that says so; picked days are sent. */
    @Test
    public void runFormAsksForTheGoalNameAndTheDays() {
        token = signIn("swimmer@example.com");
        SearchActivity search = openCatalogue(dashboard());
        View form = editorOf(search, "swim", "Swim 2 times a week");
        EditText name = form.findViewById(R.id.ed_goalname_run);
        name.setText("");
        tap(form.findViewById(R.id.btn_run_regularly));
        // The expected text includes the "Alert" title, so the message must come from the alert
        // dialog and not from elsewhere on screen.
        assertTrue(dialogText(), dialogText().contains("Alert\nGoal name required\n"));

        name.setText("Pool laps");
        tap(form.findViewById(R.id.btn_run_regularly));
        // The name is checked before the days: once a name is given, the missing days are what the
        // same button refuses.
        assertTrue(dialogText(), dialogText().contains("Alert\nPlease select number of days\n"));
        // Neither refusal sent a request.
        assertTrue(StubServer.received("v2.1/setgoal").isEmpty());

        tap(form.findViewById(R.id.ed_days_steps_run));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker days = picker.findViewById(R.id.numberPicker);
        days.setValue(3);
        // NumberPicker.setValue doesn't call the value-change listener, so the test calls it
        // itself, reporting a change from 1 to 3 as a user's scroll would.
        shadowOf(days).getOnValueChangeListener().onValueChange(days, 1, 3);
        // Confirming the picker writes the picked value into the form's days field.
        tap(picker.findViewById(R.id.tvConfirm));
        tap(form.findViewById(R.id.btn_run_regularly));
        waitUntil(() -> dialogText().contains("Goal Set!"));
        JsonObject reward = StubServer.received("v2.1/setgoal").get(0).getAsJsonObject("Setting").getAsJsonObject("Reward");
        // The 3 picked days arrive in the request as Setting.Reward.NumberofDays.
        assertEquals(3, reward.get("NumberofDays").getAsInt());
    }
}
