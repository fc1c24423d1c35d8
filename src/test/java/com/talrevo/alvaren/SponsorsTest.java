/*
 * Tests inviting sponsors picked from Google contacts. Server state (a goal, contacts, an earlier
 * invitation) is seeded through Dashboards.call and StubServer before the dashboard opens. The
 * tests then tap from the goal's details or the home screen to the sponsors list. googleContacts
 * is the shared middle step: it opens the Gmail option and answers Google's sign-in with an
 * account, which yields the contacts screen. Outcomes are judged on the "sponsorInvitation"
 * requests StubServer recorded and on the dialogs shown.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonArray;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.GoalsListNewFragment;
import com.talrevo.alvaren.fragments.goaldetails.GoalDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** From a goal's sponsors, the owner invites sponsors picked from their Google contacts. */
@RunWith(RobolectricTestRunner.class)
public class SponsorsTest extends ServerTest {

    @Test
    public void sponsorsAreInvitedFromGoogleContacts() throws Exception {
        String token = signIn("runner@example.com");
        // The goal is set straight through the API. Its PersonGameId is kept to tie the seeded
        // invitation to this goal.
        String goal = Dashboards.call(token, "v2.1/setgoal", "{\"GameId\":1}").getAsJsonObject("GameDetails").get("PersonGameId").getAsString();
        StubServer.addContact("Ana María Ruiz", "ana@friends.example");
        StubServer.addContact("Ben Okafor", "ben@friends.example");
        // Ben was invited before: his contact shows the invitation's state
        Dashboards.call(token, "sponsorInvitation", "{\"PersonGameId\":" + goal + ",\"Contact\":[{\"Email\":\"ben@friends.example\"}]}");
        DashboardActivity dashboard = Dashboards.open(app);
        Dashboards.homeLoaded(app);

        // the Goals tab lists the goal; its button opens the goal's details
        tap(dashboard.binding.footer.getBinding().navigationGoals);
        RecyclerView goals = ((GoalsListNewFragment) screen(dashboard, "goals")).binding.goalsList;
        // Exactly one row is expected: the single goal set above.
        waitUntil(() -> goals.getChildCount() == 1);
        tap(goals.getChildAt(0).findViewById(AppResources.ViewIds.btn_know_more));
        GoalDetailsFragment details = (GoalDetailsFragment) screen(dashboard, "GoalDetailsFragment");
        waitUntil(() -> details.getGoalDetailResponse() != null);
        Dashboards.repliesIn(); // the invitations' states too, which the sponsors' screens are handed
        tap(details.getView().findViewById(AppResources.ViewIds.sponsorIcon));
        Fragment contacts = googleContacts(dashboard);
        RecyclerView list = contacts.getView().findViewById(AppResources.ViewIds.contacts_list);
        waitUntil(() -> list.getChildCount() == 2);
        // Of the two contacts, the second row is the one invited earlier, shown with its pending
        // state.
        assertEquals("Pending ...", ((TextView) list.getChildAt(1).findViewById(AppResources.id.contact_status)).getText().toString());
        tap(list.getChildAt(0).findViewById(AppResources.id.contact_row));
        // Only the first contact is selected before the action button is tapped.
        tap(contacts.getView().findViewById(AppResources.ViewIds.action_button));

        Fragment send = screen(dashboard, "SendInvite");
        EditText message = send.getView().findViewById(R.id.message_input);
        // A message is filled in only when the screen left the field empty, so the test holds
        // whether or not a default text is prefilled.
        if (message.getText().length() == 0) message.setText("Will you sponsor my steps goal?");
        tap(send.getView().findViewById(R.id.send_button));
        // Waits for both the second request and the OK dialog, so the assertions read a finished
        // send.
        waitUntil(() -> StubServer.received("sponsorInvitation").size() == 2 && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_button) != null);
        JsonArray sent = StubServer.received("sponsorInvitation").get(1).getAsJsonArray("Contact");
        assertEquals(1, sent.size());
        // Only the selected contact is sent. A three-word contact name is split after its first
        // word, and the other two words go into LastName.
        assertEquals("María Ruiz", sent.get(0).getAsJsonObject().get("LastName").getAsString());
        // StubServer must now hold an invitation for the selected address.
        assertNotNull(StubServer.lastInvitation("ana@friends.example"));
    }

    /** From the home's "Invite sponsors", an address mistyped in the invitation is refused by a dialog of its own,
     *  whose OK closes it. */
    @Test
    public void aMistypedAddressIsRefusedByItsOwnDialog() throws Exception {
        StubServer.addContact("Ana María Ruiz", "ana@friends.example");
        DashboardActivity dashboard = DashboardTest.startSignedIn(this, "maya@community.example");
        Dashboards.homeLoaded(app);
        tap(GoalScreens.shown(() -> dashboard.binding.getRoot(), "Invite sponsors"));

        Fragment contacts = googleContacts(dashboard);
        RecyclerView list = contacts.getView().findViewById(AppResources.ViewIds.contacts_list);
        waitUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(AppResources.id.contact_row));
        tap(contacts.getView().findViewById(AppResources.ViewIds.action_button));
        EditText address = screen(dashboard, "SendInvite").getView().findViewById(AppResources.ViewIds.email_input);
        // A trailing space and no domain suffix. Typing alone brings up the refusal: no send
        // button is tapped before the wait.
        address.setText("bob@example ");
        waitUntil(() -> Dashboards.dialog(dashboard) != null);
        Dialog refused = Dashboards.dialog(dashboard);
        View shown = refused.getWindow().getDecorView();
        assertNotNull(GoalScreens.withText(shown, "Error!"));
        assertNotNull(GoalScreens.withText(shown, "Invalid email address"));
        assertNull(GoalScreens.withText(shown, "Contact support")); // another dialog's button, in the same layout
        tap(refused.findViewById(R.id.dialog_ok_button));
        // Tapping OK must close the refusal dialog.
        assertFalse(refused.isShowing());
    }

    /** The goal's sponsors list shown: its invite row, Google contacts, and Google's sign-in answering with the
     *  account; the contacts screen it opens. */
    private Fragment googleContacts(DashboardActivity dashboard) throws Exception {
        // The sponsors list's invite row opens a dialog of sources, from which the Gmail option
        // starts Google's sign-in for a result.
        tap(screen(dashboard, "SponsorsList").getView().findViewById(AppResources.ViewIds.infoLayout));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.gmailLayout));
        ShadowActivity.IntentForResult signIn = shadowOf(dashboard).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"email\":\"runner@example.com\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"o1\",\"grantedScopes\":[],\"serverAuthCode\":\"4/0Abc\"}");
        // The result carries the account under the "googleSignInAccount" extra, delivered as if
        // the sign-in activity had returned it.
        shadowOf(dashboard).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return screen(dashboard, "SponsorStatus");
    }
}
