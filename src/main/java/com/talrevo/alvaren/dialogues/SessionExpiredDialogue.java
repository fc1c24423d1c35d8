/*
 * Blocks the screen with a non-cancelable notice whose only button ends the session. The click
 * dismisses the dialog and then runs logout. logout calls AppUtils.logoutAndClearData, deletes the
 * database through AlvarenDatabaseHelper, starts SplashActivity as the root of a new task and,
 * when the context is an Activity, finishes it.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.binding.ErrorDialogBinding5;
import com.talrevo.alvaren.activities.SplashActivity;
import com.talrevo.alvaren.dataBase.AlvarenDatabaseHelper;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Shown on a 401/451 reply. It cannot be cancelled; OK clears the local session the same way the
 * profile logout does and restarts the app at SplashActivity in a fresh task.
 */
public class SessionExpiredDialogue extends Dialog {

    /**
     * Still needed after the dialog is gone: logout uses it to clear data, start SplashActivity
     * and finish the host.
     */
    Context context;
    String title;
    String message;

    public SessionExpiredDialogue(Context context, String title, String message) {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        this.context = context;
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
        ErrorDialogBinding5 binding = ErrorDialogBinding5.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.txtError.setText(title);
        binding.txtErrorMsg.setText(message);
        binding.btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // Dismissed before logout so the window is removed while the host activity still
                // exists.
                dismiss();
                logout();
            }
        });
    }

    private void logout() {
        // Both clean-up steps share one try. If logoutAndClearData throws, the database is left as
        // it is, but the restart below still runs.
        try {
            AppUtils.logoutAndClearData(context);
            AlvarenDatabaseHelper.getInstance(context).deleteDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so Back from the
        // splash screen cannot return to screens of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
