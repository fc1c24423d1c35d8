/*
 * Gson reads only the "displayName" key of a contact's name entry; the holder is Serializable and
 * read-only.
 */
package com.talrevo.alvaren.models.GoogleContact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One name of a contact, as the People API lists it. */
public class Name implements Serializable {
    @SerializedName("displayName")
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
