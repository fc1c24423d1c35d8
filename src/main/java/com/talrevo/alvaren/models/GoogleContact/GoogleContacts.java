/*
 * Holds a list of SponsorContactModel entries behind getEntry and setEntry, which read and write
 * the otherContacts field directly with no copy.
 */
package com.talrevo.alvaren.models.GoogleContact;

import com.talrevo.alvaren.models.SponsorContactModel;

import java.util.ArrayList;

public class GoogleContacts {

    private ArrayList<SponsorContactModel> otherContacts;

    public ArrayList<SponsorContactModel> getEntry() {
        return otherContacts;
    }

    public void setEntry(ArrayList<SponsorContactModel> otherContacts) {
        this.otherContacts = otherContacts;
    }
}
