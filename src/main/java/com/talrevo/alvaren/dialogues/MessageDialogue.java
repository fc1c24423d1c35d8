/*
 * Shows a title and message with one OK button, using either caller text or, through the boolean
 * constructor, a fixed offline notice. For the offline case, show raises the shared flags on
 * AlvaRenApp before the window appears. The dismiss listener installed in onCreate lowers
 * isNoInternetDialogShowing again, so that flag follows the notice's lifetime. The three-string
 * constructor leaves noInternet false and touches no shared state.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ErrorDialogBinding8;
import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Dimmed message dialog with one OK button. Built with (context, true) it is the offline notice;
 * while it shows, AlvaRenApp.isNoInternetDialogShowing is true so callers do not stack a second one.
 */
public class MessageDialogue extends Dialog {

    String title;
    String message;
    boolean noInternet;

    public MessageDialogue(Context context, boolean noInternet) {
        this(context, "No Internet Connection", "Please check your internet connection and try again.");
        // Assigned after delegating, which works because show and onCreate, the only readers, run
        // later; passing false gives the offline wording without the flag handling.
        this.noInternet = noInternet;
    }

    public MessageDialogue(Context context, String title, String message) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        ErrorDialogBinding8 binding = ErrorDialogBinding8.inflate(getLayoutInflater());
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
        if (noInternet) {
            // Back also ends in dismiss, so the flag is lowered however the notice closes, not
            // only through OK.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    AlvaRenApp.isNoInternetDialogShowing = false;
                }
            });
        }
    }

    @Override
    public void show() {
        if (noInternet) {
            // Set before showing so a second failure in the same moment does not open another one.
            AlvaRenApp.isNoInternetDialogShowing = true;
            AlvaRenApp.errorDialogShown = true;
        }
        // super.show runs onCreate on the first call, so the dismiss listener is in place before
        // the notice can be closed.
        super.show();
    }
}
