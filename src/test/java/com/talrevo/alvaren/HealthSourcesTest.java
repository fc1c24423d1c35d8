package com.talrevo.alvaren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.DeviceSetUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: from the dashboard's profile, a health data source is connected, listed and disconnected. */
@RunWith(RobolectricTestRunner.class)
public class HealthSourcesTest extends ServerTest {
    private DashboardActivity dashboard;

    @Before
    public void noSamsungGrants() {
        HealthPermissionManager.revokeAll();
    }

    /** More menu, Profile, Device Sources: the list of the user's sources once loaded. */
    private RecyclerView openSources() {
        int loads = StubServer.received("persondatasources").size();
        dashboard.binding.footer.getBinding().navigationMore.performClick();
        dashboard.binding.navigationMenu.binding.profileButton.performClick();
        waitUntil(() -> shown("Profile") != null && StubServer.received("getprofile_v2").size() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        shown("Profile").getView().findViewById(R.id.device_sources_button).performClick();
        waitUntil(() -> shown("deviceSources") != null && StubServer.received("persondatasources").size() > loads && !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = shown("deviceSources").getView().findViewById(R.id.device_sources_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private Fragment shown(String tag) {
        return dashboard.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void samsungHealthIsConnectedListedAndDisconnected() {
        signIn("runner@example.com");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        RecyclerView list = openSources();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.add_device_button).performClick();
        Intent setUpIntent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DeviceSetUpActivity.class.getName(), setUpIntent.getComponent().getClassName());
        DeviceSetUpActivity setUp = Robolectric.buildActivity(DeviceSetUpActivity.class, setUpIntent).setup().get();
        RecyclerView sources = setUp.findViewById(R.id.recyclerView);
        waitUntil(() -> sources.getAdapter() != null);
        sources.measure(0, 0);
        sources.layout(0, 0, 1000, 3000);
        for (int i = 0; i < sources.getChildCount(); i++)
            if ("Samsung Health".equals(((TextView) sources.getChildAt(i).findViewById(R.id.textView)).getText().toString()))
                sources.getChildAt(i).performClick();

        // Samsung Health's permission screen: the app explains, then asks the store for read access
        Dialog permission = ShadowDialog.getLatestDialog();
        permission.findViewById(R.id.confirm_button).performClick();
        waitUntil(setUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setUp).getResultCode());
        assertEquals("SamsungHealth", StubServer.received("authenticatedatasource").get(0).get("Code").getAsString());

        shadowOf(dashboard).receiveResult(setUpIntent, Activity.RESULT_OK, shadowOf(setUp).getResultIntent());
        waitUntil(() -> true);
        assertEquals("Device added successfully.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text)).getText().toString().trim());
        ShadowDialog.getLatestDialog().dismiss();

        dashboard.onBackPressed();
        list = openSources();
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Samsung Health", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
        row.findViewById(R.id.status_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        waitUntil(() -> StubServer.received("disconnectpersondatasource").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView shownList = list;
        waitUntil(() -> { shownList.layout(0, 0, 1000, 3000); return "Reconnect Device".equals(((TextView) shownList.getChildAt(0).findViewById(R.id.status_button)).getText().toString()); });
    }
}
