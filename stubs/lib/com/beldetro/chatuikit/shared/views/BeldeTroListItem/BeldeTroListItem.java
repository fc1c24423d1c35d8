// Stand-in for the BeldeTro UI kit's list item view (UI kit not served here): a row with a title and a
// subtitle.
package com.beldetro.chatuikit.shared.views.BeldeTroListItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BeldeTroListItem extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;

    public BeldeTroListItem(Context context) {
        this(context, null);
    }

    public BeldeTroListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(title = new TextView(context));
        addView(subtitle = new TextView(context));
    }

    public void setTitle(String text) { title.setText(text); }

    public String getTitle() { return title.getText().toString(); }

    public void setSubtitle(String text) { subtitle.setText(text); }
}
