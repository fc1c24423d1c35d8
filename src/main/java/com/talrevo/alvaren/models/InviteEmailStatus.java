/*
 * Result of sending invitations by email. It holds one Contact per address with an integer status,
 * the message texts under InvitationDetail, the game id and team data. Gson fills every field from
 * its annotated key. Team and TeamUserId are package-private rather than public, so code outside
 * this package reads them through their getters.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.teams.TeamDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteEmailStatus implements Serializable {
    @Expose
    @SerializedName("Contact")
    public ArrayList<Contact> contact;
    @Expose
    @SerializedName("InvitationDetail")
    public InvitationDetail invitationDetail;
    /**
     * Primitive long, so a missing "PersonGameId" reads as 0. InviteSponsor stores the same key as
     * a String.
     */
    @Expose
    @SerializedName("PersonGameId")
    public long personGameId;
    /**
     * TeamDetail is read whole from the "Team" key and is null when that key is absent.
     */
    @Expose
    @SerializedName("Team")
    TeamDetail Team;
    @Expose
    @SerializedName("TeamUserId")
    String TeamUserId;

    public ArrayList<Contact> getContact() {
        return contact;
    }

    public InvitationDetail getInvitationDetail() {
        return invitationDetail;
    }

    public long getPersonGameId() {
        return personGameId;
    }

    public TeamDetail getTeam() {
        return Team;
    }

    public String getTeamUserId() {
        return TeamUserId;
    }

    public void setContact(ArrayList<Contact> contact) {
        this.contact = contact;
    }

    public void setInvitationDetail(InvitationDetail invitationDetail) {
        this.invitationDetail = invitationDetail;
    }

    public void setPersonGameId(long personGameId) {
        this.personGameId = personGameId;
    }

    public void setTeam(TeamDetail team) {
        Team = team;
    }

    public void setTeamUserId(String teamUserId) {
        TeamUserId = teamUserId;
    }

    /**
     * One invited address with its numeric status. The status is an int, so a missing "Status"
     * reads as 0, the same value as a real 0 from the server.
     */
    public class Contact implements Serializable {
        @Expose
        @SerializedName("Email")
        private String email;
        @Expose
        @SerializedName("Status")
        private int status;

        public String getEmail() {
            return email;
        }

        public int getStatus() {
            return status;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Texts tied to the invitation: email body, subject, social message and short link. Each is
     * null when its key is missing.
     */
    public class InvitationDetail implements Serializable {
        @Expose
        @SerializedName("EmailMessage")
        private String emailMessage;
        @Expose
        @SerializedName("ShortUrl")
        private String shortUrl;
        /**
         * Capitalised unlike its neighbours but handled the same way. The JSON key comes from the
         * annotation, not the field name.
         */
        @Expose
        @SerializedName("Subject")
        private String Subject;
        @Expose
        @SerializedName("SocialMessage")
        private String socialMessage;

        public String getEmailMessage() {
            return emailMessage;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public String getSocialMessage() {
            return socialMessage;
        }

        public String getSubject() {
            return Subject;
        }

        public void setEmailMessage(String emailMessage) {
            this.emailMessage = emailMessage;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public void setSocialMessage(String socialMessage) {
            this.socialMessage = socialMessage;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }
    }
}
