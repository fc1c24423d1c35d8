/*
 * TextView that sets the VarelaRound regular font from assets in each constructor and, when system
 * density is above 2, reduces line spacing by 16 pixels.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewVarelaRoundRegular extends TextView {
    public TextViewVarelaRoundRegular(Context context) {
        super(context);
        applyFont();
    }

    public TextViewVarelaRoundRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewVarelaRoundRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf");
        setTypeface(myTypeface, Typeface.NORMAL);

        if (Resources.getSystem().getDisplayMetrics().density > 2) {
            // setLineSpacing takes pixels, so this is a fixed 16 px reduction, unlike the
            // converted value used in TextViewVarelaRoundCompact.
            setLineSpacing(-16f, 1);
        }
    }
}
