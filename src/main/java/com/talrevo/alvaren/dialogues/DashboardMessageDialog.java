/*
 * Shows a full-screen message that cannot be cancelled, over a translucent black backdrop, with a
 * title, a description and one button. The constructor stores the texts, the context and the done
 * flag, and onCreate reads them to fill the layout. Clicking the button closes the dialog and
 * starts DashboardActivity from the stored context, so the only way out of the dialog leads to the
 * dashboard.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.activities.DashboardActivity;
import com.talrevo.alvaren.utils.AppUtils;

public class DashboardMessageDialog extends Dialog {


    /**
     * Any value above zero swaps the button label for the done string; zero or a negative value
     * keeps the layout's own label.
     */
    int done;
    String title;
    String description;
    Context context;

    /**
     * Sets only the theme: title, description and context stay null and done stays 0.
     */
    public DashboardMessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public DashboardMessageDialog(Context context, String title, String description, int done) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.title = title;
        this.description = description;
        this.context = context;
        this.done = done;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A failure while setting the status bar colour is printed and ignored, so the layout is
        // still set after it.
        try {
            getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();

        }
        setContentView(AppResources.LayoutIds.dashboardMessageDialog);
        // With cancelling off, the back key cannot close the dialog, which leaves the button as
        // the only exit.
        setCancelable(false);
        Button positiveButton = findViewById(AppResources.ViewIds.positiveButton);

        TextView dashboardTitle = findViewById(AppResources.ViewIds.dashboardTitle);
        TextView dashboardMessage = findViewById(AppResources.ViewIds.dashboardMessage);

        dashboardTitle.setText(title);
        dashboardMessage.setText(description);

        if (done > 0) {
            positiveButton.setText(context.getString(AppResources.StringIds.done));
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
                Intent intent = new Intent(context, DashboardActivity.class);
                context.startActivity(intent);
            }
        });

    }
}
