/*
 * Gson data holder for one member of a team, mapping eleven capitalised JSON keys onto String
 * fields with plain getters and setters. Every value stays a String, including flags such as
 * IsAdmin, IsOwner and Pending and amounts such as Donation and Pledge, so callers must parse or
 * compare the text themselves. Because the class is Serializable, instances can be passed through
 * Java serialization.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamMemberDetails implements Serializable {
    /**
     * Each SerializedName key must match the JSON key exactly, including case; if a key is absent
     * or renamed, Gson leaves the field null instead of failing.
     */
    @SerializedName("CreatedAt")
    @Expose
    String CreatedAt;
    @SerializedName("Donation")
    @Expose
    String Donation;
    @SerializedName("FirstName")
    @Expose
    String FirstName;
    /**
     * Flags like this one are kept as text, so a check compares strings rather than testing a
     * boolean.
     */
    @SerializedName("IsAdmin")
    @Expose
    String IsAdmin;
    @SerializedName("IsMemberPublic")
    @Expose
    String IsMemberPublic;
    @SerializedName("IsOwner")
    @Expose
    String IsOwner;
    @SerializedName("Name")
    @Expose
    String Name;
    @SerializedName("Pending")
    @Expose
    String Pending;
    /**
     * TeamMembersAvatarAdapter passes this value straight to Picasso as the image to load.
     */
    @SerializedName("Photo")
    @Expose
    String Photo;
    @SerializedName("Pledge")
    @Expose
    String Pledge;
    @SerializedName("UserId")
    @Expose
    String UserId;


    public String getCreatedAt() {
        return CreatedAt;
    }

    public String getDonation() {
        return Donation;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getIsAdmin() {
        return IsAdmin;
    }

    public String getIsMemberPublic() {
        return IsMemberPublic;
    }

    public String getIsOwner() {
        return IsOwner;
    }

    public String getName() {
        return Name;
    }

    public String getPending() {
        return Pending;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getPledge() {
        return Pledge;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Setters only replace the field; nothing here validates the value or notifies anyone.
     */
    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public void setDonation(String donation) {
        Donation = donation;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setIsAdmin(String isAdmin) {
        IsAdmin = isAdmin;
    }

    public void setIsMemberPublic(String isMemberPublic) {
        IsMemberPublic = isMemberPublic;
    }

    public void setIsOwner(String isOwner) {
        IsOwner = isOwner;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPending(String pending) {
        Pending = pending;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setPledge(String pledge) {
        Pledge = pledge;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
