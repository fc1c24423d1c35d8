/*
 * Shows a dimmed full-screen error whose title, message and optional button label come from the
 * caller. The constructor only stores the three strings; onCreate, which runs on the first show,
 * binds them to ErrorDialogBinding2. The button just dismisses, and Back still closes the dialog
 * because only outside touches are blocked.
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

import app.binding.ErrorDialogBinding2;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Validation error shown by the goal editor views: a title, the message and a labelled button
 * that closes it.
 */
public class ErrorDialogue extends Dialog {

    String title;
    String message;
    String buttonText;

    public ErrorDialogue(Context context, String title, String message, String buttonText) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Alpha 150 of 255 gives roughly a 59% black scrim. The status bar is made fully
        // transparent and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint behind it, so
        // the scrim reaches the top edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        ErrorDialogBinding2 binding = ErrorDialogBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        binding.errorText.setText(title);
        binding.errorMessage.setText(message);
        // A null label leaves the layout's default text on the button.
        if (buttonText != null) {
            binding.okayButton.setText(buttonText);
        }
        binding.okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
            }
        });
    }
}
