/*
 * Builds a bare frame container in code and, on first creation only, copies the launch extras into
 * a new Bundle, adds the converted keys and shows the goal editor as a dialog fragment recorded on
 * the back stack. The back-stack listener is registered before the editor is shown, so it ties
 * this screen's lifetime to that single entry. After a recreation the fragment manager restores
 * the editor and its back-stack entry itself, which is why the whole block is skipped when saved
 * state exists.
 */
package com.talrevo.alvaren.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.fragments.AddNewGoalFragment;

/**
 * Goal editor for a challenge, opened by ChallengeGoalNavigator: hosts AddNewGoalFragment with the
 * intent extras as its arguments (the challenge's "challendeResponse" as "Definition", its
 * "DynamicLink" as "DynamicLinkId", "GameId" as a number). The screen closes when the editor does.
 * As an AddChallengeBaseActivity it offers the goal-set dialog and the device-setup hand-off.
 */
public class DefineGoalActivity extends AddChallengeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(AppResources.ViewIds.fragmentContainer);
        setContentView(container);

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of zero means the editor's entry was popped. The isFinishing check keeps
                // finish from being called again on a screen that is already closing.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !isFinishing()) {
                    finish();
                }
            }
        });

        if (savedInstanceState == null) {
            // The extras are copied so the added keys leave the intent untouched. With no extras
            // at all, the editor starts from an empty Bundle.
            Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            try {
                // parseInt throws on a missing (null) or non-numeric value, and the catch only
                // logs it. For example, the string "12" is replaced by the int 12, while "abc"
                // stays in the copied bundle as a string.
                arguments.putInt("GameId", Integer.parseInt(getIntent().getStringExtra("GameId")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getIntent().hasExtra("challendeResponse")) {
                arguments.putString("Definition", getIntent().getStringExtra("challendeResponse"));
            }
            if (getIntent().hasExtra("DynamicLink")) {
                arguments.putString("DynamicLinkId", getIntent().getStringExtra("DynamicLink"));
            }
            AddNewGoalFragment fragment = new AddNewGoalFragment();
            fragment.setArguments(arguments);
            // show() with a back-stack transaction: dismissing the editor pops it, which closes
            // this screen through the listener above.
            fragment.show(getSupportFragmentManager().beginTransaction().addToBackStack("addnewgoal"), "addnewgoal");
        }
    }
}
