/*
 * Robolectric tests of the profile reached through the dashboard's More menu, each run against the
 * stub server the base class starts. openProfile signs in, opens the dashboard, taps through to
 * the profile and records the activity in the dashboard field, so shown and the tests must come
 * after it. The tests then act as a user does, through taps and dialogs. They check the server by
 * counting and reading the requests it received under each call name, and they check the screen
 * through the text helpers.
 */
package com.talrevo.alvaren;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the dashboard's More menu, the profile is viewed and edited, made public, limits are set, and logout returns to the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTest {
    /**
     * Set only by openProfile; shown and the logout test read it, so they fail if a test calls
     * them before opening the profile.
     */
    private DashboardActivity dashboard;

    /** Signs in, opens the dashboard and picks Profile in the More menu. */
    private Fragment openProfile() {
        signIn("runner@example.com");
        dashboard = Dashboards.open(app);
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.binding.navigationMenu.binding.profileButton);
        // The profile is ready only once getprofile_v2 has reached the server and the most
        // recently shown dialog has closed again.
        waitUntil(() -> StubServer.received("getprofile_v2").size() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return shown("Profile");
    }

    /**
     * Waits only for the fragment to be added under the tag, not for its view, unlike the base
     * class's screen.
     */
    private Fragment shown(String tag) {
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return dashboard.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(Fragment f, int id) {
        tap(f.getView().findViewById(id));
        // A condition that is already true makes waitUntil idle the main looper exactly once and
        // return, so work posted by the click runs before the test goes on.
        waitUntil(() -> true);
    }

    /**
     * Acts on whatever dialog showed last, so it must follow the tap that opens the dialog.
     */
    private static void clickInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void editRefusesABadEmailThenSaves() {
        Fragment profile = openProfile();
        click(profile, R.id.edit_profile_button);
        Fragment edit = shown("EditProfile");
        ((EditText) edit.getView().findViewById(R.id.first_name_field)).setText("Maya");
        ((EditText) edit.getView().findViewById(R.id.email_field)).setText("maya-at-example");
        click(edit, R.id.save_button);
        // Validation happens on the device: the bad address brings up an error dialog, and the
        // zero count shows no update request went out.
        assertEquals("Please enter a valid email address.", text(ShadowDialog.getLatestDialog(), R.id.description));
        assertEquals(0, StubServer.received("updateprofile_v2").size());

        // The error dialog is dismissed so the next tap reaches the edit screen rather than a
        // dialog over it.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) edit.getView().findViewById(R.id.email_field)).setText("maya@example.com");
        click(edit, R.id.save_button);
        // A saved edit both sends one update and removes the edit fragment, which returns the user
        // to the Profile fragment.
        waitUntil(() -> StubServer.received("updateprofile_v2").size() == 1 && !edit.isAdded());
        Fragment back = shown("Profile");
        // The name view may carry padding spaces, so it is trimmed before the comparison.
        waitUntil(() -> "Maya".equals(text(back.getView(), R.id.profile_name).trim()));
    }

    @Test
    public void aWeightWithOuncesIsShownAndSavedInHundredthsOfAPound() {
        Fragment profile = openProfile();
        click(profile, R.id.edit_profile_button);
        Fragment edit = shown("EditProfile");
        ((EditText) edit.getView().findViewById(R.id.first_name_field)).setText("Maya");
        // Tapping the weight field opens a dialog with two pickers, one for pounds and one for
        // ounces.
        click(edit, R.id.weight_field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.pounds_picker)).setValue(150);
        ((NumberPicker) picker.findViewById(R.id.ounces_picker)).setValue(1); // 1 oz is 0.0625 lb
        tap(picker.findViewById(R.id.done));
        // Example: 150 lb plus 1 oz is 150 + 1/16 = 150.0625 lb. Two decimals give the 150.06
        // shown.
        assertEquals("150.06 lb", text(edit.getView(), R.id.weight_field));
        click(edit, R.id.save_button);
        waitUntil(() -> StubServer.received("updateprofile_v2").size() == 1 && !edit.isAdded());
        // The request keeps the same two-decimal value the screen shows, and it is trimmed in case
        // of padding.
        assertEquals("150.06", StubServer.received("updateprofile_v2").get(0).get("Weight").getAsString().trim());
    }

    @Test
    public void profileIsMadePublic() {
        Fragment profile = openProfile();
        // The toggle first asks for confirmation; only the OK in that dialog sends
        // isprofilepublic.
        click(profile, R.id.public_toggle_row);
        clickInDialog(R.id.btnOkay);
        waitUntil(() -> StubServer.received("isprofilepublic").size() == 1);
        waitUntil(() -> profile.getView().findViewById(R.id.public_profile_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void limitsMustGrowFromDayToYear() {
        Fragment profile = openProfile();
        click(profile, R.id.account_limits_button);
        // The limits dialog is the latest one only once its daily input exists; a dialog shown
        // earlier could still be the latest.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.daily_limit_input) != null);
        Dialog limits = ShadowDialog.getLatestDialog();
        String[] values = {"50", "20", "300", "1000"};
        int[] inputs = {R.id.daily_limit_input, R.id.weekly_limit_input, R.id.monthly_limit_input, R.id.yearly_limit_input};
        // Daily 50 and weekly 20 break the rule that each limit is at least the one before it, so
        // the first confirm must fail on the weekly limit.
        for (int i = 0; i < 4; i++) ((EditText) limits.findViewById(inputs[i])).setText(values[i]);
        tap(limits.findViewById(R.id.dialog_confirm_button));
        assertEquals("The weekly account limit must be greater than or equal to the daily limit.", text(ShadowDialog.getLatestDialog(), R.id.description));
        // The limits dialog stays open under the error dialog, which is why the same inputs can be
        // edited again.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) limits.findViewById(R.id.weekly_limit_input)).setText("100");
        // With weekly raised to 100, the limits run 50 ≤ 100 ≤ 300 ≤ 1000 and the request goes
        // out.
        tap(limits.findViewById(R.id.dialog_confirm_button));
        waitUntil(() -> StubServer.received("updateuserlimits").size() == 1 && !limits.isShowing());
        // The weekly limit reaches the server as a number, so it is compared as a double with zero
        // tolerance.
        assertEquals(100.0, StubServer.received("updateuserlimits").get(0).get("WeeklyLimit").getAsDouble(), 0);
    }

    /** Delete account: the hold on the delete button is cut short by the system (a call comes in), which deletes nothing. */
    @Test
    public void aHoldCutShortDeletesNothing() {
        Fragment profile = openProfile();
        click(profile, R.id.delete_account_row);
        // Confirming the first dialog opens a second dialog whose confirm button has to be held
        // down.
        clickInDialog(R.id.dialog_confirm_button);
        Dialog hold = ShadowDialog.getLatestDialog();
        View delete = hold.findViewById(R.id.dialog_confirm_button);
        // Down at event time 0, then the system's ACTION_CANCEL at 500 ms, and never an ACTION_UP.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // Three seconds of looper time lets any delayed work the press posted run. The dialog must
        // still be showing afterwards, and no deleteuser request may have gone out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(hold.isShowing());
        assertEquals(0, StubServer.received("deleteuser").size());
    }

    @Test
    public void logoutReturnsToTheStart() {
        Fragment profile = openProfile();
        click(profile, R.id.log_out_button);
        clickInDialog(R.id.dialog_confirm_button);
        waitUntil(() -> StubServer.received("logout").size() == 1 && dashboard.isFinishing());
        // The empty default makes this pass whether logout removed the token or stored an empty
        // one.
        assertEquals("", PreferenceUtils.getString(app, "token", ""));
        // Logout has to start the splash activity; started() then shows the splash itself goes on
        // to start another activity.
        follow(SplashActivity.class);
        started(); // the splash screen goes on to the start
    }

    /**
     * A dialog's views are looked up through its window's decor view.
     */
    static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /**
     * The view under the id must be a TextView or a subclass; any other view makes the cast throw.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
