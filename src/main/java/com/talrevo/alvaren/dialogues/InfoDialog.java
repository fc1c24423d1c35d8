/*
 * Displays a full-screen informational dialog whose two constructors differ only in the button
 * label; the three-argument one delegates with null. The strings are held until onCreate, which
 * runs when the dialog is first shown. It binds them into InfoDialogBinding and wires the single
 * button to dismiss.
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

import app.binding.InfoDialogBinding;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Full-screen dimmed dialog with a title, a message and one button that closes it. Without a
 * button label the layout's own label stays.
 */
public class InfoDialog extends Dialog {

    String title;
    String message;
    String buttonText;

    public InfoDialog(Context context, String title, String message) {
        // Passing null here is what keeps the layout's own label, since onCreate only replaces the
        // text when buttonText is non-null.
        this(context, title, message, null);
    }

    public InfoDialog(Context context, String title, String message, String buttonText) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the no-title
        // request sits ahead of inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        InfoDialogBinding binding = InfoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only outside touches are blocked; Back still cancels, which closes the dialog without
        // running the button handler.
        setCanceledOnTouchOutside(false);

        binding.titleText.setText(title);
        binding.descriptionText.setText(message);
        if (buttonText != null) {
            binding.okButton.setText(buttonText);
        }
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
            }
        });
    }
}
