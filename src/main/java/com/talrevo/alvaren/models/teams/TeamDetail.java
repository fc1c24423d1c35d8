/*
 * Groups a team's two ids with its TeamCommonData and TeamDetailData parts. An instance is built
 * either by Gson, from the keys TeamId, TeamUserId, CommonData and DetailData, or by the
 * constructor. It appears inside both TeamDetailsResponse and TeamInvitationResponse.
 */
package com.talrevo.alvaren.models.teams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamDetail implements Serializable {

    @SerializedName("CommonData")
    @Expose
    TeamCommonData CommonData;
    @SerializedName("DetailData")
    @Expose
    TeamDetailData DetailData;
    @SerializedName("TeamId")
    @Expose
    String TeamId;
    @SerializedName("TeamUserId")
    @Expose
    String TeamUserId;

    /**
     * Stores the given objects as they are, so later changes to them show through this TeamDetail.
     * As the only constructor takes arguments, Gson does not call it when parsing and fills fields
     * only from the JSON.
     */
    public TeamDetail(String teamId, String teamUserId, TeamCommonData teamCommonData, TeamDetailData teamDetail) {
        TeamId = teamId;
        TeamUserId = teamUserId;
        CommonData = teamCommonData;
        DetailData = teamDetail;
    }

    public TeamCommonData getCommonData() {
        return CommonData;
    }


    public TeamDetailData getDetailData() {
        return DetailData;
    }


    public String getTeamId() {
        return TeamId;
    }

    public String getTeamUserId() {
        return TeamUserId;
    }

    public void setCommonData(TeamCommonData commonData) {
        CommonData = commonData;
    }

    public void setDetailData(TeamDetailData detailData) {
        DetailData = detailData;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public void setTeamUserId(String teamUserId) {
        TeamUserId = teamUserId;
    }
}
