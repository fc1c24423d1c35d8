/*
 * Checks sign-in by the mailed link. Each test submits an email on the login screens, takes the
 * last link the test server issued for that address, and opens VerifyLinkActivity with it as a
 * VIEW intent. A new address goes straight to the sent screen, while a known one passes through
 * EmailExistingActivity first. A link from an earlier mail, once a newer one has been sent, must
 * be refused and leave no token stored.
 */
package com.talrevo.alvaren;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talrevo.alvaren.activities.LoginActivity;
import com.talrevo.alvaren.activities.OTPSentActivity;
import com.talrevo.alvaren.activities.EmailExistingActivity;
import com.talrevo.alvaren.activities.VerifyLinkActivity;
import com.talrevo.alvaren.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.talrevo.alvaren.SignInTest.assertSignedIn;
import static com.talrevo.alvaren.SignInTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The link in the mail signs the user in (VerifyLinkActivity). */
@RunWith(RobolectricTestRunner.class)
public class MagicLinkTest extends ServerTest {

    @Test
    public void newUserSignsUpWithTheMailedLink() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.email_edit_text, R.id.submit_button, "linked@people.example", OTPSentActivity.class);
        openLink(StubServer.lastLink("linked@people.example"));
        assertSignedIn(app, "linked@people.example");
    }

    @Test
    public void returningUserSignsInWithTheMailedLink() throws Exception {
        // Issuing a token makes the address known to the server, which is why login then leads to
        // EmailExistingActivity.
        StubServer.issueToken("back@people.example");
        // A device always has an id; the device registration after a link sign-in sends it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c3d9f2b4e67");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EmailExistingActivity existing = submit(login, R.id.email_edit_text, R.id.submit_button, "back@people.example", EmailExistingActivity.class);
        submit(existing, R.id.emailFieldId, R.id.submitButtonId, "back@people.example", OTPSentActivity.class);
        openLink(StubServer.lastLink("back@people.example"));
        assertSignedIn(app, "back@people.example");
        // Exactly one device registration is expected after the link sign-in.
        waitUntil(() -> StubServer.received("userdeviceregistrationtoken").size() == 1, "the device was not registered");
    }

    @Test
    public void linkOfAnEarlierMailSendsBackToTheEmailScreen() {
        StubServer.issueToken("back@people.example");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EmailExistingActivity existing = submit(login, R.id.email_edit_text, R.id.submit_button, "back@people.example", EmailExistingActivity.class);
        submit(existing, R.id.emailFieldId, R.id.submitButtonId, "back@people.example", OTPSentActivity.class);
        // The first link is kept, then a second mail is sent so that this link is outdated.
        String first = StubServer.lastLink("back@people.example");
        submit(existing, R.id.emailFieldId, R.id.submitButtonId, "back@people.example", OTPSentActivity.class);
        openLink(first);
        // The refused link leads back to LoginActivity, which shows the error dialog.
        follow(LoginActivity.class);
        assertTrue(SignInTest.texts(ShadowDialog.getLatestDialog()).contains("This link is invalid or has already been used."));
        // Getting the empty default back shows that no token was stored.
        assertEquals("", PreferenceUtils.getString(app, "token", ""));
    }

    private static void openLink(String path) {
        // The path is put under a fixed https host so the activity receives a full URI; setup()
        // takes it through create, start and resume.
        Robolectric.buildActivity(VerifyLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/" + path))).setup();
    }
}
