/*
 * Gson reads only the "value" key of a contact's e-mail entry; the holder is Serializable and
 * read-only.
 */
package com.talrevo.alvaren.models.GoogleContact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One e-mail address of a contact, as the People API lists it. */
public class EmailAddress implements Serializable {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
