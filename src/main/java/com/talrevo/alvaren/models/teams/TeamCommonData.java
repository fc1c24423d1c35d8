/*
 * Holds a team's shared display data and permission flags as Gson parses them, and serves as the
 * CommonData part of TeamDetail. Every field, including the flag-named ones such as IsAdmin,
 * IsOpen or CanDelete, is a String copied as-is from the JSON, so no value is parsed or checked
 * here and a missing key leaves null. Implementing Serializable lets it be written as part of a
 * serialized TeamDetail.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamCommonData implements Serializable {

    @SerializedName("Name")
    @Expose
    String Name;
    @SerializedName("Description")
    @Expose
    String Description;
    /**
     * Read from the same keys that TeamAdminDetails uses, but stored here as a separate copy. The
     * two classes share nothing, so setting one does not change the other.
     */
    @SerializedName("IsAdmin")
    @Expose
    String IsAdmin;
    @SerializedName("IsOwner")
    @Expose
    String IsOwner;
    @SerializedName("IsOpen")
    @Expose
    String IsOpen;
    @SerializedName("IsMember")
    @Expose
    String IsMember;
    @SerializedName("Photo")
    @Expose
    String Photo;
    @SerializedName("IsCorporateTeam")
    @Expose
    String IsCorporateTeam;
    /**
     * Three separate subtitle fields, each read from its own key; no list or ordering logic links
     * them.
     */
    @SerializedName("Subtitle1")
    @Expose
    String Subtitle1;
    @SerializedName("Subtitle2")
    @Expose
    String Subtitle2;
    @SerializedName("Subtitle3")
    @Expose
    String Subtitle3;
    /**
     * Kept apart from IsOpen: each comes from its own key, and neither is derived from the other.
     */
    @SerializedName("IsTeamPublic")
    @Expose
    String IsTeamPublic;
    @SerializedName("CanDelete")
    @Expose
    String CanDelete;

    public String getCanDelete() {
        return CanDelete;
    }

    public String getDescription() {
        return Description;
    }

    public String getIsAdmin() {
        return IsAdmin;
    }

    public String getIsCorporateTeam() {
        return IsCorporateTeam;
    }

    public String getIsMember() {
        return IsMember;
    }

    public String getIsOpen() {
        return IsOpen;
    }

    public String getIsOwner() {
        return IsOwner;
    }

    public String getIsTeamPublic() {
        return IsTeamPublic;
    }

    public String getName() {
        return Name;
    }

    public String getPhoto() {
        return Photo;
    }

    public String getSubtitle1() {
        return Subtitle1;
    }

    public String getSubtitle2() {
        return Subtitle2;
    }

    public String getSubtitle3() {
        return Subtitle3;
    }

    public void setCanDelete(String canDelete) {
        CanDelete = canDelete;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setIsAdmin(String isAdmin) {
        IsAdmin = isAdmin;
    }

    public void setIsCorporateTeam(String isCorporateTeam) {
        IsCorporateTeam = isCorporateTeam;
    }

    public void setIsMember(String isMember) {
        IsMember = isMember;
    }

    public void setIsOpen(String isOpen) {
        IsOpen = isOpen;
    }

    public void setIsOwner(String isOwner) {
        IsOwner = isOwner;
    }

    public void setIsTeamPublic(String isTeamPublic) {
        IsTeamPublic = isTeamPublic;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public void setSubtitle1(String subtitle1) {
        Subtitle1 = subtitle1;
    }

    public void setSubtitle2(String subtitle2) {
        Subtitle2 = subtitle2;
    }

    public void setSubtitle3(String subtitle3) {
        Subtitle3 = subtitle3;
    }
}
