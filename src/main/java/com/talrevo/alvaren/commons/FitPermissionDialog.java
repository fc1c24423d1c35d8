/*
 * Builds a two-button prompt from string resources and acts as its own listener. show and
 * showGoogleFitDialog both construct the dialog with this object as the callback target and action
 * id 0. onDialogShown only dismisses the dialog, while onDialogDismissed opens a store listing
 * through a market: URI and then dismisses it.
 */
package com.talrevo.alvaren.commons;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.callbacks.DialogListener;

import com.talrevo.alvaren.AppResources.StringIds;
import com.talrevo.alvaren.dialogues.TwoButtonDialogue;

public class FitPermissionDialog implements DialogListener {
    Context context;

    public FitPermissionDialog(Context context) {
        this.context = context;
    }
    @NonNull
    private String getResourceString(int resValue) {
        return context.getString(resValue);
    }
    /** Shows the Google Fit dialog, as showGoogleFitDialog does. */
    public void show() {
        showGoogleFitDialog();
    }

    public void showGoogleFitDialog() {
        Dialog d = new TwoButtonDialogue(context, getResourceString(StringIds.google_fit_dialog_title),
                getResourceString(StringIds.google_fit_dialog_message), getResourceString(StringIds.store_dialog_positive),
                getResourceString(StringIds.store_dialog_negative), this, 0);
        d.show();
    }

    @Override
    public void onDialogShown(Dialog dialogue, int actionId) {
        // A null dialog is skipped; dismiss failures are printed and otherwise ignored.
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
            // If no app handles market: URIs, startActivity throws, the dismiss below is skipped
            // and the exception is only printed.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.fitness")));
            if (dialogue != null) {
                dialogue.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
