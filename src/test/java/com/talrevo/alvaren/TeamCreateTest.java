/*
 * Creates a private team from the Teams tab, first through a save refused for an empty
 * description, then with a photo fed through the cropper and a gallery result, and finally renames
 * it. The server's stored team is read back to check its description, privacy, openness and photo
 * path. A second test turns the phone while the team-created bottom sheet is showing and checks
 * that it comes back once and still leads to the team's details. Tests get their signed-in
 * dashboard, server token and wait helpers from TeamScreens.
 */
package com.talrevo.alvaren;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.fragments.CreateTeamFragment;
import com.talrevo.alvaren.fragments.TeamDetailsFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Teams tab a user creates a private team with a photo (a missing description is refused), then edits it; it stays private. */
@RunWith(RobolectricTestRunner.class)
public class TeamCreateTest extends TeamScreens {

    @Test
    public void createsATeamWithAPhotoAndRenamesIt() throws Exception {
        DashboardActivity d = signedIn("lee@people.example");
        View tab = teamsTab(d).getTeamListView();
        assertFalse(tab.findViewById(AppResources.ViewIds.btnCreateTeamNew).isShown()); // a button with no handler stays hidden
        tap(tab.findViewById(AppResources.ViewIds.btnCreatejoin));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btn_create_team));
        CreateTeamFragment form = screen(d, "createTeamFragment");
        tap(form.binding.headerLayout.infoIcon); // the header's Info: the team info the home's reply gave
        // The dialog texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(Dashboards.dialogTexts(d), Dashboards.dialogTexts(d).contains("Teams\nReach goals together"));
        tap(Dashboards.dialog(d).findViewById(AppResources.ViewIds.closeIcon));
        form.binding.teamNameEdit.setText("River Runners");
        form.binding.descriptionEdit.setText("");
        tap(form.binding.saveButton);
        // dialogWith finds the refusal dialog by its text; dismissing it leaves the form open with
        // its fields kept for the retry.
        dialogWith("Description required").dismiss();
        form.binding.descriptionEdit.setText("We run by the river.");
        // After this tap, and the two taps on allowAnyoneIcon below, the server is expected to
        // store IsTeamPublic and IsOpen as "0".
        tap(form.binding.makePublicIcon);
        // "Allow anyone to join" shows its grey unticked box before any tap, the green ticked one after; a second tap unticks it
        assertEquals(0xFFE0E0E0, ((GradientDrawable) form.binding.allowAnyoneIcon.getDrawable()).getColor().getDefaultColor());
        tap(form.binding.allowAnyoneIcon);
        assertEquals(0xFF43A047, ((GradientDrawable) form.binding.allowAnyoneIcon.getDrawable()).getColor().getDefaultColor());
        // The second tap unticks the box again, so the team is saved closed to open joining.
        tap(form.binding.allowAnyoneIcon);

        // the photo: the cropper asks for an image, which the gallery hands back
        tap(form.binding.addImageButton);
        // Popping the dashboard's next started-for-result activity gives the crop request, whose
        // intent is used again at the end to route the cropper's result back.
        ShadowActivity.IntentForResult crop = shadowOf(d).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        File png = File.createTempFile("team", ".png");
        // A 60 by 60 RGB image is written as a real PNG, so the app can decode the file whose URI
        // is returned as the gallery's pick.
        javax.imageio.ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        // The cropper's own started request, the image pick, is answered first; the cropper then
        // sets the result that the next line forwards.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The cropper's result code and intent are delivered to the dashboard under the crop
        // intent, which matches the request it made.
        shadowOf(d).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Picasso hands its decoded images to the main thread in batches, after a short delay
        waitUntil(() -> { later(200); return form.binding.profileImage.getDrawable() != null; });
        tap(form.binding.saveButton);

        // Returns null until the sheet is added, so shown can poll the supplier rather than
        // failing at once.
        java.util.function.Supplier<View> sheet = () -> form.getChildFragmentManager().findFragmentByTag("TeamCreatedBottomSheet") == null ? null
                : form.getChildFragmentManager().findFragmentByTag("TeamCreatedBottomSheet").getView();
        shown(sheet, "\"River Runners\" has been created.");
        later(1000);
        // do_this_later_button leaves the sheet and opens the new team's details screen, found by
        // its tag next.
        tap(sheet.get().findViewById(AppResources.id.do_this_later_button));
        TeamDetailsFragment details = screen(d, "teamDetails");
        shown(details::getView, "We run by the river.");
        // The team is read from the server with this user's token, so these checks cover what was
        // stored and not only what is on screen.
        JsonObject team = teamOf(token, "River Runners");
        assertEquals("We run by the river.", team.get("Description").getAsString());
        assertEquals("0", team.get("IsTeamPublic").getAsString());
        assertEquals("0", team.get("IsOpen").getAsString());
        // The stored photo path contains /files/, which shows that the cropped image was uploaded;
        // the path is also the failure message.
        assertTrue(team.get("Photo").getAsString(), team.get("Photo").getAsString().contains("/files/"));

        // The edit button reopens the create form filled with the team's current values.
        tap(details.binding.consEdit);
        CreateTeamFragment edit = screen(d, "createTeamFragment");
        assertEquals("River Runners", edit.binding.teamNameEdit.getText().toString());
        edit.binding.teamNameEdit.setText("River Runners Club");
        tap(edit.binding.saveButton);
        dialogWith("Team Updated!");
        // After the rename, the description and privacy are unchanged, and the team is looked up
        // under its new name.
        assertEquals("We run by the river.", teamOf(token, "River Runners Club").get("Description").getAsString());
        assertEquals("0", teamOf(token, "River Runners Club").get("IsTeamPublic").getAsString());
    }

    @Test
    public void theCreatedSheetShowsOnceWhenThePhoneIsTurned() throws Exception {
        DashboardActivity d = signedIn("lee@people.example");
        tap(teamsTab(d).getTeamListView().findViewById(AppResources.ViewIds.btnCreatejoin));
        tap(ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btn_create_team));
        CreateTeamFragment form = screen(d, "createTeamFragment");
        form.binding.teamNameEdit.setText("River Runners");
        form.binding.descriptionEdit.setText("We run by the river.");
        tap(form.binding.saveButton);
        shown(() -> sheet(form), "\"River Runners\" has been created.");
        Dashboards.repliesIn();
        // the phone is turned: the system re-creates the dashboard and the screens and sheet it holds
        ActivityController<DashboardActivity> turned = ReflectionHelpers.getField(shadowOf(d), "controller");
        turned.recreate();
        CreateTeamFragment again = screen(turned.get(), "createTeamFragment");
        shown(() -> sheet(again), "\"River Runners\" has been created.");
        // Exactly one child fragment after the re-creation means that the re-created sheet was not
        // joined by a second one.
        waitUntil(() -> again.getChildFragmentManager().getFragments().size() == 1);
        later(1000);
        tap(sheet(again).findViewById(AppResources.id.do_this_later_button));
        shown(screen(turned.get(), "teamDetails")::getView, "We run by the river.");
        Dashboards.repliesIn();
    }

    /**
     * Looks the sheet up in the form's child fragment manager, where the form adds it, and gives
     * null until it is there.
     */
    private static View sheet(CreateTeamFragment form) {
        Fragment sheet = form.getChildFragmentManager().findFragmentByTag("TeamCreatedBottomSheet");
        return sheet == null ? null : sheet.getView();
    }
}
