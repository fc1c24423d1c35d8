package com.talrevo.alvaren;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: from the Goals tab, a goal's details, an earlier day of its history, and making it public. */
@RunWith(RobolectricTestRunner.class)
public class GoalDetailsTest extends GoalScreens {

    @Test
    public void opensAGoalGoesBackADayAndMakesItPublic() {
        token = signIn("shower@example.com");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        long id = setGoal(1, "Walk more", yesterday);
        log(id, yesterday, "5000");
        JsonObject hide = new JsonObject();
        hide.addProperty("PersonGameId", id);
        hide.addProperty("IsGamePublic", false);
        data(api().isGoalPublic("Bearer " + token, hide));

        DashboardActivity dashboard = dashboard();
        GoalsListNewFragment goals = goalsTab(dashboard);
        tap(shown(goals::requireView, "Know more"));
        waitUntil(() -> details(dashboard) != null && details(dashboard).binding.goalDetailsHeader.headerText.getText().toString().equals("Walk more"));
        GoalDetailsFragment details = details(dashboard);
        assertTrue(details.binding.tvDate.getText().toString().startsWith("Today"));

        details.binding.igvLeftarrow.performClick();
        waitUntil(() -> details.binding.igvRightarrow.isEnabled());
        assertTrue(details.binding.tvDate.getText().toString(), details.binding.tvDate.getText().toString().contains(String.valueOf(yesterday.getDayOfMonth())));
        waitUntil(() -> progress(details) == 67);

        assertEquals("Make your goal public", details.binding.tvMaketeampublic.getText().toString());
        details.binding.igvMakepublicteam.performClick();
        waitUntil(() -> "1".equals(goal(id).getAsJsonObject("ListData").get("IsGamePublic").getAsString()));
        assertEquals("Your goal is public", details.binding.tvMaketeampublic.getText().toString());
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
        data(api().updateLogActivity("Bearer " + token, body));
    }

    private static GoalDetailsFragment details(DashboardActivity dashboard) {
        return (GoalDetailsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("GoalDetailsFragment");
    }
}
