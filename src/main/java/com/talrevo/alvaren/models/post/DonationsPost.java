/*
 * Models an envelope of code, status and a data block. The data block holds an Info title and
 * description and two lists of notifications that share one notification type. Gson binds each
 * JSON key named in @SerializedName to its field, so the Java field names can change freely but
 * the keys cannot. Data, GoalDonationNotification and Info are non-static inner classes, so each
 * instance belongs to an enclosing DonationsPost and is created outside it as post.new Data().
 */
package com.talrevo.alvaren.models.post;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DonationsPost implements Serializable {

        @Expose
        @SerializedName("code")
        private int code;
        @Expose
        @SerializedName("data")
        private Data data;
        @Expose
        @SerializedName("status")
        private String status;

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public String getStatus() {
            return status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setStatus(String status) {
            this.status = status;
        }

/**
 * Either list stays null when its key is absent from the JSON, so callers check for null before
 * iterating.
 */
public class Data implements Serializable {
    @Expose
    @SerializedName("Info")
    private Info info;
    @Expose
    @SerializedName("GoalDonationNotification")
    private List<GoalDonationNotification> goalDonationNotification = null;
    /**
     * Team entries reuse the GoalDonationNotification type, so both lists are read through the
     * same getters.
     */
    @Expose
    @SerializedName("TeamDonationNotification")
    private List<GoalDonationNotification> TeamDonationNotification = null;

    public List<GoalDonationNotification> getGoalDonationNotification() {
        return goalDonationNotification;
    }

    public Info getInfo() {
        return info;
    }

    public List<GoalDonationNotification> getTeamDonationNotification() {
        return TeamDonationNotification;
    }

    public void setGoalDonationNotification(List<GoalDonationNotification> goalDonationNotification) {
        this.goalDonationNotification = goalDonationNotification;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setTeamDonationNotification(List<GoalDonationNotification> teamDonationNotification) {
        TeamDonationNotification = teamDonationNotification;
    }
}
/**
 * One notification entry. Amount, CanDelete and CanShare are held as strings, so callers parse any
 * number or flag out of them themselves.
 */
public class GoalDonationNotification implements Serializable{
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("CanDelete")
    private String canDelete;
    @Expose
    @SerializedName("CanShare")
    private String canShare;
    @Expose
    @SerializedName("CreatedAt")
    private String createdAt;
    /**
     * Id is a long while NotificationId is an int, so a JSON number beyond int range under
     * NotificationId makes Gson fail to parse.
     */
    @Expose
    @SerializedName("Id")
    private long id;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("NotificationId")
    private int notificationId;
    @Expose
    @SerializedName("Photo")
    private String photo;
    @Expose
    @SerializedName("SelfNotification")
    private int selfNotification;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Type")
    private int type;
    private String SocialPost;

    public String getAmount() {
        return amount;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public String getCanShare() {
        return canShare;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSelfNotification() {
        return selfNotification;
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
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanShare(String canShare) {
        this.canShare = canShare;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSelfNotification(int selfNotification) {
        this.selfNotification = selfNotification;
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
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * ShortUrl and Subject are declared after the accessors but are bound the same way as the
     * fields at the top.
     */
    @Expose
    @SerializedName("ShortUrl")
    private String ShortUrl;
    @Expose
    @SerializedName("Subject")
    private String Subject;

}

/**
 * Title and description that go with the donation data. Both are strings and stay null when their
 * keys are absent.
 */
public class Info implements Serializable {
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Title")
    private String title;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

}
