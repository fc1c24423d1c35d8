/*
 * Holds the detailed side of a team as Gson reads it: two labels, an Info object, text totals and
 * the list of TeamMemberDetails. It forms the DetailData part of TeamDetail. Amounts and counts
 * such as AmountRaised or TotalGoals stay as the text received, so any arithmetic or formatting is
 * left to callers.
 */
package com.talrevo.alvaren.models.teams;

import com.talrevo.alvaren.models.Info;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamDetailData implements Serializable {
    @SerializedName("Label1")
    @Expose
    private String label1;
    @SerializedName("Info")
    @Expose
    private Info info;
    @SerializedName("Label3")
    @Expose
    private String label3;
    @SerializedName("Achieved")
    @Expose
    String Achieved;
    @SerializedName("Location")
    @Expose
    String Location;
    @SerializedName("AmountRaised")
    @Expose
    String AmountRaised;
    @SerializedName("AmountDonated")
    @Expose
    String AmountDonated;
    @SerializedName("TotalGoals")
    @Expose
    String TotalGoals;
    /**
     * Null, not an empty list, when the key is absent; an empty JSON array gives an empty
     * ArrayList.
     */
    @SerializedName("TeamMembers")
    @Expose
    ArrayList<TeamMemberDetails> TeamMembers;

    public String getAchieved() {
        return Achieved;
    }

    public String getAmountDonated() {
        return AmountDonated;
    }

    public String getAmountRaised() {
        return AmountRaised;
    }

    public Info getInfo() {
        return info;
    }

    public String getLabel1() {
        return label1;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLocation() {
        return Location;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it alters this object.
     */
    public ArrayList<TeamMemberDetails> getTeamMembers() {
        return TeamMembers;
    }

    public String getTotalGoals() {
        return TotalGoals;
    }

    public void setAchieved(String achieved) {
        Achieved = achieved;
    }

    public void setAmountDonated(String amountDonated) {
        AmountDonated = amountDonated;
    }

    public void setAmountRaised(String amountRaised) {
        AmountRaised = amountRaised;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setTeamMembers(ArrayList<TeamMemberDetails> teamMembers) {
        TeamMembers = teamMembers;
    }

    public void setTotalGoals(String totalGoals) {
        TotalGoals = totalGoals;
    }
}
