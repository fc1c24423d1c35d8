package com.talrevo.alvaren;

import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.fragments.ActiveChallengesFragment;
import com.talrevo.alvaren.fragments.DashboardHomeFragment;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.fragments.TeamListFragment;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;

import java.io.IOException;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;
import retrofit2.Response;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in start lands on the dashboard, which shows the server's data; each tab opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ServerTest {

    /** Signs in, starts the app from the launcher and returns the dashboard it opens. */
    static DashboardActivity startSignedIn(ServerTest t, String email) {
        t.signIn(email);
        // An installed app is signed; Robolectric's package has no signatures, which the home screen reads.
        shadowOf(t.app.getPackageManager()).getInternalMutablePackageInfo(t.app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        Robolectric.buildActivity(SplashActivity.class).setup();
        return t.follow(DashboardActivity.class);
    }

    /** True when a shown TextView under root reads the text. */
    static boolean shows(View root, String text) {
        if (root == null || !root.isShown()) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** What another user's phone sends: the app's own API client with that user's token; the reply's data. */
    static JsonObject as(String email, BiFunction<AlvaRenApi, String, Call<JsonObject>> request) {
        try {
            Response<JsonObject> reply = request.apply(RetrofitClient.getApiRetrofit().create(AlvaRenApi.class),
                    "Bearer " + StubServer.issueToken(email)).execute();
            assertTrue(reply.isSuccessful());
            return reply.body().getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Jon cheers Maya's featured goal from his phone; the id of the notification Maya gets. */
    static String jonCheersMaya() {
        JsonObject dash = as("maya@community.example", (api, auth) -> api.dashboard(auth, "phone"));
        JsonObject cheer = new JsonObject();
        cheer.add("PersonGameId", dash.getAsJsonObject("Dashboard").getAsJsonObject("ChallengeDetails").get("PersonGameId"));
        cheer.addProperty("SocialType", 1);
        return as("jon@community.example", (api, auth) -> api.getChallengeLeaderboardSpoialize(auth, cheer)).get("UserNotificationId").getAsString();
    }

    static Fragment tab(DashboardActivity d) {
        return d.getSupportFragmentManager().findFragmentById(AppResources.ViewIds.fragmentContainer);
    }

    @Test
    public void signedInStartShowsTheDashboardFromTheServer() {
        DashboardActivity d = startSignedIn(this, "maya@community.example");
        assertTrue(tab(d) instanceof DashboardHomeFragment);
        View home = tab(d).getView();
        waitUntil(() -> shows(home, "Welcome, Maya!"));
        // Maya's goal in a running challenge is featured, with its name over the tabs.
        TextView challenge = home.findViewById(R.id.au);
        assertEquals("Spring Step Challenge", challenge.getText().toString());
        // The welcome message leads to setting a goal.
        Dashboards.homeLoaded(app);
        tap(GoalScreens.withText(home, "Welcome, Maya!"));
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theHomeKeptBehindAnotherTabHearsOfAGoalSetMeanwhile() throws Exception {
        String token = StubServer.issueToken("dash@example.com");
        Dashboards.call(token, "v2.1/createteam", "{\"Team\":\"Night Owls\",\"TeamPublic\":\"1\",\"OpenToJoin\":\"1\",\"Description\":\"Late runs.\"}");
        DashboardActivity d = startSignedIn(this, "dash@example.com");
        Dashboards.homeLoaded(app);
        View teams = TeamScreens.teamsTab(d).getView();
        // from another phone the user joins the Spring Step Challenge; on this one a team's page tells the
        // home (kept behind the tab) that goals may have changed, and the home asks the server again
        Dashboards.call(token, "v2.1/setgoal", "{\"GameId\":1,\"ChallengeId\":1,\"Title\":\"Steps\"}");
        View row = GoalScreens.shown(() -> teams, "Night Owls");
        while (row.findViewById(R.id.btn_knowmore) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.btn_knowmore));
        ServerTest.screen(d, "teamDetails");
        Dashboards.homeLoaded(app);
        tap(d.binding.footer.findViewById(AppResources.ViewIds.navigationHome));
        waitUntil(() -> shows(d.findViewById(R.id.au), "Spring Step Challenge"));
        Dashboards.homeLoaded(app);
    }

    @Test
    public void homeTappedAfterThePhoneTurnsOnTheGoalsTabShowsTheHome() {
        signIn("dash@example.com");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<DashboardActivity> phone = Robolectric.buildActivity(DashboardActivity.class, started()).setup();
        Dashboards.repliesIn();
        tap(phone.get().binding.footer.findViewById(AppResources.ViewIds.navigationGoals));
        waitUntil(() -> tab(phone.get()) instanceof GoalsListNewFragment);
        Dashboards.repliesIn();
        // the phone turns: the dashboard is built again from its saved state
        RuntimeEnvironment.setQualifiers("+land");
        DashboardActivity d = phone.configurationChange().visible().get();
        Dashboards.repliesIn();
        tap(d.binding.footer.findViewById(AppResources.ViewIds.navigationHome));
        waitUntil(() -> tab(d) instanceof DashboardHomeFragment);
        assertNull(d.getSupportFragmentManager().findFragmentByTag("goals"));
    }

    @Test
    public void theWelcomeShownAsThePhoneTurnsIsShownAgain() {
        signIn("dash@example.com");
        PreferenceUtils.putBoolean(app, "IsUserExisted", true); // a returning user, as the sign-in stores
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<DashboardActivity> phone = Robolectric.buildActivity(DashboardActivity.class, started()).setup();
        waitUntil(() -> phone.get().getSupportFragmentManager().findFragmentByTag("WelcomeDialogFragment") != null);
        Dashboards.repliesIn();
        // the phone turns: the dashboard and its welcome are built again from their saved state; the
        // server's slogans are not kept, so the welcome shows its default ones
        RuntimeEnvironment.setQualifiers("+land");
        DashboardActivity d = phone.configurationChange().visible().get();
        waitUntil(() -> Dashboards.dialogTexts(d).contains("Stay committed and\nreach your fitness goals!"));
        Dashboards.repliesIn();
    }

    @Test
    public void eachTabOpensItsScreen() {
        DashboardActivity d = startSignedIn(this, "dash@example.com");
        View footer = d.binding.footer;
        Dashboards.repliesIn();
        tap(footer.findViewById(AppResources.ViewIds.navigationChallenges));
        waitUntil(() -> tab(d) instanceof ActiveChallengesFragment);
        Dashboards.repliesIn();
        tap(footer.findViewById(AppResources.ViewIds.navigationGoals));
        waitUntil(() -> tab(d) instanceof GoalsListNewFragment);
        Dashboards.repliesIn();
        tap(footer.findViewById(AppResources.ViewIds.navigationTeams));
        waitUntil(() -> tab(d) instanceof TeamListFragment);
        Dashboards.repliesIn();
        tap(footer.findViewById(AppResources.ViewIds.navigationMore));
        waitUntil(() -> d.binding.navigationMenu.getVisibility() == View.VISIBLE);
        Dashboards.repliesIn();
        tap(footer.findViewById(AppResources.ViewIds.navigationHome));
        waitUntil(() -> tab(d) instanceof DashboardHomeFragment);
    }

    /** The home's mini leaderboard in a window one row high: the top row's holder, reused for a later row, looks like the rows below the top. */
    @Test
    public void theTopRowsHolderReusedForALaterRowLosesTheTopRowLook() {
        signIn("jon@community.example");
        DashboardActivity d = Dashboards.open(app);
        waitUntil(() -> d.findViewById(R.id.l5) != null && d.findViewById(R.id.l5).isShown());
        tap(d.findViewById(R.id.l5));
        waitUntil(() -> d.findViewById(R.id.btnLeadership) != null && d.findViewById(R.id.btnLeadership).hasOnClickListeners());
        Dashboards.repliesIn();
        RecyclerView rows = d.findViewById(R.id.rcvLeadershiplist);
        RecyclerView.ViewHolder top = rows.findViewHolderForAdapterPosition(0), second = rows.findViewHolderForAdapterPosition(1);
        rows.setItemViewCacheSize(0); // each row scrolled out goes back to the pool of holders
        rows.getLayoutParams().height = 100;
        rows.requestLayout();
        for (int i = 0; i < 10 && top.getLayoutPosition() <= 0; i++) {
            rows.scrollBy(0, 80);
            GoalScreens.idle();
        }
        assertTrue(top.getLayoutPosition() > 0);
        TextView rank = top.itemView.findViewById(R.id.tv_itemleadership1), secondRank = second.itemView.findViewById(R.id.tv_itemleadership1);
        assertNull(top.itemView.getBackground());
        assertEquals(secondRank.getCurrentTextColor(), rank.getCurrentTextColor());
        assertEquals(secondRank.getPaddingStart(), rank.getPaddingStart());
    }
}
