// Stand-in for the BeldeTro UI kit's MessageListStyle (UI kit not served here): the list's background,
// corner radius and sender-name colour.
package com.beldetro.chatuikit.messagelist;

import android.graphics.Color;

import com.beldetro.chatuikit.shared.models.BaseStyle;

public class MessageListStyle extends BaseStyle {
    private int nameTextColor = Color.GRAY;

    @Override
    public MessageListStyle setBackground(int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public MessageListStyle setCornerRadius(float cornerRadius) {
        super.setCornerRadius(cornerRadius);
        return this;
    }

    public MessageListStyle setNameTextColor(int nameTextColor) {
        this.nameTextColor = nameTextColor;
        return this;
    }

    public int getNameTextColor() { return nameTextColor; }
}
