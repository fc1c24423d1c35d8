/*
 * Leaderboard for one challenge as Gson fills it from JSON: identity fields, the participant list,
 * social types per key and chat settings. It implements Serializable, so Java serialization of an
 * instance also writes every participant and nested settings object, and it succeeds only if each
 * nested type is serializable too. The accessors just read or replace the stored references.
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

public class ChallengeLeaderBoard implements Serializable {
    @SerializedName("ChallengeId")
    @Expose
    String ChallengeId;

    @SerializedName("ChallengeParticipants")
    @Expose
    ArrayList<ChallengeParticipant> ChallengeParticipants;

    @SerializedName("ChallengeTitle")
    @Expose
    String ChallengeTitle;

    /**
     * An int, unlike Challenge's long GameId; Gson fails to parse a number above Integer.MAX_VALUE
     * into it, and a missing key leaves 0.
     */
    @SerializedName("GameId")
    @Expose
    int GameId;

    @SerializedName("IsTeamChallenge")
    @Expose
    String IsTeamChallenge;

    @SerializedName("GoalListIcon")
    @Expose
    String GoalListIcon;

    /**
     * The field shares its name with the imported SocialTypes class; Java tells them apart by
     * context, so SocialTypes in a type position, as in the getter, still means the class.
     */
    @SerializedName("SocialTypes")
    @Expose
    HashMap<String, SocialTypes> SocialTypes;

    @SerializedName("ChatSettings")
    @Expose
    ChatSettings chatSettings;

    @SerializedName("UserChatSettings")
    @Expose
    UserChatSettings userChatSettings;

    public String getChallengeId() {
        return ChallengeId;
    }

    /**
     * Returns the stored list itself, so callers that add or remove participants modify this
     * leaderboard.
     */
    public ArrayList<ChallengeParticipant> getChallengeParticipants() {
        return ChallengeParticipants;
    }

    public String getChallengeTitle() {
        return ChallengeTitle;
    }

    public int getGameId() {
        return GameId;
    }

    public String getIsTeamChallenge() {
        return IsTeamChallenge;
    }

    public String getGoalListIcon() {
        return GoalListIcon;
    }

    public HashMap<String, SocialTypes> getSocialTypes() {
        return SocialTypes;
    }

    public void setChallengeId(String challengeId) {
        ChallengeId = challengeId;
    }

    public void setChallengeParticipants(ArrayList<ChallengeParticipant> challengeParticipants) {
        ChallengeParticipants = challengeParticipants;
    }

    public void setChallengeTitle(String challengeTitle) {
        ChallengeTitle = challengeTitle;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public void setIsTeamChallenge(String isTeamChallenge) {
        IsTeamChallenge = isTeamChallenge;
    }

    public void setGoalListIcon(String goalListIcon) {
        GoalListIcon = goalListIcon;
    }

    public void setSocialTypes(HashMap<String, SocialTypes> socialTypes) {
        SocialTypes = socialTypes;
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
