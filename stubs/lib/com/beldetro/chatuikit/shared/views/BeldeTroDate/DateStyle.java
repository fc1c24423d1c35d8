// Stand-in for the BeldeTro UI kit's DateStyle (UI kit not served here): colours of a date label.
package com.beldetro.chatuikit.shared.views.BeldeTroDate;

import android.graphics.Color;

import com.beldetro.chatuikit.shared.models.BaseStyle;

public class DateStyle extends BaseStyle {
    private int textColor = Color.DKGRAY;

    public DateStyle() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public DateStyle setBackgroundColor(int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    public DateStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() { return textColor; }
}
