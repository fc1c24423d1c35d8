/*
 * Asks a yes-or-no question and leaves every outcome to the caller's DialogListener. Neither
 * button dismisses: each reports this dialog and actionId, and the listener decides whether to
 * close it. One listener can serve several questions and tell them apart by actionId. Back still
 * cancels because only outside touches are blocked, and that path calls neither listener method.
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

import app.binding.ConfirmDialogBinding;
import app.callbacks.DialogListener;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Question with a positive and a negative button. The positive one reports through
 * DialogListener.onDialogDismissed, the negative one through onDialogShown; both pass this dialog
 * and the caller's action id, and the listener dismisses it.
 */
public class TwoButtonDialogue extends Dialog {

    String title;
    String message;
    String positiveText;
    String negativeText;
    /**
     * Must be non-null, because both click handlers call it without a check.
     */
    DialogListener listener;
    /**
     * Passed back unchanged. For example, a host that opens one dialog with 1 and another with 2
     * can branch on the number it receives.
     */
    int actionId;

    public TwoButtonDialogue(Context context, String title, String message, String positiveText,
                             String negativeText, DialogListener listener, int actionId) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        ConfirmDialogBinding binding = ConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        binding.title.setText(title);
        binding.body.setText(message);
        // All four texts come from the caller and always replace the layout's own text, so a null
        // label leaves that button blank.
        binding.btnOkay.setText(positiveText);
        binding.btnCancel.setText(negativeText);
        binding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                listener.onDialogDismissed(TwoButtonDialogue.this, actionId);
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                listener.onDialogShown(TwoButtonDialogue.this, actionId);
            }
        });
    }
}
