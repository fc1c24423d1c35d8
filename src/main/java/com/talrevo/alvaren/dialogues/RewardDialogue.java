/*
 * Offers Retry and Cancel after the rewards save failed and hands the choice back to the
 * CancelableTask it was built with. Each action button dismisses first and then calls the task, so
 * anything the task shows next does not sit under this dialog. The close icon and Back leave the
 * task untouched.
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

import app.binding.UpdateDialogBinding2;
import app.callbacks.CancelableTask;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Shown when saving the pledge rewards failed. Retry runs the task again through onStopped,
 * Cancel gives up through cancel; the close icon only closes the dialog.
 */
public class RewardDialogue extends Dialog {

    /**
     * Must be non-null, because both action buttons call into it without a check.
     */
    CancelableTask task;

    public RewardDialogue(Context context, CancelableTask task) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.task = task;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        UpdateDialogBinding2 binding = UpdateDialogBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        // The layout's texts are all overwritten here, so the same binding serves this message
        // with its own wording and button labels.
        binding.doYouWantTv.setText("Your rewards could not be saved.");
        binding.noteTv.setText("Please check your connection and try again.");
        binding.updateButton.setText("Retry");
        binding.cancelButton.setText("Cancel");
        binding.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
                // Called after dismiss, so if the retry fails again a fresh dialog can be shown
                // without this one still on screen.
                task.onStopped();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
                task.cancel();
            }
        });
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling the task, so a caller waiting on onStopped or cancel gets
                // neither.
                dismiss();
            }
        });
    }
}
