/*
 * Checks the Goals tab against what the server and the local Room cache hold. The first test sets
 * two goals through the API, waits for them on screen and in Room in list order, then starts the
 * dashboard again and expects the goal to appear once more. The second test works out the expected
 * team-goal lines from the API's own listing rather than hard-coding them. kept() reads the cache
 * by blocking on the first value of the repository's flow.
 */
package com.talrevo.alvaren;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.dataBase.GoalRepository;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.models.GoalDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;


/** The Goals tab lists the user's goals from the stand-in and keeps them in Room for the next start. */
@RunWith(RobolectricTestRunner.class)
public class MyGoalsTest extends GoalScreens {

    @Test
    public void listsTheUsersGoalsAndKeepsThemForTheNextStart() {
        token = signIn("keeper@example.com");
        setGoal(1, "Walk more");
        setGoal(2, "Sleep well");
        GoalsListNewFragment goals = goalsTab(dashboard());
        shown(goals::requireView, "Walk more");
        // Exactly two rows are expected, one for each goal set above.
        waitUntil(() -> goals.binding.goalsList.getAdapter().getItemCount() == 2);
        // Room is written asynchronously, so this waits; the order must match the list's order.
        waitUntil(() -> kept().equals(List.of("Walk more", "Sleep well")), "the app's cache does not hold the two goals in list order");

        GoalsListNewFragment next = goalsTab(dashboard());
        shown(next::requireView, "Walk more");
    }

    /** Maya's goal in the Spring Step Challenge is her team's too: her line and her team's. */
    @Test
    public void aTeamGoalShowsTheMembersAndTheTeamsProgress() {
        token = signIn("maya@community.example");
        GoalsListNewFragment goals = goalsTab(dashboard());
        shown(goals::requireView, "Morning Walkers: 2 members");
        JsonObject mine = null;
        // Takes the team goal from the API listing; if there were several, the last one would win.
        for (JsonElement g : data(api().getGoalsListings("Bearer " + token)).getAsJsonObject("ActiveGoals").getAsJsonArray("Goals"))
            if (g.getAsJsonObject().get("IsTeamGoal").getAsInt() == 1) mine = g.getAsJsonObject().getAsJsonObject("ListData").getAsJsonObject("Goal");
        // The member's line joins the goal's Label1 and Label2 with a space; the team's line uses
        // the team's Label1 with the goal's Label2.
        shown(goals::requireView, mine.get("Label1").getAsString() + " " + mine.get("Label2").getAsString());
        shown(goals::requireView, mine.getAsJsonObject("Team").get("Label1").getAsString() + " " + mine.get("Label2").getAsString());
    }

    /** The titles of the goals Room holds, in list order. */
    @SuppressWarnings("unchecked")
    private static List<String> kept() {
        try {
            // runBlocking with first() takes the flow's first emission, which is the current
            // contents of Room.
            List<GoalDetailResponse> rows = (List<GoalDetailResponse>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> FlowKt.first(GoalRepository.INSTANCE.observeGoalDetails(), c));
            List<String> titles = new ArrayList<>();
            for (GoalDetailResponse r : rows) titles.add(r.getGame().getListData().getLabel1());
            return titles;
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, which is turned into an assertion failure
            // here.
            throw new AssertionError(e);
        }
    }
}
