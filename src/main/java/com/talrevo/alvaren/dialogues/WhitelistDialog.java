/*
 * Shows a notice that cannot be cancelled, with its title and HTML message read from preferences
 * and a resource string as the fallback title. It also records in preferences that the notice has
 * been shown. Its one button closes the dialog and, when the context is a game screen, tells that
 * screen to stop refreshing.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import app.callbacks.GameScreenView;
import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;
import com.talrevo.alvaren.utils.PreferenceUtils;

public class WhitelistDialog extends Dialog {

    Context context;


    private Button confirmButton;

    private TextView titleView;
    private TextView messageView;

    public WhitelistDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public WhitelistDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setCancelable(false);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        setContentView(AppResources.LayoutIds.whitelistDialog);

        // The shown flag is written as soon as the dialog is created, before the user confirms, so
        // it is set even if the notice is never acknowledged.
        PreferenceUtils.setBoolean(context,"isWhiteListShown", true);

        confirmButton = findViewById(AppResources.ViewIds.positiveButton);

        messageView = findViewById(AppResources.ViewIds.dashboardMessage);
        titleView = findViewById(AppResources.ViewIds.whitelistTitle);


        titleView.setText(PreferenceUtils.getString(context,"whiteListTitle",context.getString(AppResources.StringIds.whitelistTitle)));

        // A missing message falls back to an empty string and leaves the message area blank; links
        // in the stored HTML respond to taps.
        messageView.setText(Html.fromHtml(PreferenceUtils.getString(context,"WhitelistMessage","")));
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that does not implement GameScreenView throws ClassCastException after
                // dismiss. The catch prints it, so the dialog still closes but the refresh state
                // does not change.
                try {
                    AppUtils.disableClickFor500Ms(v);
                    dismiss();
                    GameScreenView dashboard = (GameScreenView) context;
                    if (dashboard != null) {
                        dashboard.setRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


}
