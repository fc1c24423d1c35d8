/*
 * Holds two notification lists, goal notifications and user notifications, plus an Info title and
 * description pair, all filled by Gson from the keys named in @SerializedName. Both lists use the
 * Notification type, whose values are mostly strings kept exactly as received, including flags
 * such as CanDelete and CanShare and the CreatedAt time. displayTime and SocialPost carry no
 * annotation, and their setters let code fill them after parsing.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetNotifications implements Serializable {

    /**
     * Null, not empty, when the key is absent. The same holds for UserNotifications.
     */
    @SerializedName("GoalNotification")
    public ArrayList<Notification> goalNotification;
    @SerializedName("Info")
    public Info Info;
    @SerializedName("UserNotifications")
    public ArrayList<Notification> UserNotifications;

    public ArrayList<Notification> getGoalNotification() {
        return goalNotification;
    }

    public Info getInfo() {
        return Info;
    }

    public ArrayList<Notification> getUserNotifications() {
        return UserNotifications;
    }

    public void setGoalNotification(ArrayList<Notification> goalNotification) {
        this.goalNotification = goalNotification;
    }

    public void setInfo(Info info) {
        Info = info;
    }

    public void setUserNotifications(ArrayList<Notification> userNotifications) {
        UserNotifications = userNotifications;
    }

    /**
     * Same shape as GetGoal.Info but a separate type, so a value of one cannot be assigned to the
     * other.
     */
    public class Info implements Serializable {

        @SerializedName("Description") public String Description;
        @SerializedName("Title") public String Title;

        public String getDescription() {
            return Description;
        }

        public String getTitle() {
            return Title;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
    /**
     * One notification entry, shared by both lists. Apart from Type, every value is a String, so
     * the flags and ids are compared as text.
     */
    public class Notification implements Serializable {

        /**
         * "CanDelete", "CanShare" and "SelfNotification" arrive as strings, so callers test the
         * text rather than a boolean.
         */
        @SerializedName("CanDelete") public String CanDelete;
        @SerializedName("CanShare") public String CanShare;
        /**
         * Raw time text from the server. Nothing here parses it.
         */
        @SerializedName("CreatedAt") public String CreatedAt;
        public String displayTime;
        @SerializedName("Id") public String Id;
        @SerializedName("Message") public String Message;
        @SerializedName("Photo") public String Photo;
        @SerializedName("SelfNotification") public String SelfNotification;
        /**
         * Unannotated like displayTime, so its JSON key, if any, comes from the field name.
         */
        public String SocialPost;
        /**
         * Private, unlike most fields here, so outside code reads it through getSubject. ShortUrl
         * is handled the same way.
         */
        @SerializedName("Subject") private String Subject;
        @SerializedName("Title") public String Title;
        /**
         * Primitive int, so a notification without "Type" reads as 0, which cannot be told apart
         * from a real 0 sent by the server.
         */
        @SerializedName("Type") public int Type;
        @SerializedName("ShortUrl") private String ShortUrl;

        public String getCanDelete() {
            return CanDelete;
        }

        public String getCanShare() {
            return CanShare;
        }

        public String getCreatedAt() {
            return CreatedAt;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getId() {
            return Id;
        }

        public String getMessage() {
            return Message;
        }

        public String getPhoto() {
            return Photo;
        }

        public String getSelfNotification() {
            return SelfNotification;
        }

        public String getShortUrl() {
            return ShortUrl;
        }

        public String getSocialPost() {
            return SocialPost;
        }

        public String getSubject() {
            return Subject;
        }

        public String getTitle() {
            return Title;
        }

        public int getType() {
            return Type;
        }

        public void setCanDelete(String canDelete) {
            CanDelete = canDelete;
        }

        public void setCanShare(String canShare) {
            CanShare = canShare;
        }

        public void setCreatedAt(String createdAt) {
            CreatedAt = createdAt;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public void setSelfNotification(String selfNotification) {
            SelfNotification = selfNotification;
        }

        public void setShortUrl(String shortUrl) {
            ShortUrl = shortUrl;
        }

        public void setSocialPost(String socialPost) {
            SocialPost = socialPost;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setType(int type) {
            Type = type;
        }
    }
}
