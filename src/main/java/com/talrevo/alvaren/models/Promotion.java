/*
 * Describes one promotion or notification entry read from JSON. It holds display text such as
 * Title, Description, ButtonText and Image. It also holds routing values such as RedirectTo, URL,
 * DynamicLink and CalendarChallengeRoute, plus ids linking it to a user, team, feed, challenge or
 * game. Every field is mapped by @Expose and @SerializedName to a key spelled like the field. Most
 * fields are public and also have a getter and setter, so code can write either way to the same
 * storage. ButtonText, Description, Image, RedirectTo and Title are private and reachable only
 * through their accessors.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Promotion implements Serializable {
    @Expose
    @SerializedName("ButtonText")
    private String ButtonText;
    @Expose
    @SerializedName("CalendarChallengeRoute")
    public String CalendarChallengeRoute;
    @Expose
    @SerializedName("ChallengeId")
    public String ChallengeId;
    @Expose
    @SerializedName("Description")
    private String Description;
    @Expose
    @SerializedName("DynamicLink")
    public String DynamicLink;
    @Expose
    @SerializedName("FeedId")
    public String FeedId;
    @Expose
    @SerializedName("Image")
    private String Image;
    @Expose
    @SerializedName("NotificationBy")
    public String NotificationBy;
    /**
     * NotificationId is the only int field, and a missing key for it reads as 0. Every other id,
     * including NotificationTypeId, is a String, so a JSON number such as 17 is kept as the text
     * "17".
     */
    @Expose
    @SerializedName("NotificationId")
    public int NotificationId;
    @Expose
    @SerializedName("NotificationTypeId")
    public String NotificationTypeId;
    /**
     * Holds the whole value as one String, and this class does not split it into separate ids.
     */
    @Expose
    @SerializedName("ParameterIds")
    public String ParameterIds;
    @Expose
    @SerializedName("PersonGameId")
    public String PersonGameId;
    @Expose
    @SerializedName("RedirectTo")
    private String RedirectTo;
    @Expose
    @SerializedName("TeamId")
    public String TeamId;
    @Expose
    @SerializedName("TeamUserId")
    public String TeamUserId;
    @Expose
    @SerializedName("Title")
    private String Title;
    /**
     * URL and DynamicLink are plain Strings, and nothing in this class checks that either is a
     * well-formed link.
     */
    @Expose
    @SerializedName("URL")
    public String URL;
    @Expose
    @SerializedName("UserId")
    public String UserId;
    @Expose
    @SerializedName("UserNotificationId")
    public String UserNotificationId;

    public int getNotificationId() {
        return this.NotificationId;
    }

    public void setNotificationId(int notificationId) {
        this.NotificationId = notificationId;
    }

    public String getNotificationTypeId() {
        return this.NotificationTypeId;
    }

    public String getButtonText() {
        return this.ButtonText;
    }

    public void setButtonText(String buttonText) {
        this.ButtonText = buttonText;
    }

    public String getCalendarChallengeRoute() {
        return this.CalendarChallengeRoute;
    }

    public void setCalendarChallengeRoute(String calendarChallengeRoute) {
        this.CalendarChallengeRoute = calendarChallengeRoute;
    }

    public String getChallengeId() {
        return this.ChallengeId;
    }

    public void setChallengeId(String challengeId) {
        this.ChallengeId = challengeId;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getDynamicLink() {
        return this.DynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.DynamicLink = dynamicLink;
    }

    public String getFeedId() {
        return this.FeedId;
    }

    public void setFeedId(String feedId) {
        this.FeedId = feedId;
    }

    public String getImage() {
        return this.Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getNotificationBy() {
        return this.NotificationBy;
    }

    public void setNotificationBy(String notificationBy) {
        this.NotificationBy = notificationBy;
    }

    public void setNotificationTypeId(String notificationTypeId) {
        this.NotificationTypeId = notificationTypeId;
    }

    public String getParameterIds() {
        return this.ParameterIds;
    }

    public void setParameterIds(String parameterIds) {
        this.ParameterIds = parameterIds;
    }

    public String getPersonGameId() {
        return this.PersonGameId;
    }

    public void setPersonGameId(String personGameId) {
        this.PersonGameId = personGameId;
    }

    public String getRedirectTo() {
        return this.RedirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.RedirectTo = redirectTo;
    }

    public String getTeamId() {
        return this.TeamId;
    }

    public void setTeamId(String teamId) {
        this.TeamId = teamId;
    }

    public String getTeamUserId() {
        return this.TeamUserId;
    }

    public void setTeamUserId(String teamUserId) {
        this.TeamUserId = teamUserId;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getURL() {
        return this.URL;
    }

    /**
     * The parameter has the same name as the field URL, so this.URL is what makes the assignment
     * reach the field rather than the parameter.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getUserId() {
        return this.UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserNotificationId() {
        return this.UserNotificationId;
    }

    public void setUserNotificationId(String userNotificationId) {
        this.UserNotificationId = userNotificationId;
    }
}
