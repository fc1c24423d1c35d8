package com.talrevo.alvaren;

import android.app.Application;
import android.content.pm.Signature;

import com.talrevo.alvaren.activities.DashboardActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Opens the dashboard as a signed-in user reaches it. */
final class Dashboards {
    private Dashboards() {}

    static DashboardActivity open(Application app) {
        // an installed app is signed; Robolectric's package has no signatures unless given one
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        // Picasso finds its context through its provider, which the merged manifest of a real build declares
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // so does the Facebook SDK, with the app id the manifest of a real build names
        com.facebook.FacebookSdk.setApplicationId("100000000000001");
        com.facebook.FacebookSdk.sdkInitialize(app);
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }
}
