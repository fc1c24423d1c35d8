/*
 * TextView that sets the VarelaRound regular font from the app's assets in each constructor. On
 * screens whose system density is above 2, it also tightens line spacing by a value passed through
 * AppUtils.dpToPxInt.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.talrevo.alvaren.utils.AppUtils;

public class TextViewVarelaRoundCompact extends TextView {
    public TextViewVarelaRoundCompact(Context context) {
        super(context);
        applyFont();
    }

    public TextViewVarelaRoundCompact(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewVarelaRoundCompact(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // Loads the typeface again on every construction; the asset must exist at this path or
        // createFromAsset throws.
        Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/VarelaRound-Regular.otf");
        setTypeface(myTypeface, Typeface.NORMAL);
        // Reads the system display metrics, not this view's own resources.
        if (Resources.getSystem().getDisplayMetrics().density > 2) {
            setLineSpacing(AppUtils.dpToPxInt(-16), 1);
        }
    }
}
