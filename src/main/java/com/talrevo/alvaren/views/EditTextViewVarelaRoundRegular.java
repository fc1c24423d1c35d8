/*
 * Sets the VarelaRound typeface after each superclass constructor, so the asset font replaces any
 * typeface from the layout attributes.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText in the VarelaRound font.
 */
public class EditTextViewVarelaRoundRegular extends EditText {
    public EditTextViewVarelaRoundRegular(Context context) {
        super(context);
        applyFont();
    }

    public EditTextViewVarelaRoundRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public EditTextViewVarelaRoundRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // Loaded from assets for every instance; if fonts/VarelaRound-Regular.otf is absent,
        // createFromAsset throws.
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf");
        setTypeface(myTypeface, Typeface.NORMAL);
    }
}
