/*
 * Robolectric tests, run against the stub server that ServerTest sets up, for auto-login. In the
 * first test a member invites an address through the API, and the invitation id that the stub
 * server recorded is put into a link. That link, given to WebAutoLoginActivity, must lead through
 * SplashActivity to the invited address being signed in. In the second test SplashActivity gets an
 * unknown autoLoginId and must route to GetStartedActivity showing the refusal text.
 */
package com.talrevo.alvaren;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.GetStartedActivity;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.activities.WebAutoLoginActivity;
import com.talrevo.alvaren.utils.AlvaRenApi;
import com.talrevo.alvaren.utils.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.talrevo.alvaren.SignInTest.assertSignedIn;
import static com.talrevo.alvaren.SignInTest.shownTexts;
import static org.junit.Assert.assertTrue;

/** The invitation link from the web signs the invited person in (WebAutoLoginActivity -> SplashActivity). */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest extends ServerTest {

    @Test
    public void invitedPersonIsSignedInByTheLink() throws Exception {
        // Maya, a member of a seeded team, invites a new person by email.
        AlvaRenApi api = RetrofitClient.getApiRetrofit().create(AlvaRenApi.class);
        String maya = "Bearer " + StubServer.issueToken("maya@community.example");
        // Takes the first team from the reply's data.Teams array, and the invitation goes to that
        // team's TeamId.
        JsonObject team = api.getTeams(maya).execute().body().getAsJsonObject("data").getAsJsonArray("Teams").get(0).getAsJsonObject();
        JsonObject invite = new JsonObject();
        invite.add("TeamId", team.get("TeamId"));
        JsonObject contact = new JsonObject();
        contact.addProperty("Email", "invited@people.example");
        JsonArray contacts = new JsonArray();
        contacts.add(contact);
        invite.add("Contact", contacts);
        api.inviteUser(maya, invite).execute();

        // The final path segment is the invitation id the stub server stored for this address. The
        // whole link becomes the VIEW intent's data.
        String link = "https://app.example/sponsorship/invitation/inapp/" + StubServer.lastInvitation("invited@people.example");
        Robolectric.buildActivity(WebAutoLoginActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        follow(SplashActivity.class);
        assertSignedIn(app, "invited@people.example");
    }

    @Test
    public void unknownLinkIsRefusedWithItsMessage() {
        // Skips WebAutoLoginActivity and hands SplashActivity an id that the stub server never
        // issued.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("autoLoginId", "nope")).setup();
        // Waits until SplashActivity has asked for its next activity before following it.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        follow(GetStartedActivity.class);
        assertTrue(shownTexts().contains("This invitation link is invalid or has expired."));
    }
}
