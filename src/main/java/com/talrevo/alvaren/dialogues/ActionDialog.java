/*
 * A full-screen dialog over a translucent black backdrop, filled from the title and message given
 * to its constructor. Touches outside it do nothing, so only its two buttons close it.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ErrorDialogBinding4;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Error dialog with a second "contact support" button; that button closes the dialog and reports
 * through ConfirmListener.onConfirm, OK only closes it.
 */
public class ActionDialog extends Dialog {

    String title;
    String message;
    ConfirmListener listener;

    public ActionDialog(Context context, String title, String message, ConfirmListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An alpha of 150 out of 255 gives a partly see-through black over the screen behind.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        // This flag is needed for the transparent status bar color on the next line to take
        // effect, so the backdrop also shows under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        ErrorDialogBinding4 binding = ErrorDialogBinding4.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        binding.errorText.setText(title);
        binding.errorMessageText.setText(message);
        binding.okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
            }
        });
        binding.contactSupportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
                // The dialog is dismissed before the callback runs, and a null listener just
                // closes it.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }
}
