/*
 * Tests for a goal's details screen, reached from the Goals tab. They use GoalScreens' helpers to
 * set goals, logs and visibility through the app's API as the signed-in user, then drive the
 * screen and read the result back with goal(id). The pledge tests share one path: open the
 * details, start the pledge screen for result, fill its reward rows, and hand the result back to
 * the dashboard by hand.
 */
package com.talrevo.alvaren;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.TinCupPledgeActivity;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Goals tab, a goal's details, an earlier day of its history, and making it public. */
@RunWith(RobolectricTestRunner.class)
public class GoalDetailsTest extends GoalScreens {

    @Test
    public void opensAGoalGoesBackADayAndMakesItPublic() {
        token = signIn("shower@example.com");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // A goal started yesterday with a log for that day, so stepping back one day shows real
        // progress.
        long id = setGoal(1, "Walk more", yesterday);
        log(id, yesterday, "5000");
        JsonObject hide = new JsonObject();
        hide.addProperty("PersonGameId", id);
        hide.addProperty("IsGamePublic", false);
        // The goal is made private first, so the toggle later starts from its private wording.
        data(api().isGoalPublic("Bearer " + token, hide));

        DashboardActivity dashboard = dashboard();
        GoalsListNewFragment goals = goalsTab(dashboard);
        tap(shown(goals::requireView, "Know more"));
        // The fragment can exist before its data does, so the wait is for the header to show the
        // goal's name.
        waitUntil(() -> details(dashboard) != null && details(dashboard).binding.goalDetailsHeader.headerText.getText().toString().equals("Walk more"));
        GoalDetailsFragment details = details(dashboard);
        assertTrue(details.binding.tvDate.getText().toString().startsWith("Today"));

        tap(details.binding.igvLeftarrow);
        // The right arrow is enabled once the shown day is before today, which marks the step back
        // as done.
        waitUntil(() -> details.binding.igvRightarrow.isEnabled());
        assertTrue(details.binding.tvDate.getText().toString(), details.binding.tvDate.getText().toString().contains(String.valueOf(yesterday.getDayOfMonth())));
        waitUntil(() -> progress(details) == 67);

        assertEquals("Make your goal public", details.binding.tvMaketeampublic.getText().toString());
        tap(details.binding.igvMakepublicteam);
        // The server returns IsGamePublic as the string "1", so the value is compared as text.
        waitUntil(() -> "1".equals(goal(id).getAsJsonObject("ListData").get("IsGamePublic").getAsString()));
        assertEquals("Your goal is public", details.binding.tvMaketeampublic.getText().toString());
    }

    /** The owner's pledge: from the goal's details the pledge screen sets the amount per goal achieved. */
    @Test
    public void pledgesFromTheDetails() {
        long id = pledge("pledger@example.com", 1, "Walk more", rows -> {
            // The first row is the steps reward, and 5 is typed into it.
            assertEquals("Daily steps", ((TextView) rows.getChildAt(0).findViewById(R.id.reward_name)).getText().toString());
            ((EditText) rows.getChildAt(0).findViewById(R.id.amount_edit)).setText("5");
        });
        assertEquals(5, goal(id).getAsJsonObject("DetailData").getAsJsonObject("Tab1").getAsJsonObject("Pledge").get("Amount").getAsInt());
    }

    /** A reward ticked on the pledge screen and left at the 0 it shows is pledged as 0, beside the amount typed for another. */
    @Test
    public void pledgesWithATickedRewardLeftAtZero() {
        long id = pledge("sleeper@example.com", 2, "Sleep better", rows -> {
            assertEquals("Go to bed by", ((TextView) rows.getChildAt(1).findViewById(R.id.reward_name)).getText().toString());
            assertEquals("0", ((EditText) rows.getChildAt(1).findViewById(R.id.amount_edit)).getText().toString());
            // The second reward is ticked but left at its 0, so it goes out as a pledge of 0.
            tap(rows.getChildAt(1).findViewById(R.id.reward_check));
            ((EditText) rows.getChildAt(0).findViewById(R.id.amount_edit)).setText("5");
        });
        // Only the typed 5 shows as the goal's pledge amount.
        assertEquals(5, goal(id).getAsJsonObject("DetailData").getAsJsonObject("Tab1").getAsJsonObject("Pledge").get("Amount").getAsInt());
    }

    /** Sets the goal, opens its pledge screen from the details, fills the reward rows, confirms, and waits for the details to show $5; gives the goal's id. */
    private long pledge(String email, int game, String name, java.util.function.Consumer<ViewGroup> fill) {
        token = signIn(email);
        long id = setGoal(game, name);
        DashboardActivity dashboard = dashboard();
        tap(shown(goalsTab(dashboard)::requireView, "Know more"));
        waitUntil(() -> details(dashboard) != null && "Your pledge".contentEquals(details(dashboard).binding.tvNamePersonal.getText()));
        GoalDetailsFragment details = details(dashboard);
        tap(details.binding.tvAmountPersonalLabel2);

        // The details screen starts the pledge screen for result; Robolectric only records it, so
        // the screen is built from that intent.
        ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
        TinCupPledgeActivity pledge = Robolectric.buildActivity(TinCupPledgeActivity.class, started.intent).setup().get();
        fill.accept(pledge.findViewById(R.id.reward_container));
        tap(pledge.findViewById(R.id.confirm_button));
        // Confirming finishes the pledge screen, and only then is its result set.
        waitUntil(pledge::isFinishing);
        // The result is delivered to the dashboard by hand, as the system would deliver it, so the
        // details can refresh.
        shadowOf(dashboard).receiveResult(started.intent, shadowOf(pledge).getResultCode(), shadowOf(pledge).getResultIntent());
        // The details must show $5 before the caller reads the goal back.
        waitUntil(() -> details.binding.tvAmountPersonalLabel2.getText().toString().equals("$5"));
        return id;
    }

    private void log(long id, LocalDate day, String steps) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ParameterId", 1);
        entry.addProperty("Value", steps);
        JsonArray activity = new JsonArray();
        activity.add(entry);
        JsonObject body = new JsonObject();
        body.addProperty("PersonGameId", id);
        body.addProperty("Date", day.toString());
        body.add("Activity", activity);
        // One day's log with a single entry of ParameterId 1; the value goes as a string and the
        // date in ISO form.
        data(api().updateLogActivity("Bearer " + token, body));
    }

    /**
     * Null until the details fragment has been added under this tag.
     */
    private static GoalDetailsFragment details(DashboardActivity dashboard) {
        return (GoalDetailsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("GoalDetailsFragment");
    }
}
