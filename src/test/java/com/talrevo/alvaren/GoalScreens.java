/*
 * Gives the goal tests one shared way to reach the goal screens and check what they show.
 * dashboard() builds a signed dashboard, goalsTab() opens its Goals fragment, and openCatalogue()
 * goes from an empty goals list through the create dialog to the search screen. The server helpers
 * send requests through the app's own Retrofit API with the bearer token, so they change the same
 * goals the screens load. The text helpers walk view trees depth-first: withText() finds one
 * match, shown() polls for it, and texts() dumps every text for failure messages. token must be
 * set before setGoal() or goal() is called.
 */
package com.talrevo.alvaren;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SearchActivity;
import com.talrevo.alvaren.fragments.AddNewGoalFragment;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.RetrofitClient;
import com.talrevo.alvaren.views.GoalDetailView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.Supplier;

import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the goal tests share: the dashboard's Goals tab, finding shown text, and the stand-in's view of a goal. */
abstract class GoalScreens extends ServerTest {
    /**
     * Bearer token for the direct API calls in setGoal() and goal(); nothing here assigns it, so a
     * subclass must set it first.
     */
    protected String token;

    protected DashboardActivity dashboard() {
        // An installed app is signed; the home tab logs its signatures.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Robolectric's package info has no signatures by default, and the home tab reads them; it
        // gets a one-entry array only when none is set, so signatures already given are kept.
        if (installed.signatures == null) installed.signatures = new Signature[]{new Signature("00")};
        // setup() takes the activity through create, start and resume, so its views exist when it
        // is returned.
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Dashboards.homeLoaded runs before the activity is returned, so every caller starts after
        // that step.
        Dashboards.homeLoaded(app);
        return d;
    }

    /** Taps the Goals tab and returns the goals list it shows. */
    protected GoalsListNewFragment goalsTab(DashboardActivity dashboard) {
        tap(dashboard.findViewById(AppResources.ViewIds.navigationGoals));
        // The tab switch may commit its fragment later, so this polls until the "goals" tag
        // resolves; without the wait the cast below could get null.
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("goals") != null);
        return (GoalsListNewFragment) dashboard.getSupportFragmentManager().findFragmentByTag("goals");
    }

    /** From a user's empty Goals tab: "create goal", a personal goal, the goal catalogue. */
    protected SearchActivity openCatalogue(DashboardActivity dashboard) {
        GoalsListNewFragment goals = goalsTab(dashboard);
        // the empty cache shows the empty state at once; the button works once the server's reply is in
        waitUntil(() -> goals.binding.noGoalsLayout.getVisibility() == View.VISIBLE && goals.binding.createGoalButton.hasOnClickListeners());
        tap(goals.binding.createGoalButton);
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.createPersonalGoalButton));
        SearchActivity search = follow(SearchActivity.class);
        // The search field exists only once the activity has inflated its layout, so callers can
        // type straight after this returns.
        waitUntil(() -> search.findViewById(AppResources.id.search_input) != null);
        return search;
    }

    /** The goal editor a screen shows, once its form is in. */
    protected static AddNewGoalFragment editor(FragmentActivity host) {
        Fragment f = host.getSupportFragmentManager().findFragmentByTag("addnewgoal");
        // Returns null in three cases: the fragment is not added, its view is not created yet, or
        // the form frame has no children yet. Callers can therefore poll with waitUntil(() ->
        // editor(host) != null).
        return f == null || f.getView() == null || ((AddNewGoalFragment) f).binding.frameAddViewGoals.getChildCount() == 0 ? null : (AddNewGoalFragment) f;
    }

    /** The goal's progress bar in the details overview. */
    protected static int progress(GoalDetailsFragment details) {
        // Assumes the overview frame's first child is a GoalDetailView; any other first child
        // makes this cast throw.
        return ((GoalDetailView) details.binding.overviewFrame.getChildAt(0)).getBinding().progressBar.getProgress();
    }

    protected static AlvaRenApi api() {
        // Builds a new proxy on each call from the Retrofit instance the app itself uses, so these
        // calls reach the same server as the screens.
        return RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
    }

    /** The "data" of a stand-in reply that must succeed. */
    protected static JsonObject data(Call<JsonObject> call) {
        try {
            Response<JsonObject> r = call.execute();
            // The success check comes before reading the body, because an unsuccessful Retrofit
            // response has a null body; the message carries the HTTP status.
            assertTrue("call failed: " + r.code(), r.isSuccessful());
            return r.body().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // I/O failures become AssertionError, so tests calling this need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Sets a goal from the catalogue through the server, as the editor's save does; returns its PersonGameId. */
    protected long setGoal(int gameId, String title) {
        // Start date defaults to today by the device clock.
        return setGoal(gameId, title, LocalDate.now());
    }

    protected long setGoal(int gameId, String title, LocalDate start) {
        JsonObject body = new JsonObject();
        body.addProperty("GameId", gameId);
        body.addProperty("Title", title);
        // LocalDate.toString() gives the ISO-8601 year-month-day form.
        body.addProperty("StartDate", start.toString());
        // Follows data, then GameDetails, then PersonGameId in the reply; a missing member throws
        // NullPointerException here.
        return data(api().setGoal("Bearer " + token, body)).getAsJsonObject("GameDetails").get("PersonGameId").getAsLong();
    }

    /** The stand-in's GameDetails of a goal (ListData, DetailData). */
    protected JsonObject goal(long personGameId) {
        JsonObject body = new JsonObject();
        body.addProperty("PersonGameId", personGameId);
        return data(api().getGoalDetails("Bearer " + token, body)).getAsJsonObject("GameDetails");
    }

    /** The first shown text view whose text contains this text, or null. */
    protected static View withText(View root, String text) {
        // Pre-order search: the root is tested before its children. isShown() requires the view
        // and every ancestor to be visible and attached. contains() matches substrings, so "Goal"
        // also finds "Goals".
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Children are searched in index order and the first match wins, so with duplicate
                // texts the earliest one in the tree is returned.
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits until a text view under the root (looked up each time) shows this text; returns it. */
    protected static View shown(Supplier<View> root, String text) {
        try {
            // The root is fetched again on every poll, because the screen may replace its view
            // tree between checks.
            waitUntil(() -> root.get() != null && withText(root.get(), text) != null);
        } catch (AssertionError e) {
            // On timeout, the assertion is thrown again with every text under the root, so the
            // failure shows what was on screen instead.
            throw new AssertionError("\"" + text + "\" is not shown in:\n" + (root.get() == null ? "(nothing)" : texts(root.get())));
        }
        // Looked up once more after the wait, because root.get() can hand back a newer tree than
        // the one that matched.
        return withText(root.get(), text);
    }

    /** The latest dialog's text, all of it. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog exists or the latest one is dismissed, so callers
        // can test contains() without a null check.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    protected static String texts(View root) {
        // Any TextView, including buttons and edit fields, adds its text plus a newline. Unlike
        // withText(), hidden views are included.
        if (root instanceof TextView) return ((TextView) root).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }

    protected static void idle() {
        // Runs every task already queued on the main looper, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed work on the main thread run (the clock moves on by this much). */
    protected static void later(long millis) {
        // Moves the main looper's clock forward by millis and runs posted tasks that fall due,
        // e.g. later(500) runs a task posted with a 300 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
