/*
 * Carries a display text and two icon strings, Icon and UnfilledIcon, which Gson maps from the
 * JSON keys Text, Icon and UnfilledIcon. Each is a plain String that stays null when its key is
 * missing. The class does nothing to choose between the two icons.
 */
package com.talrevo.alvaren.models.socialnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialTypes {

    @SerializedName("Text")
    @Expose
    String Text;
    @SerializedName("Icon")
    @Expose
    String Icon;
    @SerializedName("UnfilledIcon")
    @Expose
    String UnfilledIcon;

    public String getIcon() {
        return Icon;
    }

    public String getText() {
        return Text;
    }

    public String getUnfilledIcon() {
        return UnfilledIcon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setUnfilledIcon(String unfilledIcon) {
        UnfilledIcon = unfilledIcon;
    }
}
