/*
 * Holds one team invitation as Gson reads it: its id, message text, a Name string and the invited
 * team as a TeamDetail.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamInvitationResponse implements Serializable {


    @SerializedName("InvitationId")
    @Expose
    String InvitationId;
    /**
     * The same TeamDetail type as TeamDetailsResponse.Team, but read from the key TeamDetails. It
     * is null when that key is missing, so callers need to check it before reading CommonData or
     * DetailData.
     */
    @SerializedName("TeamDetails")
    @Expose
    TeamDetail TeamDetails;
    @SerializedName("InvitationMessage")
    @Expose
    String InvitationMessage;
    @SerializedName("Name")
    @Expose
    String Name;

    public String getInvitationId() {
        return InvitationId;
    }

    public String getInvitationMessage() {
        return InvitationMessage;
    }

    public String getName() {
        return Name;
    }

    public TeamDetail getTeamDetails() {
        return TeamDetails;
    }

    public void setInvitationId(String invitationId) {
        InvitationId = invitationId;
    }

    public void setInvitationMessage(String invitationMessage) {
        InvitationMessage = invitationMessage;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTeamDetails(TeamDetail teamDetails) {
        TeamDetails = teamDetails;
    }
}
