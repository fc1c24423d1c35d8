/*
 * Represents a contact with a display name and an email. These are either set directly through the
 * two-argument constructor or derived from the emailAddresses and names lists. The list setters
 * copy the first entry of each list into the plain fields. adjustNameEmail replays those setters
 * on the current lists, so the plain fields get set after Gson has written the lists straight into
 * their fields without calling setters.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.GoogleContact.EmailAddress;
import com.talrevo.alvaren.models.GoogleContact.Name;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SponsorContactModel implements Serializable
{
    String displayName;
    String Email;
    boolean isChecked;
    boolean flag;
    @SerializedName("emailAddresses")
    ArrayList<EmailAddress> emailAddresses;
    @SerializedName("names")
    ArrayList<Name> names;
    int statusCode;

    public SponsorContactModel( ) {
    }

    public SponsorContactModel( String displayName, String Email ) {
        this.displayName = displayName;
        this.Email = Email;
    }

    /**
     * Example: after parsing a contact whose emailAddresses holds entries with values a@x and b@x,
     * Email stays as parsed until this call sets it to a@x; returns this so it can be chained.
     */
    public SponsorContactModel adjustNameEmail( ) {
        setEmailAddresses(emailAddresses);
        setNames(names);
        return this;
    }

    public String getDisplayName( ) {
        return displayName;
    }

    public String getEmail( ) {
        return Email;
    }

    public ArrayList<EmailAddress> getEmailAddresses( ) {
        return emailAddresses;
    }

    public ArrayList<Name> getNames( ) {
        return names;
    }

    public int getStatusCode( ) {
        return statusCode;
    }

    public boolean isChecked( ) {
        return isChecked;
    }

    public boolean isFlag( ) {
        return flag;
    }

    public void setChecked( boolean checked ) {
        isChecked = checked;
    }

    public void setDisplayName( String displayName ) {
        this.displayName = displayName;
    }

    public void setEmail( String email ) {
        Email = email;
    }

    public void setEmailAddresses( ArrayList<EmailAddress> emailAddresses ) {
        // A null or empty list leaves the current Email unchanged, yet still replaces the stored
        // list.
        if ( ( emailAddresses != null ) && ( emailAddresses.size() > 0 ) ) {
            Email = emailAddresses.get(0).getValue();
        }
        this.emailAddresses = emailAddresses;
    }

    public void setFlag( boolean flag ) {
        this.flag = flag;
    }

    public void setNames( ArrayList<Name> names ) {
        if ( ( names != null ) && ( names.size() > 0 ) ) {
            displayName = names.get(0).getDisplayName();
        }
        this.names = names;
    }

    public void setStatusCode( int statusCode ) {
        this.statusCode = statusCode;
    }
}
