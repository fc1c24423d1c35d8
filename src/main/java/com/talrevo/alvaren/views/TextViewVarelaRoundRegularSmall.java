/*
 * Each constructor loads the VarelaRound regular font from assets and applies it. On screens whose
 * system display density is above 2, it then adds a negative line spacing so that lines sit closer
 * together.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in the VarelaRound font for small text; dense screens get a slightly tighter line spacing.
 */
public class TextViewVarelaRoundRegularSmall extends TextView {
    public TextViewVarelaRoundRegularSmall(Context context) {
        super(context);
        applyFont();
    }

    public TextViewVarelaRoundRegularSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewVarelaRoundRegularSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf");
        setTypeface(myTypeface, Typeface.NORMAL);
        // Small text gets half the tightening of TextViewVarelaRoundRegular (raw pixels).
        if (Resources.getSystem().getDisplayMetrics().density > 2) {
            // setLineSpacing(add, mult) adds -8 raw pixels to each line's height with multiplier
            // 1, so on a density-3 screen every line loses 8 px, which is under 3 dp.
            setLineSpacing(-8f, 1);
        }
    }
}
