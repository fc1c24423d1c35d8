/*
 * Shows a fixed info screen that cannot be cancelled. Its title and HTML body come from string
 * resources, links in the body respond to taps, and an OK button closes it. After the views are
 * set, a delayed check caps the scroll view's height so that the title, the body and the footer
 * all fit inside the content container.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;

public class HtmlInfoDialog extends Dialog {


    Context context;

    public HtmlInfoDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        getWindow().setStatusBarColor(Color.parseColor("#3E2E2C"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Neither a touch outside the dialog nor the back key closes it; only the OK button does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(AppResources.LayoutIds.htmlInfoDialog);


        final TextView infoTitle = findViewById(AppResources.ViewIds.infoTitle);
        infoTitle.setText(context.getString(AppResources.StringIds.htmlInfoTitle));

        TextView htmlMessage = findViewById(AppResources.ViewIds.htmlMessage);
        htmlMessage.setText(Html.fromHtml(context.getString(AppResources.StringIds.htmlInfoBody)));
        // LinkMovementMethod makes links in the parsed HTML respond to taps.
        htmlMessage.setMovementMethod(LinkMovementMethod.getInstance());


        final ScrollView htmlScrollView = findViewById(AppResources.ViewIds.htmlScrollView);
        final View footerView = findViewById(AppResources.ViewIds.footerView);
        final View contentContainer = findViewById(AppResources.ViewIds.contentContainer);

        // Runs 100 ms later on the thread that created the Handler, which gives the layout time to
        // measure. If it has not measured yet, every height reads 0, the sum is not greater than 0
        // and nothing changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int htmlMessageHeight = htmlScrollView.getMeasuredHeight();
                int contentHeight = contentContainer.getHeight();
                int infoTitleHeight = infoTitle.getHeight();
                int footerHeight = footerView.getHeight();
                // Example: container 1000, title 100, footer 150 and scroll 900 give 1150 > 1000,
                // so the scroll view is set to 1000 - 250 = 750 and its text scrolls within that
                // height.
                if (htmlMessageHeight + infoTitleHeight + footerHeight > contentHeight) {
                    ViewGroup.LayoutParams params = htmlScrollView.getLayoutParams();
                    params.height = contentHeight - (footerHeight + infoTitleHeight);
                    htmlScrollView.setLayoutParams(params);
                }
            }
        }, 100);


        Button okButton = findViewById(AppResources.ViewIds.okButton);
        okButton.setText(context.getString(AppResources.StringIds.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.disableClickFor500Ms(v);
                // Any exception from dismiss is printed rather than thrown out of the click
                // handler.
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
