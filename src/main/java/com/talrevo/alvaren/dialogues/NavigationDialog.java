/*
 * Presents a non-cancelable message whose single button always dismisses. When finishOnClose is
 * set and the context is an Activity, the button also finishes that activity. The four-argument
 * constructor passes a null label so the layout's own text stays.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ErrorBinding;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Message dialog that can leave the screen it was opened from: with finishOnClose, its button
 * also finishes the host activity.
 */
public class NavigationDialog extends Dialog {

    /**
     * This has to be the host Activity itself for finishOnClose to work; with any other Context
     * the flag does nothing.
     */
    Context context;
    String title;
    String message;
    boolean finishOnClose;
    String buttonText;

    public NavigationDialog(Context context, String title, String message, boolean finishOnClose) {
        this(context, title, message, finishOnClose, null);
    }

    public NavigationDialog(Context context, String title, String message, boolean finishOnClose, String buttonText) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
        this.title = title;
        this.message = message;
        this.finishOnClose = finishOnClose;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        ErrorBinding binding = ErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // Back is disabled as well, so the button is the only exit and a finishOnClose screen
        // cannot stay open behind a closed dialog.
        setCancelable(false);

        binding.txtError.setText(title);
        binding.txtErrorMsg.setText(message);
        if (buttonText != null) {
            binding.btnOkay.setText(buttonText);
        }
        binding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // Dismissing before finish removes the dialog's window while its activity is still
                // alive, so the window is not leaked when the activity goes away.
                dismiss();
                if (finishOnClose && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
