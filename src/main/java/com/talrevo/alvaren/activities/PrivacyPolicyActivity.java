/*
 * Hosts a single WebViewFragment in a FrameLayout built in code. The page address and title reach
 * the fragment through its arguments bundle, and the fragment transaction targets the container by
 * its id.
 */
package com.talrevo.alvaren.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.fragments.WebViewFragment;

/**
 * Shows the privacy policy page in WebViewFragment; its back button closes this screen.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(AppResources.ViewIds.fragmentContainer);
        setContentView(container);

        // On a recreation, the fragment manager restores the fragment it already holds, so adding
        // one here again would stack a second copy on top.
        if (savedInstanceState == null) {
            Fragment fragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("weburl", "https://www.donation-app.example/privacy-policy");
            bundle.putString("Name", "Privacy Policy");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources.ViewIds.fragmentContainer, fragment, "privacyPolicy")
                    .commit();
        }
    }
}
