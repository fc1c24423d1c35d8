/*
 * Base class for the app's Robolectric tests against the stub server. It starts the server once
 * per class and points the app at it through a system property. Before each test it resets server
 * and device state, the Room executor, WorkManager's process check, the content providers and the
 * goal cache; after each test it waits for outstanding replies. The helpers tap views as a user
 * does, pump the main looper until a condition holds, and follow the activities and fragments the
 * app starts.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrevo.alvaren.dataBase.GoalRepository;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import stubdevice.ShadowHealthConnectManager;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in and points the app at it; helpers to wait for replies and follow screens. */
public abstract class ServerTest {
    protected Application app;

    @BeforeClass
    public static void startServer() {
        // The app reads the server address from this property, so it must be set before any test
        // code builds a network client.
        System.setProperty("alvaren.serverUrl", StubServer.start());
        // On a phone Retrofit answers on the main thread; it picks that platform by the VM's name.
        String vm = System.getProperty("java.vm.name");
        // Class.forName initializes retrofit2.Platform while the VM name reads Dalvik. This only
        // has an effect if the class has not been initialized before in this JVM.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // The real VM name is restored even if loading fails, so later code sees the actual
            // VM.
            System.setProperty("java.vm.name", vm);
        }
    }

    @Before
    public void resetServer() {
        // The stub server is reset first, so no request counted by an earlier test can satisfy a
        // later test's wait.
        StubServer.reset();
        ShadowHealthConnectManager.reset(); // the device's Health Connect holds no records of earlier tests
        app = RuntimeEnvironment.getApplication();
        // Room's work goes through Dashboards.ROOM_WORK, which counts it.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(Dashboards.ROOM_WORK); // Room's work, counted
        // Once the manifest has <meta-data> under <application>, Robolectric hands the app a copy of its ApplicationInfo
        // without the process name the installed package has; WorkManager would then take the app for a secondary
        // process and run no work (GreedyScheduler: "Ignoring schedule request in a secondary process").
        app.getApplicationInfo().processName = app.getPackageName();
        // A device creates the providers the manifest declares as the app starts (Picasso, Facebook and WorkManager
        // start through theirs); Robolectric creates one only when something first asks for its authority.
        startProviders(app);
        // The app's Room cache (GoalRepository) lives as long as the JVM, and the stand-in's ids start over:
        // each test starts as a fresh install, without the goals an earlier test left under the same ids.
        try {
            // clearDatabase is a suspend function; runBlocking passes it the continuation c and
            // blocks until it finishes.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> GoalRepository.INSTANCE.clearDatabase(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A test leaves its screens only once the calls they started are answered: a later reply would reach the next test. */
    @After
    public void awaitReplies() {
        Dashboards.repliesIn();
    }

    @SuppressWarnings("unchecked")
    static void startProviders(Application app) {
        try {
            // GET_PROVIDERS fills in providers; the array can be null when none are declared,
            // which the loop below covers.
            android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS).providers;
            // Each declared provider is created under its own authority. A class that cannot be
            // loaded fails the setup as an AssertionError.
            for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers)
                Robolectric.setupContentProvider((Class<? extends android.content.ContentProvider>) Class.forName(p.name), p.authority);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view (or, for a text or picture in a row, the nearest clickable view holding it) as a user does:
     *  scrolled into sight as a user scrolls to it, then only if it is shown and on screen. */
    protected static void tap(View v) {
        // A view without listeners hands the tap to its nearest clickable ancestor. If no ancestor
        // is clickable, the climb stops at the root and v stays unclickable.
        if (!v.hasOnClickListeners()) while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // a control that has just been tapped (AppUtils.disableClickFor500Ms) takes a user's next tap a moment later
        if (!v.isClickable()) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
        // Asking for the view's whole rectangle scrolls any scrolling parent until it is in sight;
        // the idle that follows lets the scroll take effect.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // The view must be visible along with all its parents and have some part within the window
        // before the click is performed.
        assertTrue(name(v) + " is not shown", v.isShown());
        assertTrue(name(v) + " is not on screen", v.getGlobalVisibleRect(new Rect()));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(View v) {
        // Failure messages name a view by its resource entry, or by its class when it has no id.
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, "condition not met in time");
    }

    /** Runs the main looper until the condition holds; fails with the message when it does not within ten seconds. */
    protected static void waitUntil(BooleanSupplier condition, String failure) {
        // The limit is wall-clock time rather than looper time, because replies arrive from real
        // background threads.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // Sleeping between checks gives those threads time to post their results to the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after ten seconds without the condition holding.
        fail(failure);
    }

    /** Stores a token the stand-in issued and marks the session verified, as a finished sign-up's code does. */
    protected String signIn(String email) {
        String token = StubServer.issueToken(email);
        PreferenceUtils.putString(app, "token", token);
        PreferenceUtils.putString(app, "Email", email);
        // Only the local preferences are written; the server has issued the token but receives no
        // request.
        PreferenceUtils.putBoolean(app, "isNewUser", true);
        return token;
    }

    /** The start of a walk that ends now, up to a minute long and inside the sync window the app stored under the key as
     *  the source was connected (from today's 00:00, so just after midnight the minute before now began before it). */
    protected long walkStart(String syncStartKey, long now) {
        // Example: with the stored start at 00:00 and now at 00:00:30, now minus 60 s falls before
        // it, so the stored start is returned. An hour later, now minus 60 s is the later value
        // and is returned.
        return Math.max(PreferenceUtils.getLong(app, syncStartKey, 0), now - 60000);
    }

    /** The next activity the app started, once it has started one (a screen often starts it on a server's reply). */
    protected Intent started() {
        // The peek waits without taking the intent; only the get below removes it from the queue.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, "no activity started within 10 s");
        return shadowOf(app).getNextStartedActivity();
    }

    /** The next activity the app started (once the reply that starts it is in), which must be of the given type; built and shown. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent next = started();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup creates, starts and resumes the activity and makes it visible, using the intent
        // the app sent.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The fragment added under this tag, once its view is up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T screen(FragmentActivity d, String tag) {
        // The fragment alone is not enough: the view must also exist, so callers can read its
        // views at once.
        waitUntil(() -> d.getSupportFragmentManager().findFragmentByTag(tag) != null && d.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        // The cast is unchecked; a wrong T fails only where the caller uses the result.
        return (T) d.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
