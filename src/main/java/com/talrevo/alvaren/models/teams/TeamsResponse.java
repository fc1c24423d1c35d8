/*
 * Gson wrapper for a teams reply, holding an Info block under "Info" and TeamDetail entries under
 * "Teams". If a key is missing, its field stays null.
 */
package com.talrevo.alvaren.models.teams;

import com.talrevo.alvaren.models.Info;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeamsResponse implements Serializable {
    @SerializedName("Info")
    @Expose
    private Info info;
    @SerializedName("Teams")
    @Expose
    ArrayList<TeamDetail> Teams;

    public Info getInfo() {
        return info;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<TeamDetail> getTeams() {
        return Teams;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setTeams(ArrayList<TeamDetail> teams) {
        Teams = teams;
    }

}
