// Stand-in for the BeldeTro UI kit's message bubble (UI kit not served here): a header, content and footer
// view stacked in a rounded, coloured box, set to one side.
package com.beldetro.chatuikit.shared.views.BeldeTroMessageBubble;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.beldetro.chatuikit.shared.constants.UIKitConstants;

public class BeldeTroMessageBubble extends LinearLayout {
    private final FrameLayout header, content, footer;
    private final LinearLayout box;

    public BeldeTroMessageBubble(Context context) {
        this(context, null);
    }

    public BeldeTroMessageBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        box = new LinearLayout(context);
        box.setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad / 2, pad, pad / 2);
        box.addView(header = new FrameLayout(context));
        box.addView(content = new FrameLayout(context));
        box.addView(footer = new FrameLayout(context));
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static void put(FrameLayout slot, View view) {
        slot.removeAllViews();
        if (view != null) slot.addView(view);
    }

    public void setHeaderView(View view) { put(header, view); }

    public void setContentView(View view) { put(content, view); }

    public void setFooterView(View view) { put(footer, view); }

    public void setStyle(int backgroundColor, float cornerRadius) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(Math.max(0, cornerRadius) * getResources().getDisplayMetrics().density);
        box.setBackground(bg);
    }

    public void setAlignment(UIKitConstants.MessageBubbleAlignment alignment) {
        setGravity(alignment == UIKitConstants.MessageBubbleAlignment.RIGHT ? Gravity.END
                : alignment == UIKitConstants.MessageBubbleAlignment.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }
}
