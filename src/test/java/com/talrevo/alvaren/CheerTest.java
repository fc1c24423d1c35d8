/*
 * A Robolectric test of a cheer across two accounts on the stub server. Jon goes from his home to
 * the featured challenge's leaderboard, opens Maya's participant details and sends a cheer. Then
 * all preferences are cleared and Maya signs in. Her home must show the cheer card, and its button
 * must record the read through getsocializenotifications and open the leaderboard. Closing the
 * card must call savesocializenotificationstatus, so that a fresh dashboard reply lists no
 * notifications. Two helpers wait for a tagged fragment's view and tap a recycler row by its text.
 */
package com.talrevo.alvaren;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.talrevo.alvaren.DashboardTest.shows;
import static org.junit.Assert.assertEquals;

/** Jon cheers Maya from the challenge leaderboard; Maya's home shows the cheer, opens it and clears it. */
@RunWith(RobolectricTestRunner.class)
public class CheerTest extends ServerTest {

    /**
     * Waits until the fragment exists and has created its view, because callers use getView()
     * straight away.
     */
    private static Fragment shown(FragmentManager screens, String tag) {
        waitUntil(() -> screens.findFragmentByTag(tag) != null && screens.findFragmentByTag(tag).getView() != null);
        return screens.findFragmentByTag(tag);
    }

    private static void tapRow(RecyclerView rows, String text) {
        waitUntil(() -> shows(rows, text));
        Dashboards.repliesIn(); // the rows the screen shows once its replies are in
        // Taps every attached row that shows the text, so a name shown on two rows gets two taps.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (shows(rows.getChildAt(i), text)) tap(rows.getChildAt(i));
    }

    @Test
    public void jonCheersMayaWhoSeesItOnHerHomeAndClearsIt() {
        // Jon: home, the featured challenge's Leaderboard tab, "See all", Maya's row, Cheer.
        signIn("jon@community.example");
        DashboardActivity jon = Dashboards.open(app);
        waitUntil(() -> jon.findViewById(R.id.l5) != null && jon.findViewById(R.id.l5).isShown());
        tap(jon.findViewById(R.id.l5));
        // "See all" is shown at once and works once the leaderboard's reply is in
        waitUntil(() -> jon.findViewById(R.id.btnLeadership) != null && jon.findViewById(R.id.btnLeadership).isShown()
                && jon.findViewById(R.id.btnLeadership).hasOnClickListeners());
        tap(jon.findViewById(R.id.btnLeadership));
        tapRow(shown(jon.getSupportFragmentManager(), "challengeLeaderboardFragment").getView().findViewById(R.id.rcvPersons), "Maya Chen");
        View maya = shown(jon.getSupportFragmentManager(), "challengesParticipantsDetails").getView();
        waitUntil(() -> shows(maya, "Cheer"));
        tap(maya.findViewById(AppResources.ViewIds.btn_motivatenow));
        waitUntil(() -> StubServer.received("socialize").size() == 1);

        // Jon signs out; Maya signs in. Her home shows the cheer; its button reads it (getsocializenotifications)
        // and opens the leaderboard.
        PreferenceUtils.clearAll(app);
        signIn("maya@community.example");
        DashboardActivity home = Dashboards.open(app);
        RecyclerView cards = home.findViewById(R.id.oj);
        waitUntil(() -> shows(cards, "Jon Park cheered you on"));
        // The cheer card is expected to be the first card in the list.
        tap(cards.getChildAt(0).findViewById(AppResources.ViewIds.btnNotification));
        shown(home.getSupportFragmentManager(), "challengeLeaderboardFragment");
        // The second argument is the message reported if the wait runs out.
        waitUntil(() -> StubServer.received("v2.1/getsocializenotifications").size() == 1, "the cheer was not read on the server");

        // Back home she closes the card: the server keeps it read, and her next home has no cheer.
        home.onBackPressed();
        tap(cards.getChildAt(0).findViewById(AppResources.ViewIds.igvClose));
        waitUntil(() -> !shows(cards, "Jon Park cheered you on"));
        waitUntil(() -> StubServer.received("savesocializenotificationstatus").size() == 1, "the closed cheer was not saved as read");
        // Asks the stub server for a new dashboard as Maya, outside the UI, to confirm that the
        // read state was stored.
        JsonObject next = DashboardTest.as("maya@community.example", (api, auth) -> api.dashboard(auth, "phone"));
        assertEquals(0, next.getAsJsonObject("Dashboard").getAsJsonArray("UserNotifications").size());
    }
}
