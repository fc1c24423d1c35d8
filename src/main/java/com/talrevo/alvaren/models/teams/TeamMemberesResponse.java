/*
 * Gson wrapper for a team-members reply, holding one TeamAdminDetails object under
 * "TeamAdminDetails" and a list of TeamMemberDetails under "TeamMembers". If a key is missing from
 * the JSON, its field stays null.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamMemberesResponse implements Serializable {
    @SerializedName("TeamAdminDetails")
    @Expose
    TeamAdminDetails TeamAdminDetails;
    @SerializedName("TeamMembers")
    @Expose
    ArrayList<TeamMemberDetails> TeamMembers;

    public com.talrevo.alvaren.models.teams.TeamAdminDetails getTeamAdminDetails() {
        return TeamAdminDetails;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public ArrayList<TeamMemberDetails> getTeamMembers() {
        return TeamMembers;
    }

    public void setTeamAdminDetails(com.talrevo.alvaren.models.teams.TeamAdminDetails teamAdminDetails) {
        TeamAdminDetails = teamAdminDetails;
    }

    public void setTeamMembers(ArrayList<TeamMemberDetails> teamMembers) {
        TeamMembers = teamMembers;
    }
}
