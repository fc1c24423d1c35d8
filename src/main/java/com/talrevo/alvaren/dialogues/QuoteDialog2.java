/*
 * Builds the confirmation from a layout and view ids looked up through AppResources instead of a
 * generated binding, with AppResources.Style.dialogTheme as its theme. onCreate wraps the title in
 * curly quotation marks, hides the subtitle, labels the button from the ok string and makes it
 * dismiss. The cancelable flag decides whether Back closes the dialog as well.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;

/**
 * Quote-style confirmation after a team is saved: the team name in quotes over the message. The
 * caller acts in its dismiss listener; cancelable lets Back close it as well as OK.
 */
public class QuoteDialog2 extends Dialog {

    String title;
    String message;
    boolean cancelable;

    public QuoteDialog2(Context context, String title, String message, boolean cancelable) {
        super(context, AppResources.Style.dialogTheme);
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.argb(0, 0, 0, 0));
        setContentView(AppResources.LayoutIds.quoteLayout);
        setCancelable(cancelable);

        // findViewById returns null for an id that quoteLayout lacks, so all four ids have to
        // exist in that layout or the setText calls below throw.
        Button actionButton = findViewById(AppResources.ViewIds.actionButton);
        TextView messageText = findViewById(AppResources.ViewIds.messageText);
        TextView subtitleText = findViewById(AppResources.ViewIds.subtitleText);
        TextView titleText = findViewById(AppResources.ViewIds.titleText);

        // The title is parsed as HTML together with the entities: "Runners" shows as “Runners”,
        // while markup or an ampersand inside the title is interpreted instead of shown as typed.
        titleText.setText(Html.fromHtml("&ldquo;" + title + "&rdquo;"));
        messageText.setText(message);
        subtitleText.setVisibility(View.GONE);
        actionButton.setText(getContext().getString(AppResources.StringIds.ok));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                dismiss();
            }
        });
    }
}
