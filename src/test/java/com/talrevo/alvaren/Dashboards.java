/*
 * Static helpers shared by the dashboard tests: they open DashboardActivity as a signed-in user
 * reaches it, wait until the app's work has settled, read the texts of shown dialogs, and set up
 * server state over raw HTTP. repliesIn is the settle point that tests call between steps. It
 * checks four sources of pending work together: OkHttp's dispatcher, AsyncTask's serial executor,
 * Room's disk-IO tasks counted by ROOM_WORK, and the main looper. ROOM_WORK counts only the tasks
 * routed through it, so it must be installed as ArchTaskExecutor's delegate for Room's work to be
 * seen.
 */
package com.talrevo.alvaren;

import android.app.Application;
import android.content.pm.Signature;

import com.talrevo.alvaren.activities.DashboardActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Opens the dashboard as a signed-in user reaches it. */
final class Dashboards {
    /**
     * Static helpers only; no instances.
     */
    private Dashboards() {}

    static DashboardActivity open(Application app) {
        // A bare intent with no extras, as the launcher path gives.
        return open(app, new android.content.Intent(app, DashboardActivity.class));
    }

    /** The dashboard started with these extras (as a push or a link opens it). */
    static DashboardActivity open(Application app, android.content.Intent intent) {
        // an installed app is signed; Robolectric's package has no signatures unless given one
        android.content.pm.PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.signatures = new Signature[]{new Signature("00")};
        // setup() runs create, start and resume, so the returned activity has its views and has
        // started its first requests.
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /** Waits until the home screen has its reply from the stand-in (saved as the offline copy), before a test leaves it. */
    static void homeLoaded(Application app) {
        // If an earlier step already saved the offline copy, this condition holds at once, so
        // homeLoaded then only drains pending work and does not prove a new reply arrived.
        ServerTest.waitUntil(() -> !com.talrevo.alvaren.utils.PreferenceUtils.getString(app, "SaveDashBoardData", "").isEmpty());
        repliesIn();
    }

    /** Waits until the calls the shown screens started are answered and their replies have run, before a test leaves them. */
    static void repliesIn() {
        // The cast assumes Retrofit was built on an OkHttpClient; its dispatcher is where the
        // running and queued async calls are counted.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.talrevo.alvaren.utils.RetrofitClient.getApiRetrofit().callFactory()).dispatcher();
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // a finished call's reply is already posted to the main thread; running it may start the next call, or a
        // background task (the home saves its reply in one) whose result is posted to the main thread when it ends
        // Room's queries and writes (GoalRepository, its Flows) post their results to the main thread as they end
        ServerTest.waitUntil(() -> calls.runningCallsCount() == 0 && tasksDone() && ROOM_WORK.running.get() == 0 && run(main)
                && calls.runningCallsCount() + calls.queuedCallsCount() == 0 && tasksDone() && ROOM_WORK.running.get() == 0
                && main.isIdle());
    }

    /** Room runs its queries, writes and table observers on ArchTaskExecutor's disk-IO executor; this one counts them. */
    static final RoomWork ROOM_WORK = new RoomWork();

    /**
     * Only disk-IO is wrapped; main-thread posting and the other methods keep
     * DefaultTaskExecutor's behaviour.
     */
    static final class RoomWork extends androidx.arch.core.executor.DefaultTaskExecutor {
        final java.util.concurrent.atomic.AtomicInteger running = new java.util.concurrent.atomic.AtomicInteger();

        @Override
        public void executeOnDiskIO(Runnable task) {
            // counted until it has ended, and so until what it started or posted to the main thread is queued
            running.incrementAndGet();
            super.executeOnDiskIO(() -> {
                try {
                    task.run();
                } finally {
                    // Decrementing in finally keeps the count from staying raised when a task
                    // throws.
                    running.decrementAndGet();
                }
            });
        }
    }

    /** Blocks until the AsyncTasks started so far have ended (AsyncTask.execute runs them one after another). */
    private static boolean tasksDone() {
        // SERIAL_EXECUTOR runs its tasks in order, so this marker finishes only after every
        // earlier serial task. AsyncTasks sent to another executor are not covered.
        java.util.concurrent.FutureTask<Void> marker = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(marker);
        try {
            // A timeout or an interrupt becomes an AssertionError; on success the method always
            // returns true so it can sit in repliesIn's && chain.
            marker.get(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return true;
    }

    private static boolean run(org.robolectric.shadows.ShadowLooper main) {
        // Runs everything due now on the main looper; always returns true so it can sit in the &&
        // chain.
        main.idle();
        return true;
    }

    /** Every text the latest dialog shows, one per line. */
    static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        // A dialog must have been shown; with none, getLatestDialog gives null and this throws.
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The latest dialog this screen shows, or null: screens left by earlier tests still take pushes and show theirs. */
    static android.app.Dialog dialog(android.app.Activity owner) {
        android.app.Dialog found = null;
        // Every dialog is visited and found is overwritten on each match, so the last showing
        // dialog belonging to owner wins.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c == owner && d.isShowing()) found = d;
        }
        return found;
    }

    /** Every text the latest dialog of this screen shows, one per line. */
    static String dialogTexts(android.app.Activity owner) {
        StringBuilder out = new StringBuilder();
        if (dialog(owner) != null) collect(dialog(owner).getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(android.view.View v, StringBuilder out) {
        // Pre-order, one line per TextView including Buttons and EditTexts, so texts that sit next
        // to each other on screen appear as adjacent lines, e.g. "Your contribution\nWhat your
        // goals raised".
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Sets up state through the stand-in's API as the signed-in user (e.g. a goal the test starts from); returns "data". */
    static com.google.gson.JsonObject call(String token, String path, String json) throws Exception {
        // The path is appended directly, so the alvaren.serverUrl property must end with a slash,
        // e.g. base + "v2.1/setgoal".
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("alvaren.serverUrl") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // On 4xx/5xx the error stream is read, so the server's JSON body is still parsed; the
        // result is null when the reply has no "data" object.
        String reply = new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), "UTF-8");
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }
}
