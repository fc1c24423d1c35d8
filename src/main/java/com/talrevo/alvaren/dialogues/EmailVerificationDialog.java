/*
 * Builds a non-cancelable, full-screen dimmed confirmation whose only exit is the OK button.
 * onCreate inflates DialogValidateBinding and fills in fixed title and body text. It wires OK to
 * close the dialog and then notify the host, as long as the context passed in implements
 * ToggleListener.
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

import app.binding.DialogValidateBinding;
import app.callbacks.ToggleListener;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Confirms that the email address has been verified. Closing it tells a ToggleListener host
 * (SearchActivity) through onToggled(false), so the host can go on with its pending prompts.
 */
public class EmailVerificationDialog extends Dialog {

    /**
     * Kept so the OK handler can check whether the host implements ToggleListener; a context that
     * does not implement it gets no callback.
     */
    Context context;

    public EmailVerificationDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        DialogValidateBinding binding = DialogValidateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // With both cancel paths off, Back and outside touches do nothing, so every close goes
        // through the OK handler and reaches the host check.
        setCancelable(false);

        binding.titleText.setText("Email Verified");
        binding.validateText.setText("Thank you! Your email address has been verified. Now pick a goal to get started.");
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // Dismissed first, so when onToggled runs the host sees this dialog already gone
                // before it opens whatever comes next.
                dismiss();
                if (context instanceof ToggleListener) {
                    ((ToggleListener) context).onToggled(false);
                }
            }
        });
    }
}
