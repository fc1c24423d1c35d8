/*
 * Tests sign-up and sign-in by email code, driving the real screens from the splash or login
 * screen to the dashboard. Each step follows the activity the app starts: it takes the started
 * intent and builds that activity with it, so extras pass along as they would on a device. submit
 * is the shared step for the email screens: type, tap, wait for the next started activity, check
 * its class and set it up. assertSignedIn judges the outcome on three sides: the dashboard was
 * started, the stored token is accepted by the API, and the stored email matches. shownTexts,
 * texts and collect flatten dialogs into text for the refusal test.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.EmailExistingActivity;
import com.talrevo.alvaren.activities.GetStartedActivity;
import com.talrevo.alvaren.activities.LoginActivity;
import com.talrevo.alvaren.activities.OTPSentActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.PreferenceUtils;
import com.talrevo.alvaren.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up and sign in with the code mailed to the address. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {

    @Test
    public void newUserSignsUpWithTheMailedCode() throws Exception {
        // The address is typed with capitals, but the code and the stored email are looked up in
        // lower case below. So the address must be lower-cased before it is stored and the code is
        // issued.
        newUserCodeScreen("New.Walker@people.example");
        // Started again before entering the code: the code screen, not the dashboard.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // follow picks up the code screen that the relaunched splash started.
        enterCode(follow(OTPSentActivity.class), StubServer.lastCode("new.walker@people.example"));
        assertSignedIn(app, "new.walker@people.example");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Once signed in, a fresh splash goes straight to the dashboard.
        assertEquals(DashboardActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedWithItsMessage() {
        OTPSentActivity otp = newUserCodeScreen("typo@people.example");
        String code = StubServer.lastCode("typo@people.example");
        // Picks a six-digit code sure to differ from the issued one: if the real code is all
        // zeros, another is used.
        enterCode(otp, code.equals("000000") ? "111111" : "000000");
        String refused = "The verification code is invalid. Please check the code in your email.";
        waitUntil(() -> shownTexts().contains(refused));
        // No activity was started, so the user stays on the code screen.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // The issued code is unchanged, so a wrong guess doesn't make the server issue a new code.
        assertEquals(code, StubServer.lastCode("typo@people.example"));
    }

    /** From the start: splash, onboarding, the email screen, then the code screen of a new address. */
    private OTPSentActivity newUserCodeScreen(String email) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        finishOnboarding(follow(GetStartedActivity.class));
        return submit(follow(LoginActivity.class), R.id.email_edit_text, R.id.submit_button, email, OTPSentActivity.class);
    }

    /** Swipes through the onboarding's pages as a user does (only the last page shows Next) and taps Next there. */
    private static void finishOnboarding(GetStartedActivity onboarding) {
        ViewPager pager = onboarding.findViewById(AppResources.ViewIds.getStartedPager);
        // The loop stops on the last page, at count - 1. A pager with one page takes no steps.
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            // Jumping without smooth scroll, then idling the main looper, lets the pager create
            // each page's fragment before the next move. The tag lookup below needs the last
            // page's fragment to exist.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // FragmentPagerAdapter tags each page's fragment with the pager's id and the page's position
        View last = onboarding.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
        tap(last.findViewById(AppResources.ViewIds.next_button));
    }

    @Test
    public void returningUserSignsInWithTheMailedCode() throws Exception {
        // This makes the address one that StubServer already knows, so the email screen routes to
        // the existing-account screen rather than sign-up.
        StubServer.issueToken("back@people.example");
        enterCode(codeScreen("back@people.example"), StubServer.lastCode("back@people.example"));
        assertSignedIn(app, "back@people.example");
    }

    /** A known address: the email screen, then the sign-in screen, then the code screen. */
    private OTPSentActivity codeScreen(String email) {
        // Starts at the login screen directly, skipping the splash and onboarding.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EmailExistingActivity existing = submit(login, R.id.email_edit_text, R.id.submit_button, email, EmailExistingActivity.class);
        return submit(existing, R.id.emailFieldId, R.id.submitButtonId, email, OTPSentActivity.class);
    }

    /** Types the address, taps the button and follows the screen the server's reply opens. */
    static <T extends Activity> T submit(Activity screen, int field, int button, String email, Class<T> next) {
        ((EditText) screen.findViewById(field)).setText(email);
        tap(screen.findViewById(button));
        // peek leaves the start queued. getNextStartedActivity then consumes it, so later waits
        // see only newer starts.
        waitUntil(() -> shadowOf(screen.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(next.getName(), opened.getComponent().getClassName());
        // The opened intent is passed on, so the next screen gets the address or other extras the
        // previous one put in it.
        return Robolectric.buildActivity(next, opened).setup().get();
    }

    static void enterCode(OTPSentActivity otp, String code) {
        // The code is typed into the binding's emailEditText, the field this screen uses for the
        // code.
        otp.getBinding().emailEditText.setText(code);
        tap(otp.getBinding().verifyButton);
    }

    /** The dashboard was opened and the stored token is one the server accepts. */
    static void assertSignedIn(Application app, String email) throws Exception {
        // Consumes the dashboard's start, so a later check on started activities sees only newer
        // ones.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        String token = PreferenceUtils.getString(app, "token", "");
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        // A live call through the app's Retrofit client with the stored token. A 200 shows the
        // server accepts it.
        assertEquals(200, api.getTeams("Bearer " + token).execute().code());
        assertEquals(email, PreferenceUtils.getString(app, "Email", ""));
    }

    /** The texts of every dialog still showing, joined. */
    static String shownTexts() {
        StringBuilder out = new StringBuilder();
        // getShownDialogs still holds dialogs that were shown and later dismissed, so isShowing
        // filters those out.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.append(texts(d));
        return out.toString();
    }

    /** Every text shown in the dialog, joined. */
    static String texts(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Buttons and edit texts are TextViews too, so their texts are included. Each text ends
        // with a newline, in depth-first child order.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
