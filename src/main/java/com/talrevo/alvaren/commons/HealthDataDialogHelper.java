/*
 * Shows a two-button prompt built from string resources, with itself as listener and action id 0.
 * onDialogShown only dismisses the dialog. onDialogDismissed opens a store listing through a
 * market: URI, dismisses the dialog and, when the context is a DeviceSetUpActivity, finishes that
 * activity.
 */
package com.talrevo.alvaren.commons;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.callbacks.DialogListener;

import com.talrevo.alvaren.AppResources.StringIds;
import com.talrevo.alvaren.activities.DeviceSetUpActivity;
import com.talrevo.alvaren.dialogues.TwoButtonDialogue;

public class HealthDataDialogHelper implements DialogListener {
    Context context;

    public HealthDataDialogHelper(Context context) {
        this.context = context;
    }

    @NonNull
    private String getResourceString(int resValue) {
        return context.getString(resValue);
    }

    public void showHealthDataDialog() {
        Dialog d = new TwoButtonDialogue(context, getResourceString(StringIds.health_connect_dialog_title),
                getResourceString(StringIds.health_connect_dialog_message), getResourceString(StringIds.store_dialog_positive),
                getResourceString(StringIds.store_dialog_negative), this, 0);
        d.show();
    }

    @Override
    public void onDialogShown(Dialog dialogue, int actionId) {
        // Dismiss errors are printed and swallowed, so this callback does not throw.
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
            // A throw from startActivity jumps to the outer catch, which skips both the dismiss
            // and the finish.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.healthdata")));
            if (dialogue != null) {
                dialogue.dismiss();
            }
            try {
                // The instanceof check ensures the context is an Activity before the cast; any
                // other context is left running after the store opens.
                if (context instanceof DeviceSetUpActivity) {
                    ((Activity)context).finish();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
