/*
 * Asks the user to rate the app through a two-button dialog tied to an Activity, acting as its own
 * listener with action id 0. showRatingDialog records in preferences that the prompt was shown,
 * then displays it. onDialogShown only dismisses the dialog, and onDialogDismissed opens the store
 * listing whose id matches this code's package.
 */
package com.talrevo.alvaren.commons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.callbacks.DialogListener;

import com.talrevo.alvaren.AppResources.StringIds;
import com.talrevo.alvaren.dialogues.TwoButtonDialogue;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class RatingDialogHelper implements DialogListener {
    private final Activity activity;

    public RatingDialogHelper(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    private String getResourceString(int resValue) {
        return activity.getString(resValue);
    }

    public void showRatingDialog() {
        Dialog d = new TwoButtonDialogue(activity, getResourceString(StringIds.rating_dialog_title),
                getResourceString(StringIds.rating_dialog_message), getResourceString(StringIds.rating_dialog_positive),
                getResourceString(StringIds.rating_dialog_negative), this, 0);
        // Saved before show, so isRatingShown reads as true even if show then throws.
        PreferenceUtils.saveBoolean(activity, "isRatingShown", true);
        d.show();
    }

    @Override
    public void onDialogShown(Dialog dialogue, int actionId) {
        if (dialogue != null) {
            try {
                dialogue.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDialogDismissed(Dialog dialogue, int actionId) {
        try {
            // A failing startActivity skips the dismiss; the exception is only printed.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.talrevo.alvaren")));
            if (dialogue != null) {
                dialogue.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
