/*
 * A Button that applies the VarelaRound-Regular typeface from assets in each constructor and, on
 * screens with system density above 2.0, a negative extra line spacing.
 */
package com.talrevo.alvaren.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonVarelaRoundRegular extends Button {

    public ButtonVarelaRoundRegular(Context context) {
        super(context);
        applyVarelaFont();
    }

    public ButtonVarelaRoundRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyVarelaFont();
    }

    public ButtonVarelaRoundRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyVarelaFont();
    }

    private void applyVarelaFont() {
        Typeface varela = Typeface.createFromAsset(
                getContext().getAssets(),
                "fonts/VarelaRound-Regular.otf"
        );
        setTypeface(varela, Typeface.NORMAL);

        // Negative line spacing on screens with density above 2.0
        float density = Resources.getSystem().getDisplayMetrics().density;
        // setLineSpacing takes the extra amount in pixels, so -16 here is not scaled by density as
        // a dp value would be; at density 2.0 or below the spacing is left as set.
        if (density > 2.0) {
            setLineSpacing(-16f, 1.0f);
        }
    }
}
