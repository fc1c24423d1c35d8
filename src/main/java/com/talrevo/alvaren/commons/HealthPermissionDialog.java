/*
 * Full-screen permission prompt whose confirm button closes it and then calls connect on the
 * supplied HealthConnectable. onCreate dims the screen with a translucent black window, clears the
 * status bar color, inflates the layout and fills in the title and message from string resources.
 */
package com.talrevo.alvaren.commons;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import app.callbacks.HealthConnectable;

import com.talrevo.alvaren.AppResources.LayoutIds;
import com.talrevo.alvaren.AppResources.StringIds;
import com.talrevo.alvaren.AppResources.ViewIds;
import com.talrevo.alvaren.utils.AppUtils;

public class HealthPermissionDialog extends Dialog {
    private TextView titleView, messageView;
    private Button confirmButton;
    private HealthConnectable healthConnect;
    Context context;
    /**
     * Leaves context and healthConnect null, yet onCreate and the confirm handler read both; only
     * the two-argument constructor below sets them.
     */
    public HealthPermissionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
    public HealthPermissionDialog(Context context, HealthConnectable samsungHealthConnect) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.healthConnect = samsungHealthConnect;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Alpha 150 of 255 gives a black overlay about 59% opaque behind the dialog content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect;
        // alpha 0 then makes the status bar fully transparent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        setContentView(LayoutIds.dialog_health_permission);
        confirmButton = findViewById(ViewIds.confirm_button);
        titleView = findViewById(ViewIds.dialog_title);
        messageView = findViewById(ViewIds.dialog_message);
        messageView.setText(context.getString(StringIds.health_permission_message));
        titleView.setText(context.getString(StringIds.health_permission_title));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before connect so the prompt is gone when the connection flow starts;
                // an exception from either step is printed.
                try {
                    AppUtils.disableClickFor500Ms(v);
                    dismiss();
                    healthConnect.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
