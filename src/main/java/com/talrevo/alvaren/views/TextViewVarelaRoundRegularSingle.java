/*
 * Each constructor ends by loading the VarelaRound regular font from the app's assets and applying
 * it in normal style, so the typeface is set however the view is created or inflated. Unlike the
 * small variant, line spacing is left unchanged.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the VarelaRound font that keeps the default line spacing (for single-line labels).
 */
public class TextViewVarelaRoundRegularSingle extends TextView {
    public TextViewVarelaRoundRegularSingle(Context context) {
        super(context);
        applyFont();
    }

    public TextViewVarelaRoundRegularSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewVarelaRoundRegularSingle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Builds a new Typeface from the asset on every construction, and the font file must exist at
     * this path under assets.
     */
    private void applyFont() {
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf");
        setTypeface(myTypeface, Typeface.NORMAL);
    }
}
