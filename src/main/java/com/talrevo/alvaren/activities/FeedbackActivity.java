/*
 * Creates a frame container with the shared fragment-container id and, only on first creation,
 * adds the feedback fragment into it. After a recreation the fragment manager restores the
 * existing fragment, so the check on saved state keeps a second copy from being added.
 */
package com.talrevo.alvaren.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.fragments.FeedbackFragment;

/**
 * Support form outside the dashboard (from the code screen when the user is not signed in yet):
 * hosts FeedbackFragment and hands it the intent extras ("name", "email", "isfromotp"). The
 * fragment's back button closes this screen.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(AppResources.ViewIds.fragmentContainer);
        setContentView(container);

        if (savedInstanceState == null) {
            Fragment fragment = new FeedbackFragment();
            // getExtras() is null when the screen is launched without extras, and the fragment
            // then has no arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources.ViewIds.fragmentContainer, fragment, "Feedback")
                    .commit();
        }
    }
}
