/*
 * Holds one social activity entry that Gson reads from a JSON object with keys IsEnabled, State
 * and Value. IsEnabled and Value are primitive ints, so a missing key leaves 0 rather than null.
 */
package com.talrevo.alvaren.models.socialnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialActivity {

    @SerializedName("IsEnabled")
    @Expose
    int IsEnabled;
    @SerializedName("State")
    @Expose
    String State;
    @SerializedName("Value")
    @Expose
    int Value;

    public String getState() {
        return State;
    }

    public int getValue() {
        return Value;
    }

    public void setIsEnabled(int isEnabled) {
        IsEnabled = isEnabled;
    }

    public void setState(String state) {
        this.State = state;
    }

    public void setValue(int value) {
        Value = value;
    }

}
