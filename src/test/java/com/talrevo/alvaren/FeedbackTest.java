/*
 * Tests for sending feedback and for the terms page. Signed in, support is reached from the More
 * menu. Before sign-in, it is reached from the code screen after the email has been given twice.
 * In both cases the test fills the message, confirms the dialog, and waits for the request in
 * StubServer's record and for an OK dialog. The profile test checks that the terms open in an
 * in-app WebView.
 */
package com.talrevo.alvaren;

import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.activities.EmailExistingActivity;
import com.talrevo.alvaren.activities.FeedbackActivity;
import com.talrevo.alvaren.activities.LoginActivity;
import com.talrevo.alvaren.activities.OTPSentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Support from the More menu (or the code screen, before sign-in) sends feedback; the profile opens the terms page in the app. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends ServerTest {
    private DashboardActivity dashboard;

    /**
     * Stores the opened dashboard in the field, which profileOpensTheTermsPage reads later; it
     * returns only once the tagged fragment has its view.
     */
    private Fragment openFromMenu(int item, String tag) {
        signIn("runner@example.com");
        dashboard = Dashboards.open(app);
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.findViewById(item));
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag(tag) != null
                && dashboard.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return dashboard.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void supportSendsFeedback() {
        Fragment feedback = openFromMenu(R.id.supportButton, "AddedFavouriteOrginzationsFragment");
        EditText message = feedback.getView().findViewById(R.id.message_input);
        // A message of only spaces is rejected as empty, with the required-field error.
        message.setText("   ");
        tap(feedback.getView().findViewById(R.id.header_action_button));
        assertEquals("The message field is required.", ProfileTest.text(ShadowDialog.getLatestDialog(), R.id.txt_error_msg));
        // Dismissed so the error no longer covers the screen before the real message is sent.
        ShadowDialog.getLatestDialog().dismiss();

        message.setText("Steps from my watch arrive a day late.");
        tap(feedback.getView().findViewById(R.id.header_action_button));
        // The first dialog asks for confirmation; only its positive button sends the request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // Sending is done once the request is recorded and a new dialog whose positive button
        // reads OK has replaced the confirmation.
        waitUntil(() -> StubServer.received("userfeedback").size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.positive_button) != null
                && "OK".equals(ProfileTest.text(ShadowDialog.getLatestDialog(), R.id.positive_button)));
        assertEquals("Steps from my watch arrive a day late.", StubServer.received("userfeedback").get(0).get("Message").getAsString());
        // Feedback from this screen reaches the server flagged as a support contact.
        assertTrue(StubServer.received("userfeedback").get(0).get("SupportContact").getAsBoolean());
    }

    @Test
    public void supportFromTheCodeScreenSendsFeedbackBeforeSignIn() {
        // The returned token is discarded; only the call's effect on StubServer matters here.
        StubServer.issueToken("stuck@people.example");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EmailExistingActivity existing = SignInTest.submit(login, R.id.email_edit_text, R.id.submit_button, "stuck@people.example", EmailExistingActivity.class);
        OTPSentActivity otp = SignInTest.submit(existing, R.id.emailFieldId, R.id.submitButtonId, "stuck@people.example", OTPSentActivity.class);
        tap(otp.getBinding().contactsupport);
        // The tap only records the intent; follow builds the feedback activity from it.
        FeedbackActivity support = follow(FeedbackActivity.class);
        Fragment feedback = screen(support, "Feedback");
        ((EditText) feedback.getView().findViewById(R.id.message_input)).setText("No code has arrived.");
        tap(feedback.getView().findViewById(R.id.header_action_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        waitUntil(() -> StubServer.received("appuserfeedback").size() == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.positive_button) != null
                && "OK".equals(ProfileTest.text(ShadowDialog.getLatestDialog(), R.id.positive_button)));
        // Before sign-in, the feedback goes to appuserfeedback and carries the email typed on the
        // earlier screens.
        assertEquals("stuck@people.example", StubServer.received("appuserfeedback").get(0).get("Email").getAsString());
        assertEquals("No code has arrived.", StubServer.received("appuserfeedback").get(0).get("Message").getAsString());
        // OK goes back to the code screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        assertTrue(support.isFinishing());
    }

    @Test
    public void profileOpensTheTermsPage() {
        Fragment profile = openFromMenu(R.id.profileButton, "Profile");
        // Waits for the profile request so the screen has loaded before terms is tapped.
        waitUntil(() -> StubServer.received("getprofile_v2").size() > 0);
        tap(profile.getView().findViewById(R.id.terms_button));
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("termsofUse") != null);
        Fragment terms = dashboard.getSupportFragmentManager().findFragmentByTag("termsofUse");
        assertEquals("Terms of Service", ProfileTest.text(terms.getView(), R.id.title_text));
        WebView page = terms.getView().findViewById(R.id.web_view);
        // The URL was loaded in the fragment's WebView, so the page opened inside the app.
        assertEquals("https://www.donation-app.example/terms-of-service", shadowOf(page).getLastLoadedUrl());
    }
}
