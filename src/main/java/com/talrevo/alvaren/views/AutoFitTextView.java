/*
 * Wires an AutofitHelper to the view during construction, then forwards later text-size and
 * line-limit changes to it. That keeps the helper's maximum size and line count in step with what
 * the view is given. The font is loaded from assets on every construction.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the VarelaRound font whose text shrinks to fit through AutofitHelper.
 */
public class AutoFitTextView extends TextView {

    private AutofitHelper autofitHelper;

    public AutoFitTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Runs after super(), so the helper reads the text size and max lines that the layout
        // attributes already applied.
        autofitHelper = AutofitHelper.create(this, attrs, defStyleAttr);
        // The font file is read again for every instance; a missing asset makes createFromAsset
        // throw.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf"),
                Typeface.NORMAL);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Null while the TextView constructor runs.
        if (autofitHelper != null) {
            // An outside size becomes the helper's new maximum; the helper's own size change
            // returns here too and is ignored under its autofitting flag.
            autofitHelper.setTextSize(unit, size);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (autofitHelper != null) {
            autofitHelper.setMaxLines(maxLines);
        }
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (autofitHelper != null) {
            // setLines fixes both the minimum and maximum line count, but only the maximum matters
            // to fitting.
            autofitHelper.setMaxLines(lines);
        }
    }
}
