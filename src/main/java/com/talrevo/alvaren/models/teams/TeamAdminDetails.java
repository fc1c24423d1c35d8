/*
 * Holds two flags, IsAdmin and IsOwner, as read by Gson. Both are kept as raw Strings, so callers
 * must compare the text themselves, and a missing key leaves the field null.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamAdminDetails implements Serializable {


    @SerializedName("IsAdmin")
    @Expose
    String IsAdmin;
    @SerializedName("IsOwner")
    @Expose
    String IsOwner;

    public String getIsAdmin() {
        return IsAdmin;
    }

    public String getIsOwner() {
        return IsOwner;
    }

    public void setIsAdmin(String isAdmin) {
        IsAdmin = isAdmin;
    }

    public void setIsOwner(String isOwner) {
        IsOwner = isOwner;
    }
}
