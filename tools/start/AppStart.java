/*
 * Drives the app under Robolectric as a chain of screens. It points the app at a locally started
 * stub server through a system property and resolves the manifest's launcher activity. For each
 * screen it builds the activity, drains the main looper, prints the visible text and takes the
 * next started intent. The loop ends after eight screens or when nothing was started.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app the way its host does. With the server stand-in up, Robolectric builds
 * the launcher activity named in the manifest, follows each activity that is started, and prints what each screen
 * shows. Run with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Set before any activity is built, so anything that reads this property during setup sees
        // the stub server's URL.
        System.setProperty("alvaren.serverUrl", StubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match, so get(0) throws if the manifest declares no launcher activity.
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        for (int screen = 0; launch != null && screen < 8; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            settle();
            System.out.println("== " + type.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // Pops the oldest recorded start intent, and null ends the loop.
            launch = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void settle() throws InterruptedException {
        // Thirty rounds of idle plus 50 ms sleep give about 1.5 s for background work to post
        // results back to the main thread.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so children of hidden or gone views are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
