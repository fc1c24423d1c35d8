/*
 * Challenge record that Gson reads from JSON and that is also passed through Java serialization.
 * Most fields are Strings, even where the names suggest flags or dates, so values keep their JSON
 * text. The private writeObject and readObject pair keeps the JSONObject field out of the default
 * serialized form and writes it as a trailing JSON string; the two methods must write and read the
 * same sequence.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson model that is also Serializable; every field type other than SettingJson, which is
 * written as JSON text, must stay serializable for Java serialization to succeed.
 */
public class Challenge implements Serializable {

    /**
     * Stored as a String, so Gson turns a JSON boolean into the text true or false and a number
     * into its digits; compare with equals, not ==.
     */
    @SerializedName("CanEditFrequency")
    @Expose
    String canEditFrequency;

    public String getCanChallengeArchive() {
        return canChallengeArchive;
    }

    public void setCanChallengeArchive(String canChallengeArchive) {
        this.canChallengeArchive = canChallengeArchive;
    }

    @SerializedName("CanChallengeArchive")
    @Expose
    String canChallengeArchive;

    @SerializedName("AlreadyJoined")
    @Expose
    String AlreadyJoined;
    @SerializedName("AllowShare")
    @Expose
    String AllowShare;
    @SerializedName("CanEdit")
    @Expose
    String CanEdit;
    @SerializedName("CanEditCharity")
    @Expose
    String CanEditCharity;

    /**
     * The getter hands back this list itself, so a caller that modifies it changes the Challenge
     * too; an ArrayList of String keeps the field serializable.
     */
    @SerializedName("ChallengeStats")
    @Expose
    ArrayList<String> ChallengeStats;

    @SerializedName("DynamicLink")
    @Expose
    String DynamicLink;

    @SerializedName("EndDate")
    @Expose
    String EndDate;

    @SerializedName("EndDt")
    @Expose
    String EndDt;

    /**
     * A long, so an absent GameId key leaves 0; ChallengeLeaderBoard keeps GameId as an int, so
     * values above Integer.MAX_VALUE fit only here.
     */
    @SerializedName("GameId")
    @Expose
    long GameId;

    @SerializedName("Id")
    @Expose
    String Id;

    @SerializedName("IsTeamChallenge")
    @Expose
    String IsTeamChallenge;

    @SerializedName("Name")
    @Expose
    String Name;

    @SerializedName("Route")
    @Expose
    String Route;

    /**
     * Setting keeps plain text while SettingJson holds a parsed object; the two are filled from
     * separate JSON keys, and nothing here keeps them in step.
     */
    @SerializedName("Setting")
    @Expose
    String Setting;

    /**
     * JSONObject is not Serializable, so Java serialization writes this field as its JSON text;
     * Gson also does not build it as a normal parsed object.
     */
    @SerializedName("SettingJson")
    @Expose
    JSONObject SettingJson;

    @SerializedName("ShareLink")
    @Expose
    String ShareLink;

    @SerializedName("ShareMessage")
    @Expose
    String ShareMessage;

    @SerializedName("ShareSubject")
    @Expose
    String ShareSubject;

    @SerializedName("StartDate")
    @Expose
    String StartDate;

    @SerializedName("StartDt")
    @Expose
    String StartDt;

    @SerializedName("Subtitle")
    @Expose
    String Subtitle;

    @SerializedName("Subtitle1")
    @Expose
    String Subtitle1;

    @SerializedName("Subtitle2")
    @Expose
    String Subtitle2;

    @SerializedName("Subtitle3")
    @Expose
    String Subtitle3;

    public String getAllowShare() {
        return AllowShare;
    }

    public String getAlreadyJoined() {
        return AlreadyJoined;
    }

    public String getCanEdit() {
        return CanEdit;
    }

    public String getCanEditCharity() {
        return CanEditCharity;
    }

    public ArrayList<String> getChallengeStats() {
        return ChallengeStats;
    }

    public String getDynamicLink() {
        return DynamicLink;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndDt() {
        return EndDt;
    }

    public long getGameId() {
        return GameId;
    }

    public String getId() {
        return Id;
    }

    public String getIsTeamChallenge() {
        return IsTeamChallenge;
    }

    public String getName() {
        return Name;
    }

    public String getRoute() {
        return Route;
    }

    public String getSetting() {
        return Setting;
    }

    public JSONObject getSettingJson() {
        return SettingJson;
    }

    public String getShareLink() {
        return ShareLink;
    }

    public String getShareMessage() {
        return ShareMessage;
    }

    public String getShareSubject() {
        return ShareSubject;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartDt() {
        return StartDt;
    }

    public String getSubtitle() {
        return Subtitle;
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

    public void setAllowShare(String allowShare) {
        AllowShare = allowShare;
    }

    public void setAlreadyJoined(String alreadyJoined) {
        AlreadyJoined = alreadyJoined;
    }

    public void setCanEdit(String canEdit) {
        CanEdit = canEdit;
    }

    public void setCanEditCharity(String canEditCharity) {
        CanEditCharity = canEditCharity;
    }

    public void setChallengeStats(ArrayList<String> challengeStats) {
        ChallengeStats = challengeStats;
    }

    public void setDynamicLink(String dynamicLink) {
        DynamicLink = dynamicLink;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEndDt(String endDt) {
        EndDt = endDt;
    }

    public void setGameId(long gameId) {
        GameId = gameId;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIsTeamChallenge(String isTeamChallenge) {
        IsTeamChallenge = isTeamChallenge;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setSetting(String setting) {
        Setting = setting;
    }

    public void setSettingJson(JSONObject settingJson) {
        SettingJson = settingJson;
    }

    /**
     * The field is cleared first so defaultWriteObject writes null for it, instead of failing with
     * NotSerializableException on the JSONObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JSONObject settingJson = SettingJson;
        SettingJson = null;
        try {
            out.defaultWriteObject();
        } finally {
            SettingJson = settingJson;
        }
        // Appended after the default fields as a String or null: for settings {"a":1} the stream
        // carries the text {"a":1}, and readObject must read it at this same position.
        out.writeObject(settingJson == null ? null : settingJson.toString());
    }

    /**
     * Mirrors writeObject: the default fields come first and then the extra object, which must be
     * read next or the stream falls out of step.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String settingText = (String) in.readObject();
        // A null string leaves SettingJson null, because the default pass restored the null that
        // writeObject stored in its place.
        if (settingText != null) {
            try {
                SettingJson = new JSONObject(settingText);
            } catch (JSONException e) {
                // Malformed settings text surfaces as IOException, the type readObject may throw,
                // with the JSONException kept as its cause.
                throw new IOException(e);
            }
        }
    }

    public void setShareLink(String shareLink) {
        ShareLink = shareLink;
    }

    public void setShareMessage(String shareMessage) {
        ShareMessage = shareMessage;
    }

    public void setShareSubject(String shareSubject) {
        ShareSubject = shareSubject;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStartDt(String startDt) {
        StartDt = startDt;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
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

    public String getCanEditFrequency() {
        return canEditFrequency;
    }

    public void setCanEditFrequency(String canEditFrequency) {
        this.canEditFrequency = canEditFrequency;
    }
}
