package com.talrevo.alvaren;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.ChooseMarathonActivity;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.dialogues.RetryGpsDialogue;
import com.talrevo.alvaren.models.GameDetails;
import com.talrevo.alvaren.models.GoalCoordinate;
import com.talrevo.alvaren.services.UploadMarathonDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 23: a race goal picked from the race list, and a recorded route uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MarathonTest extends GoalScreens {

    @Test
    public void picksARaceAndSetsItsGoal() {
        token = signIn("runner@example.com");
        SearchActivity search = openCatalogue(dashboard());
        ((EditText) search.findViewById(AppResources.id.search_input)).setText("race");
        tap(shown(() -> search.getWindow().getDecorView(), "Train for your next race"));

        ChooseMarathonActivity races = follow(ChooseMarathonActivity.class);
        tap(shown(() -> races.getWindow().getDecorView(), "City Lights Marathon"));
        later(150);
        shown(() -> editor(races) == null ? null : editor(races).getView(), "Race in Boston, Massachusetts");
        editor(races).getView().findViewById(AppResources.ViewIds.btnRace).performClick();
        waitUntil(() -> dialogText().contains("Goal Set!"));
        ShadowDialog.getLatestDialog().dismiss();

        waitUntil(races::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(races).getResultCode());
        GameDetails saved = (GameDetails) shadowOf(races).getResultIntent().getSerializableExtra("Goal");
        JsonObject race = setting(Long.parseLong(saved.getPersonGameId())).getAsJsonObject("Marathon");
        assertEquals(1, race.get("Id").getAsInt());
        assertEquals("Marathon", race.get("Type").getAsString());
    }

    @Test
    public void aRouteKeptForLaterGoesUpOnTheNextStart() {
        token = signIn("runner@example.com");
        long id = setGoal(4, "Harbor run");
        DashboardActivity dashboard = dashboard();
        RetryGpsDialogue retry = new RetryGpsDialogue(dashboard, String.valueOf(id), null, route(), null, null, null, null);
        retry.show();
        tap(retry.findViewById(AppResources.ViewIds.secondaryButton));
        assertTrue("nothing is sent yet", StubServer.received("goalcoordinates").isEmpty());

        dashboard();
        Intent upload;
        do upload = shadowOf(app).getNextStartedService();
        while (!UploadMarathonDataService.class.getName().equals(upload.getComponent().getClassName()));
        Robolectric.buildIntentService(UploadMarathonDataService.class, upload).create().handleIntent();
        assertEquals(3, tab1(id).getAsJsonArray("GoalCoordinates").size());
        assertTrue(tab1(id).getAsJsonObject("Goal").get("TodayUserProgress").getAsDouble() > 0.9);
    }

    @Test
    public void retryNowSendsEveryPointOfTheRoute() {
        token = signIn("runner@example.com");
        long id = setGoal(4, "Harbor run");
        RetryGpsDialogue retry = new RetryGpsDialogue(dashboard(), String.valueOf(id), null, route(), null, null, null, null);
        retry.show();
        tap(retry.findViewById(AppResources.ViewIds.positiveButton));
        waitUntil(() -> !retry.isShowing() && !StubServer.received("goalcoordinates").isEmpty());
        assertEquals(3, tab1(id).getAsJsonArray("GoalCoordinates").size());
    }

    /** Three points about half a mile apart along a street, recorded a minute apart. */
    private static ArrayList<GoalCoordinate> route() {
        long now = System.currentTimeMillis();
        return new ArrayList<>(Arrays.asList(new GoalCoordinate(42.3601, -71.0589, now, 5f),
                new GoalCoordinate(42.3673, -71.0589, now + 60000, 5f), new GoalCoordinate(42.3745, -71.0589, now + 120000, 5f)));
    }

    private JsonObject tab1(long id) {
        return goal(id).getAsJsonObject("DetailData").getAsJsonObject("Tab1");
    }

    private JsonObject setting(long id) {
        return tab1(id).getAsJsonObject("GameSetting");
    }
}
