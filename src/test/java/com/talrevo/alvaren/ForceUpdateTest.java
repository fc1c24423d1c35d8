/*
 * Tests for the update check that the dashboard starts. openDashboard opens the home, lets its
 * dialogs settle, then finds the ForceUpdateService intent among the services started and runs it
 * by hand. StubServer.appVersions sets what the check receives before each run, and the tests look
 * at the NotificationDialog that follows, if any.
 */
package com.talrevo.alvaren;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.dialogues.NotificationDialog;
import com.talrevo.alvaren.services.ForceUpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard asks the server whether this version must be updated; a demanded update can't be passed, an offered one can. */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest extends ServerTest {

    /** Opens the dashboard and runs the update check it starts. */
    private DashboardActivity openDashboard() {
        signIn("runner@example.com");
        DashboardActivity dashboard = Dashboards.open(app);
        Dashboards.homeLoaded(app); // the home's dialogs come and go before the check's
        Intent check = null;
        // Every started service is drained and the last ForceUpdateService intent is kept; other
        // started services are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; )
            if (i.getComponent() != null && ForceUpdateService.class.getName().equals(i.getComponent().getClassName())) check = i;
        // Robolectric does not run started services, so the IntentService is built and
        // handleIntent runs its work on the test thread.
        Robolectric.buildIntentService(ForceUpdateService.class, check).create().handleIntent();
        waitUntil(() -> true);
        return dashboard;
    }

    @Test
    public void demandedUpdateBlocksTheDashboard() {
        StubServer.appVersions(365, 370);
        DashboardActivity dashboard = openDashboard();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NotificationDialog);
        Button update = dialog.findViewById(R.id.action_button);
        assertEquals("Update Now", update.getText().toString());
        // A demanded update has no skip button, so it cannot be put off.
        assertNull(dialog.findViewById(R.id.skip_button));
        tap(update);
        dashboard.onBackPressed();
        // Back is sent to both the dashboard and the dialog; neither may close the dialog.
        dialog.onBackPressed();
        waitUntil(() -> true);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void newerVersionIsOfferedAndNotNowPutsItOff() {
        StubServer.appVersions(300, 365);
        openDashboard();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NotificationDialog);
        assertEquals("Update App", ((Button) dialog.findViewById(R.id.action_button)).getText().toString());
        Button notNow = dialog.findViewById(R.id.skip_button);
        assertEquals("Not now", notNow.getText().toString());
        tap(notNow);
        // Not now closes the dialog and lets the dashboard be used.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upToDateVersionIsLeftAlone() {
        openDashboard();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no update due, the latest dialog may be absent or of another kind, but never the
        // update dialog.
        assertTrue(dialog == null || !(dialog instanceof NotificationDialog));
        // The check still ran, exactly once.
        assertEquals(1, StubServer.received("forceupdate").size());
    }
}
