/*
 * Shows a title and a long scrollable message over a translucent black backdrop, closed with a
 * close icon. After the first layout pass, the scroll view's height is capped to the space left
 * inside its container. The message then scrolls instead of running past the container's bottom
 * padding.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrevo.alvaren.AppResources;
import com.talrevo.alvaren.utils.AppUtils;

public class ScrollableMessageDialog extends Dialog {


    String title;
    String description;
    Context context;

    /**
     * Sets only the theme; title, description and context stay null.
     */
    public ScrollableMessageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public ScrollableMessageDialog(Context context, String title, String description) {
        super(context, android.R.style.Theme_NoTitleBar);
        this.title = title;
        this.description = description;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(150, 0, 0, 0)));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(AppResources.LayoutIds.scrollableMessageDialog);

        ImageView closeIcon = findViewById(AppResources.ViewIds.closeIcon);

        TextView infoTitle = findViewById(AppResources.ViewIds.infoTitle);
        TextView scrollableMessage = findViewById(AppResources.ViewIds.scrollableMessage);
        View scrollableContainer = findViewById(AppResources.ViewIds.scrollableContainer);
        ScrollView scrollView = findViewById(AppResources.ViewIds.scrollView);

        infoTitle.setText(title);
        scrollableMessage.setText(description);
        // The close icon is the only control. Cancelling is not turned off, so the back key can
        // also close the dialog.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.disableClickFor500Ms(view);
                dismiss();
            }
        });


        // Posting to the message view runs the check after the views are laid out, when getHeight
        // and getTop hold real values.
        scrollableMessage.post(new Runnable() {
            @Override
            public void run() {
                // Example: a container 1200 high with 40 bottom padding and the scroll view
                // starting at 200 gives 960. A scroll view 1100 high is cut to 960, and one 900
                // high is left alone.
                int safeHeightForScrollView = scrollableContainer.getHeight() - scrollableContainer.getPaddingBottom() - scrollView.getTop();
                if (scrollView.getHeight() > safeHeightForScrollView) {
                    // The cast needs the scroll view's parent to be a ConstraintLayout.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
                    params.height = safeHeightForScrollView;
                    scrollView.setLayoutParams(params);
                }
            }
        });


    }


}
