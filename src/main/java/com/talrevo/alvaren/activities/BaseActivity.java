/*
 * Base activity for the app's screens. It owns one lazily created progress overlay, toggled
 * through showProgress, and wraps the support FragmentManager's back stack. prepareNavigation
 * combines both steps in a fixed order, and onDestroy hides the overlay before the window goes
 * away. Both helpers catch and print every exception, so a failing call leaves the screen as it
 * was instead of crashing.
 */
package com.talrevo.alvaren.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.talrevo.alvaren.dialogues.ProgressOverlayDialog;

/**
 * Parent of the app's screens: a shared progress overlay and fragment back-stack helpers that
 * fragments reach by casting their host.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showProgress(true) and then reused for the activity's life; it stays
     * null if no screen ever asks for it.
     */
    private ProgressOverlayDialog baseProgress;

    /**
     * Shows the progress overlay (true) or hides it (false). Repeated calls with the same value
     * change nothing.
     */
    public void showProgress(boolean show) {
        try {
            if (show) {
                if (baseProgress == null) {
                    baseProgress = new ProgressOverlayDialog(this, true);
                    baseProgress.setCanceledOnTouchOutside(false);
                }
                // Showing a dialog on a finishing activity's window can throw a BadTokenException,
                // so the overlay is not shown once finish has started.
                if (!baseProgress.isShowing() && !isFinishing()) {
                    baseProgress.show();
                }
            } else if (baseProgress != null && baseProgress.isShowing()) {
                baseProgress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops every fragment on the back stack, so the screen under them (the current tab) shows.
     */
    public void clearFragmentBackStack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // Popping with a null name and INCLUSIVE removes every entry. The pop is
                // asynchronous, so the stacked fragments are still there right after this call and
                // go on the next pass of the FragmentManager.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before a dialog hands over to another screen: the overlay goes away and the stacked
     * screens are cleared, so the new one opens straight on the current tab.
     */
    public void prepareNavigation() {
        showProgress(false);
        clearFragmentBackStack();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog's window is not leaked when the activity's window
        // is removed.
        showProgress(false);
        super.onDestroy();
    }
}
