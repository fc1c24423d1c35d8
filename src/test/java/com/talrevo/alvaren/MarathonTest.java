/*
 * Covers race goals from the catalogue through to route upload. searchRaces signs in, opens the
 * catalogue, filters it, opens the race list and runs a search; every test starts there. The
 * picking test sets a race goal and reads its PersonGameId from the activity's result. It then
 * keeps a recorded route through the retry dialog's Retry Later, restarts the dashboard and runs
 * the upload service by hand. Finally it checks that the server holds the route's points and that
 * the pending list in preferences is empty.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.content.ComponentName;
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
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Race goals: pick a race from the catalogue, set it, and the route recorded on the run goes up. */
@RunWith(RobolectricTestRunner.class)
public class MarathonTest extends GoalScreens {

    /** The catalogue's race goal opens the race list, searched for this text. */
    private ChooseMarathonActivity searchRaces(String text) {
        token = signIn("racer@example.com");
        SearchActivity search = openCatalogue(dashboard());
        ((EditText) search.findViewById(AppResources.id.search_input)).setText("marathon");
        // The "marathon" filter above is what brings this race goal card into the catalogue.
        tap(shown(() -> search.getWindow().getDecorView(), "Train for your next race"));
        ChooseMarathonActivity races = follow(ChooseMarathonActivity.class);
        Dashboards.repliesIn(); // the race goal's form, which a picked race opens, is in
        ((EditText) races.findViewById(AppResources.ViewIds.searchEditText)).setText(text);
        // The search runs only on the button tap, and that is where the two-letter minimum is
        // enforced.
        tap(races.findViewById(AppResources.ViewIds.searchButton));
        return races;
    }

    @Test
    public void aOneLetterSearchIsRefused() {
        searchRaces("B");
        // A one-letter search is refused on the device: the dialog shows and no searchmarathon
        // request is sent.
        assertTrue(dialogText(), dialogText().contains("Please enter at least 2 characters."));
        assertTrue(StubServer.received("searchmarathon").isEmpty());
    }

    @Test
    public void picksARaceSetsItAndUploadsTheRecordedRoute() {
        ChooseMarathonActivity races = searchRaces("Boston");
        tap(shown(() -> races.getWindow().getDecorView(), "City Lights Marathon"));
        // The clock is moved on 100 ms so the picked race's form can open before it is awaited.
        later(100);
        waitUntil(() -> editor(races) != null);
        tap(editor(races).getView().findViewById(AppResources.ViewIds.btnRace));
        waitUntil(() -> dialogText().contains("Goal Set!"));
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(races::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(races).getResultCode());
        // The finished activity returns the set goal as the "Goal" extra; its PersonGameId
        // identifies the goal on the server.
        String id = ((GameDetails) shadowOf(races).getResultIntent().getSerializableExtra("Goal")).getPersonGameId();
        JsonObject tab = goal(Long.parseLong(id)).getAsJsonObject("DetailData").getAsJsonObject("Tab1");
        assertEquals("City Lights Marathon", tab.getAsJsonObject("GameSetting").getAsJsonObject("Marathon").get("Title").getAsString());

        // The run's route could not go up at the finish line: "Retry Later" keeps it for the next start.
        DashboardActivity dashboard = dashboard();
        long t = System.currentTimeMillis();
        // Three points a minute apart; the third one's first value, 42.3621, is checked after the
        // upload.
        ArrayList<GoalCoordinate> route = new ArrayList<>(List.of(new GoalCoordinate(42.3601, -71.0589, t, 5f),
                new GoalCoordinate(42.3611, -71.0589, t + 60000, 5f), new GoalCoordinate(42.3621, -71.0579, t + 120000, 5f)));
        RetryGpsDialogue retry = new RetryGpsDialogue(dashboard, id, null, route, null, null, null, null);
        retry.show();
        // secondaryButton is Retry Later, which keeps the route pending instead of sending it now.
        tap(retry.findViewById(AppResources.ViewIds.secondaryButton));

        // The next dashboard start uploads what is pending.
        dashboard();
        Intent upload = null;
        // Drains every started service and keeps the last intent aimed at
        // UploadMarathonDataService; all other intents are ignored.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (new ComponentName(app, UploadMarathonDataService.class).equals(i.getComponent())) upload = i;
        // Robolectric runs the intent service's handler synchronously, so the upload is done when
        // this returns.
        Robolectric.buildIntentService(UploadMarathonDataService.class, upload).create().handleIntent().destroy();
        tab = goal(Long.parseLong(id)).getAsJsonObject("DetailData").getAsJsonObject("Tab1");
        assertEquals(3, tab.getAsJsonArray("GoalCoordinates").size());
        // The third stored coordinate's "l" must equal the third point's first value, showing that
        // the points kept their order.
        assertEquals(42.3621, tab.getAsJsonArray("GoalCoordinates").get(2).getAsJsonObject().get("l").getAsDouble(), 1e-6);
        // Once uploaded, the pending list in preferences is an empty JSON array.
        assertEquals("[]", com.talrevo.alvaren.utils.PreferenceUtils.getString(app, com.talrevo.alvaren.utils.BundleKeys.MarathonDataList, ""));
    }
}
