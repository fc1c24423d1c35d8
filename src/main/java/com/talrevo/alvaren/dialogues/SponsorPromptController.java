/*
 * Builds and shows a two-button sponsor prompt and acts as that dialog's listener. It picks the
 * prompt's message by whether the sponsor count is zero. When told of a dismissal, it dismisses
 * the dialog and asks the game screen to show a snackbar.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import app.callbacks.DialogListener;
import app.callbacks.GameScreenView;
import com.talrevo.alvaren.AppResources;

public class SponsorPromptController implements DialogListener {

    int sponsorsCount;

    Context context;
    GameScreenView dashboardCommunicator;

    public SponsorPromptController(Context context, String sponsorsCount, GameScreenView dashBoardCommunicator) {
        this.context = context;
        dashboardCommunicator = dashBoardCommunicator;
        // A null or non-numeric count, such as "abc", is caught and treated as 0, so the prompt
        // then uses the no-sponsors message.
        try {
            this.sponsorsCount = Integer.parseInt(sponsorsCount);
        } catch (Exception e) {
            this.sponsorsCount = 0;
        }
    }


    public void show() {
        Dialog dialog;

        // Tag 0 is passed along with this controller as the listener; neither callback here reads
        // the tag.
        dialog = new TwoButtonDialogue(context, getString(AppResources.StringIds.sponsorPromptTitle), sponsorsCount != 0 ? getString(AppResources.StringIds.sponsorPromptMessage) : getString(AppResources.StringIds.sponsorPromptMessageNone), getString(AppResources.StringIds.sponsorPromptConfirm), getString(AppResources.StringIds.cancel), this, 0);
        dialog.show();

    }

    @Override
    public void onDialogShown(Dialog dialogue, int tag) {
        if (dialogue != null) {
            try {
                dialogue.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDialogDismissed(Dialog dialogue, int tag) {

        // Unlike onDialogShown, this callback does not null-check the dialogue. A null one throws
        // inside the try and is printed, and the snackbar is skipped.
        try {

            dialogue.dismiss();
            dashboardCommunicator.showSnackbar();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private String getString(int resValue) {
        return context.getString(resValue);
    }
}
