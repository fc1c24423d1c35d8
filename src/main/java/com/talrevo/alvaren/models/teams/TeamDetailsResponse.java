/*
 * Wraps a team-details response as Gson reads it: a TeamDetail under the key Team, plus
 * ChallengeId, PersonGameId and RedirectTo strings and two int flags, SelectDevice and
 * IsDataSourceExisted. The flags are primitive, so an absent key reads as 0 and cannot be told
 * apart from an explicit 0.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamDetailsResponse implements Serializable {

    /**
     * The ids here are Strings, while SocialNotification stores ChallengeId and PersonGameId as
     * Long, so values passed between the two need converting.
     */
    @SerializedName("ChallengeId")
    @Expose
    String ChallengeId;
    @SerializedName("PersonGameId")
    @Expose
    String PersonGameId;
    @SerializedName("RedirectTo")
    @Expose
    String RedirectTo;
    @SerializedName("SelectDevice")
    @Expose
    int SelectDevice;
    @SerializedName("IsDataSourceExisted")
    @Expose
    int IsDataSourceExisted;
    @SerializedName("Team")
    @Expose
    TeamDetail Team;

    public String getChallengeId() {
        return ChallengeId;
    }

    public int getIsDataSourceExisted() {
        return IsDataSourceExisted;
    }

    public String getPersonGameId() {
        return PersonGameId;
    }

    public String getRedirectTo() {
        return RedirectTo;
    }

    public int getSelectDevice() {
        return SelectDevice;
    }

    public TeamDetail getTeam() {
        return Team;
    }

    public void setChallengeId(String challengeId) {
        ChallengeId = challengeId;
    }

    public void setIsDataSourceExisted(int isDataSourceExisted) {
        IsDataSourceExisted = isDataSourceExisted;
    }

    public void setPersonGameId(String personGameId) {
        PersonGameId = personGameId;
    }

    public void setRedirectTo(String redirectTo) {
        RedirectTo = redirectTo;
    }

    public void setSelectDevice(int selectDevice) {
        SelectDevice = selectDevice;
    }

    public void setTeam(TeamDetail team) {
        Team = team;
    }
}
