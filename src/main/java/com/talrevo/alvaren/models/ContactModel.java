/*
 * Holds a contact's display name and email list as plain fields with no Gson annotations. Nothing
 * fills them except the setters.
 */
package com.talrevo.alvaren.models;

import java.io.Serializable;
import java.util.List;

public class ContactModel implements Serializable {

    String displayName;

    /**
     * Null until setEmails is called, so readers need a null check before iterating.
     */
    List<String> emails = null;

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }
}
