/*
 * Renders a notification as a non-cancellable dialog whose buttons come from a JSON array of
 * actions, each object carrying a "Title" label and a "Type". More than one action selects a
 * two-button layout where index 1 feeds the skip button; otherwise a single-button layout is used;
 * index 0 always feeds the main action button. A Navigation type passes the notification type, the
 * raw action string and the button's index to AppUtils.navigateFromNotification. Any other type
 * hides the keyboard and closes. If any setup step throws, the dialog falls back to being
 * cancellable so the user can still leave it.
 */
package com.talrevo.alvaren.dialogues;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.talrevo.alvaren.AlvaRenApp;
import com.talrevo.alvaren.R;
import com.talrevo.alvaren.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationDialog extends Dialog {

    Context context;
    String notificationType;
    String actionsString;
    String titleString;
    String descriptionString;

    public NotificationDialog(Context context, String notificationType, String actionsString, String titleString, String descriptionString) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.context = context;
        this.notificationType = notificationType;
        this.actionsString = actionsString;
        this.titleString = titleString;
        this.descriptionString = descriptionString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is fully transparent here, unlike the dimmed dialogs, so only the
        // layout itself is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        getWindow().setStatusBarColor(Color.parseColor("#3E2E2C"));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // If parsing fails, actions stays null; the length check in the next try then throws and
        // reaches the catch that makes the dialog cancellable.
        JSONArray actions = null;
        try {
            actions = new JSONArray(actionsString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Effectively-final copy so the click listeners can read the parsed array.
        JSONArray finalActions = actions;
        // Back press and outside taps are both blocked, so once setup succeeds the dialog closes
        // only through an action button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        try {
            // An empty array also takes the single-button path, and reading action 0 below then
            // throws into the same fallback catch.
            if (actions.length() > 1) {
                setContentView(R.layout.dialog_notification_two_actions);
                Button skipButton = findViewById(R.id.skip_button);


                skipButton.setText(actions.getJSONObject(1).getString("Title"));

                skipButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.disableClickFor500Ms(view);
                        try {
                            String action = finalActions.getJSONObject(1).getString("Type");
                            if (action != null && action.equalsIgnoreCase("Navigation")) {
                                AppUtils.navigateFromNotification(context, notificationType, actionsString, 1, true);
                            } else {
                                AppUtils.hideKeyboard(skipButton, context);
                                dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                setContentView(R.layout.dialog_notification);
            }

            TextView headerTitle = findViewById(R.id.title_text);
            // Legacy HTML mode lets the title and the description carry markup, which is rendered
            // as styled text.
            headerTitle.setText(HtmlCompat.fromHtml(titleString, HtmlCompat.FROM_HTML_MODE_LEGACY));

            TextView bodyDescription = findViewById(R.id.body_description);
            bodyDescription.setText(HtmlCompat.fromHtml(descriptionString, HtmlCompat.FROM_HTML_MODE_LEGACY));


            // Makes links in the description clickable
            bodyDescription.setMovementMethod(LinkMovementMethod.getInstance());

            View topView = findViewById(R.id.footer_layout);
            View bottomView = findViewById(R.id.root_layout);

            ScrollView scrollView = findViewById(R.id.scroll_view);
            final int[] scrollViewHeight = new int[1];

            // The view heights are read 100 ms after setup instead of directly in onCreate, where
            // the views have not been measured yet.
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollViewHeight[0] = scrollView.getMeasuredHeight();
                    int parentHeight = bottomView.getHeight();
                    int topViewHeight = headerTitle.getHeight();
                    int bottomViewHeight = topView.getHeight();

                    // Example: root 1000, title 100, footer 200 and scroll content 900 give a
                    // total of 1200. That exceeds 1000, so the scroll view is cut to 1000 - 300 =
                    // 700. A total that fits keeps the measured height.
                    int totalDialogueHeight = scrollViewHeight[0] + topViewHeight + bottomViewHeight;
                    if (totalDialogueHeight > parentHeight) {
                        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                        layoutParams.height = parentHeight - (bottomViewHeight + topViewHeight);
                        scrollView.setLayoutParams(layoutParams);
                    }
                }
            }, 100);

            Button actionButton = findViewById(R.id.action_button);

            actionButton.setText(actions.getJSONObject(0).getString("Title"));

            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.disableClickFor500Ms(view);
                    // The global flag is set before the action type is read, so it is true even
                    // when reading the action fails.
                    AlvaRenApp.notificationActionTaken = true;
                    try {
                        String action = finalActions.getJSONObject(0).getString("Type");
                        if (action != null && action.equalsIgnoreCase("Navigation")) {
                            AppUtils.navigateFromNotification(context, notificationType, actionsString, 0, true);
                        } else {
                            AppUtils.hideKeyboard(actionButton, context);
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // For a Navigation action, this check leaves the dialog open only when the
                    // type is ForceUpdate and there is exactly one action; otherwise it dismisses.
                    if (finalActions != null && finalActions.length() == 1 && notificationType.equalsIgnoreCase("ForceUpdate")) {
                        // A forced update with a single action keeps the dialog open
                    } else {
                        AppUtils.hideKeyboard(actionButton, context);
                        dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }

    }
}
