/*
 * One team's leaderboard view as parsed by Gson: team identity, the team's participants, social
 * types per key and chat settings, plus two integer feature values. Because it is Serializable,
 * Java serialization writes its whole participant list and nested settings with it, which needs
 * every nested type to be serializable. The accessors only read or replace stored references.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.chat.ChatSettings;
import com.talrevo.alvaren.models.chat.UserChatSettings;
import com.talrevo.alvaren.models.socialnotifications.SocialTypes;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ChallengeLeaderBoardTeam implements Serializable {
    /**
     * Kept as an int rather than a boolean, so a JSON true or false here makes Gson parsing fail;
     * only numbers map, and a missing key leaves 0.
     */
    @SerializedName("ApplausesEnabled")
    @Expose
    int ApplausesEnabled;
    @SerializedName("ChallengeId")
    @Expose
    String ChallengeId;
    @SerializedName("GameId")
    @Expose
    int GameId;
    @SerializedName("GoalListIcon")
    @Expose
    String GoalListIcon;
    @SerializedName("NudgesEnabled")
    @Expose
    int NudgesEnabled;
    /**
     * Named like its SocialTypes value class; Java resolves the name by position, so the getter's
     * generic type still refers to the class.
     */
    @SerializedName("SocialTypes")
    @Expose
    HashMap<String, SocialTypes> SocialTypes;
    @SerializedName("TeamId")
    @Expose
    String TeamId;
    @SerializedName("TeamName")
    @Expose
    String TeamName;
    /**
     * Uses the same ChallengeParticipant type as the challenge-wide leaderboard, so one
     * participant shape serves both views; the getter returns this list itself, not a copy.
     */
    @SerializedName("TeamParticipants")
    @Expose
    ArrayList<ChallengeParticipant> TeamParticipants;
    /**
     * An int like GameId, while TeamId is a String; the two ids come from separate keys and are
     * not checked against each other.
     */
    @SerializedName("TeamUserId")
    @Expose
    int TeamUserId;

    @SerializedName("ChatSettings")
    @Expose
    ChatSettings chatSettings;

    @SerializedName("UserChatSettings")
    @Expose
    UserChatSettings userChatSettings;

    public int getApplausesEnabled() {
        return ApplausesEnabled;
    }

    public String getChallengeId() {
        return ChallengeId;
    }

    public int getGameId() {
        return GameId;
    }

    public String getGoalListIcon() {
        return GoalListIcon;
    }

    public int getNudgesEnabled() {
        return NudgesEnabled;
    }

    public HashMap<String, SocialTypes> getSocialTypes() {
        return SocialTypes;
    }

    public String getTeamId() {
        return TeamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public ArrayList<ChallengeParticipant> getTeamParticipants() {
        return TeamParticipants;
    }

    public int getTeamUserId() {
        return TeamUserId;
    }

    public void setApplausesEnabled(int applausesEnabled) {
        ApplausesEnabled = applausesEnabled;
    }

    public void setChallengeId(String challengeId) {
        ChallengeId = challengeId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public void setGoalListIcon(String goalListIcon) {
        GoalListIcon = goalListIcon;
    }

    public void setNudgesEnabled(int nudgesEnabled) {
        NudgesEnabled = nudgesEnabled;
    }

    public void setSocialTypes(HashMap<String, SocialTypes> socialTypes) {
        SocialTypes = socialTypes;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public void setTeamParticipants(ArrayList<ChallengeParticipant> teamParticipants) {
        TeamParticipants = teamParticipants;
    }

    public void setTeamUserId(int teamUserId) {
        TeamUserId = teamUserId;
    }

    public ChatSettings getChatSettings() {
        return chatSettings;
    }

    public void setChatSettings(ChatSettings chatSettings) {
        this.chatSettings = chatSettings;
    }

    public UserChatSettings getUserChatSettings() {
        return userChatSettings;
    }

    public void setUserChatSettings(UserChatSettings userChatSettings) {
        this.userChatSettings = userChatSettings;
    }
}
