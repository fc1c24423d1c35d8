// Stand-in for the BeldeTro UI kit's message header (UI kit not served here): the group's name, and its
// member count as the subtitle.
package com.beldetro.chatuikit.messageheader;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldetro.chat.models.Group;

public class BeldeTroMessageHeader extends LinearLayout {
    private final TextView title;
    private final TextView subtitle;
    private boolean usersPresenceDisabled;

    public BeldeTroMessageHeader(Context context) {
        this(context, null);
    }

    public BeldeTroMessageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(title = new TextView(context));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        addView(subtitle = new TextView(context));
    }

    public void setGroup(Group group) {
        title.setText(group == null ? "" : group.getName());
        int count = group == null ? 0 : group.getMembersCount();
        subtitle.setText(count > 0 ? count + (count == 1 ? " member" : " members") : "");
    }

    public void setSubtitleTextColor(int color) { subtitle.setTextColor(color); }

    /** Kept; a group header shows no user presence anyway. */
    public void disableUsersPresence(boolean disable) { usersPresenceDisabled = disable; }

    public String getTitle() { return title.getText().toString(); }
}
