/*
 * Same fitting as AutoFitTextView, without the custom font. The helper is created right after the
 * superclass constructor, and later text-size and max-lines changes are forwarded to it.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shrinks its text until it fits its width and line limit (AutofitHelper); the
 * size given in the layout is the largest it uses.
 */
public class AutoResizeTextView extends TextView {

    private AutofitHelper autofitHelper;

    public AutoResizeTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Runs after super(), so the helper sees the text size and max lines from the layout.
        autofitHelper = AutofitHelper.create(this, attrs, defStyleAttr);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Null while the TextView constructor runs.
        if (autofitHelper != null) {
            // An outside size becomes the new maximum; when the helper sets a size itself, the
            // call comes back here and the helper skips it.
            autofitHelper.setTextSize(unit, size);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (autofitHelper != null) {
            // Only this call changes the helper's line limit; otherwise it keeps the max lines
            // read at construction.
            autofitHelper.setMaxLines(maxLines);
        }
    }
}
