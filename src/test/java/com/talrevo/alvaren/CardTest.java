/*
 * Robolectric tests of the profile's card flow against the stub server. Each test goes from the
 * dashboard's More menu to Profile, then through the card button and its confirmation dialog to
 * the AddCardFragment form, which saveCard fills in and submits. One test sends a card and then
 * stops the activity with its state saved before the reply is handled, and the form must still
 * close after the activity resumes. The other test sends a refused number, checks the message,
 * resends a valid number, and then opens ReplaceCardFragment. There it checks the masked number,
 * the brand and the privacy link before replacing the card.
 */
package com.talrevo.alvaren;

import android.content.Intent;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrevo.alvaren.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the profile a card is added (a bad number is refused with its message), then replaced. */
@RunWith(RobolectricTestRunner.class)
public class CardTest extends ServerTest {

    /**
     * The form's view must already exist. The submit button carries the btnReplaceCard id on the
     * add form as well, so one helper serves both adding and replacing.
     */
    private void saveCard(Fragment form, String number, String expiry) {
        ((EditText) form.getView().findViewById(R.id.txtCardNumber)).setText(number);
        ((EditText) form.getView().findViewById(R.id.expirtyDate)).setText(expiry);
        ((EditText) form.getView().findViewById(R.id.nameOnCard)).setText("Maya Chen");
        tap(form.getView().findViewById(R.id.btnReplaceCard));
    }

    @Test
    public void cardSavedWhileTheAppIsAwayClosesItsFormOnReturn() {
        signIn("runner@example.com");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        ActivityController<DashboardActivity> shown = Robolectric.buildActivity(DashboardActivity.class, new Intent(app, DashboardActivity.class)).setup();
        DashboardActivity dashboard = shown.get();
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.binding.navigationMenu.binding.profileButton);
        Fragment profile = screen(dashboard, "Profile");
        // Waits until the profile request has reached the stub server and no dialog is still
        // showing, so the tap lands on the loaded profile.
        waitUntil(() -> StubServer.received("getprofile_v2").size() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        tap(profile.getView().findViewById(R.id.card_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_card_ok));
        Fragment form = screen(dashboard, "AddCardFragment");
        saveCard(form, "4242 4242 4242 4242", "12/35");
        shown.pause().stop().saveInstanceState(new Bundle()); // the user leaves the app before the reply is in
        // The request still goes out while the activity is stopped, and exactly one addcard call
        // must arrive.
        waitUntil(() -> StubServer.received("addcard").size() == 1);
        Dashboards.repliesIn();
        // Restarting after state was saved is the case under test: the pending reply must still
        // close the form that was opened before.
        shown.restart().resume();
        waitUntil(() -> !form.isAdded());
    }

    @Test
    public void cardIsAddedThenReplaced() {
        signIn("runner@example.com");
        DashboardActivity dashboard = Dashboards.open(app);
        tap(dashboard.binding.footer.getBinding().navigationMore);
        tap(dashboard.binding.navigationMenu.binding.profileButton);
        Fragment profile = screen(dashboard, "Profile");
        waitUntil(() -> StubServer.received("getprofile_v2").size() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        TextView cardButton = profile.getView().findViewById(R.id.card_button);
        assertEquals("Add card", cardButton.getText().toString());
        tap(cardButton);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_card_ok));

        Fragment form = screen(dashboard, "AddCardFragment");
        // This number differs from the accepted one only in its last digit. The addcard call is
        // still made once, and the refusal comes back as a dialog.
        saveCard(form, "4242 4242 4242 4241", "12/35");
        waitUntil(() -> StubServer.received("addcard").size() == 1 && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Dashboards.dialogTexts().contains("The card number is invalid."));
        // Dismissing the refusal leaves the form open with its fields, ready for the second try.
        ShadowDialog.getLatestDialog().dismiss();
        saveCard(form, "4242 4242 4242 4242", "12/35");
        // The form closing is the sign that the card was saved, and the profile's button then
        // reads "Card on file".
        waitUntil(() -> !form.isAdded());
        assertEquals("Card on file", cardButton.getText().toString());

        tap(cardButton);
        Fragment current = screen(dashboard, "ReplaceCardFragment");
        // Waits for the stored card to load: only the last four digits, 4242, appear after three
        // masked groups.
        waitUntil(() -> "**** **** **** 4242".equals(((TextView) current.getView().findViewById(R.id.cardNumberField)).getText().toString()));
        assertEquals("Visa", ((TextView) current.getView().findViewById(R.id.cardBrandField)).getText().toString());
        // the privacy link opens the privacy policy page
        TextView privacy = current.getView().findViewById(R.id.privacyPolicyText);
        ((android.text.Spanned) privacy.getText()).getSpans(0, privacy.length(), android.text.style.ClickableSpan.class)[0].onClick(privacy);
        android.webkit.WebView page = follow(com.talrevo.alvaren.activities.WebViewActivity.class).findViewById(R.id.web_view);
        assertEquals("https://www.donation-app.example/privacy-policy", shadowOf(page).getLastLoadedUrl());
        tap(current.getView().findViewById(R.id.replaceCardButton));
        // Confirming the replace dialog opens a fresh AddCardFragment for the new card.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton));
        Fragment replacement = screen(dashboard, "AddCardFragment");
        saveCard(replacement, "5555 5555 5555 4444", "01/36");
        // Replacing sends replacecard instead of addcard, and the form closes once the reply is
        // in.
        waitUntil(() -> StubServer.received("replacecard").size() == 1 && !replacement.isAdded());
    }
}
