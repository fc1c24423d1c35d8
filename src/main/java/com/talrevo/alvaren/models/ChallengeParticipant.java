/*
 * One participant row as Gson parses it from JSON, and also Serializable so it can travel inside
 * the leaderboard models. Most values, including ones named for progress and amounts, are held as
 * Strings exactly as the JSON gives them, so any arithmetic needs the caller to parse them. Only
 * two fields are numeric: IsHideProgress as a nullable Integer and MyRecord as an int. The
 * accessors only read or replace stored values.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.socialnotifications.SocialActivity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ChallengeParticipant implements Serializable {
    @SerializedName("ActivityIcon")
    @Expose
    String ActivityIcon;
    @SerializedName("ActivityText")
    @Expose
    String ActivityText;
    @SerializedName("ActivityValue")
    @Expose
    String ActivityValue;
    @SerializedName("ChallengeStats")
    @Expose
    ArrayList<String> ChallengeStats;
    /**
     * Held as text, so a JSON number such as 25.5 arrives as the String 25.5 and must be parsed
     * before it can be summed.
     */
    @SerializedName("Donations")
    @Expose
    String Donations;
    /**
     * String flags: Gson stores a JSON boolean as the text true or false, so compare with
     * "true".equals(value), which also handles an absent key, since that leaves null.
     */
    @SerializedName("DontShowProgress")
    @Expose
    String DontShowProgress;
    @SerializedName("HasTeamAccess")
    @Expose
    String HasTeamAccess;
    /**
     * An Integer, not an int, so an absent or null IsHideProgress stays null; unboxing it in an
     * int context throws NullPointerException, so check for null first.
     */
    @SerializedName("IsHideProgress")
    @Expose
    Integer IsHideProgress;
    @SerializedName("IsProfilePublic")
    @Expose
    String IsProfilePublic;
    /**
     * A primitive int: an absent MyRecord key leaves 0, which looks the same as an explicit 0.
     */
    @SerializedName("MyRecord")
    @Expose
    int MyRecord;
    @SerializedName("Name")
    @Expose
    String Name;
    /**
     * Text here, while Actions.Data holds the same-named id as a long; matching the two needs
     * Long.parseLong or a string conversion.
     */
    @SerializedName("PersonGameId")
    @Expose
    String PersonGameId;
    @SerializedName("ProgressPercentage")
    @Expose
    String ProgressPercentage;
    @SerializedName("Raised")
    @Expose
    String Raised;
    @SerializedName("Route")
    @Expose
    String Route;
    /**
     * A nested setting object; serializing a participant also serializes it, so a non-null
     * CommonData.GameSetting must be serializable for that to succeed.
     */
    @SerializedName("Setting")
    @Expose
    CommonData.GameSetting Setting;
    /**
     * A map from string keys to activity entries, returned by reference from its getter; the field
     * name matches the imported class, which Java still resolves by context in type positions.
     */
    @SerializedName("SocialActivity")
    @Expose
    HashMap<String, SocialActivity> SocialActivity;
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
    @SerializedName("UserId")
    @Expose
    String UserId;
    @SerializedName("UserPhoto")
    @Expose
    String UserPhoto;

    public String getActivityIcon() {
        return ActivityIcon;
    }

    public String getActivityText() {
        return ActivityText;
    }

    public String getActivityValue() {
        return ActivityValue;
    }

    /**
     * Returns the live list, so edits made by a caller change this participant.
     */
    public ArrayList<String> getChallengeStats() {
        return ChallengeStats;
    }

    public String getDonations() {
        return Donations;
    }

    public String getDontShowProgress() {
        return DontShowProgress;
    }

    public String getHasTeamAccess() {
        return HasTeamAccess;
    }

    public Integer getIsHideProgress() {
        return IsHideProgress;
    }

    public String getIsProfilePublic() {
        return IsProfilePublic;
    }

    public int getMyRecord() {
        return MyRecord;
    }

    public String getName() {
        return Name;
    }

    public String getPersonGameId() {
        return PersonGameId;
    }

    public String getProgressPercentage() {
        return ProgressPercentage;
    }

    public String getRaised() {
        return Raised;
    }

    public String getRoute() {
        return Route;
    }

    public HashMap<String, SocialActivity> getSocialActivity() {
        return SocialActivity;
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

    public String getUserId() {
        return UserId;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setActivityIcon(String activityIcon) {
        ActivityIcon = activityIcon;
    }

    public void setActivityText(String activityText) {
        ActivityText = activityText;
    }

    public void setActivityValue(String activityValue) {
        ActivityValue = activityValue;
    }

    public void setChallengeStats(ArrayList<String> challengeStats) {
        ChallengeStats = challengeStats;
    }

    public void setDonations(String donations) {
        Donations = donations;
    }

    public void setDontShowProgress(String dontShowProgress) {
        DontShowProgress = dontShowProgress;
    }

    public void setHasTeamAccess(String hasTeamAccess) {
        HasTeamAccess = hasTeamAccess;
    }

    public void setIsHideProgress(Integer isHideProgress) {
        IsHideProgress = isHideProgress;
    }

    public void setIsProfilePublic(String isProfilePublic) {
        IsProfilePublic = isProfilePublic;
    }

    public void setMyRecord(int myRecord) {
        MyRecord = myRecord;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPersonGameId(String personGameId) {
        PersonGameId = personGameId;
    }

    public void setProgressPercentage(String progressPercentage) {
        ProgressPercentage = progressPercentage;
    }

    public void setRaised(String raised) {
        Raised = raised;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public void setSocialActivity(HashMap<String, SocialActivity> socialActivity) {
        SocialActivity = socialActivity;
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

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    /**
     * Returns the stored GameSetting reference itself, so changes made through it reach this
     * participant.
     */
    public CommonData.GameSetting getSetting() {
        return Setting;
    }

    public void setSetting(CommonData.GameSetting setting) {
        Setting = setting;
    }
}
