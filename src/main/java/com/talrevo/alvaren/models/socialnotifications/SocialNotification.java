/*
 * Holds one social notification that Gson maps from JSON, with the key for each field given by its
 * @SerializedName, plus an inner Button type describing an optional action button. Every field is
 * public and also has a getter and setter, so callers can read either way. Equality and hashing
 * both use the same subset of fields. The outer equals delegates to Button's equals, so two
 * notifications match only when their buttons match too. Implementing Serializable lets a whole
 * instance, including its button, go through Java serialization.
 */
package com.talrevo.alvaren.models.socialnotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import androidx.annotation.Nullable;

public class SocialNotification implements Serializable {

    @SerializedName("Message")
    @Expose
    @Nullable
    public String Message;
    @SerializedName("Icon")
    @Expose
    @Nullable
    public String Icon;
    @SerializedName("NotificationByPhoto")
    @Expose
    @Nullable
    public String NotificationByPhoto;
    @SerializedName("NotificationByName")
    @Expose
    @Nullable
    public String NotificationByName;
    @SerializedName("NotificationBy")
    @Expose
    @Nullable
    public String NotificationBy;
    @SerializedName("FeedId")
    @Expose
    @Nullable
    public String FeedId;
    /**
     * Numeric ids are boxed Long, so a missing key stays null instead of becoming 0. This field,
     * ChallengeId, TeamUserId and FeedId are all left out of equals and hashCode.
     */
    @SerializedName("PersonGameId")
    @Expose
    @Nullable
    public Long PersonGameId;
    @SerializedName("ChallengeId")
    @Expose
    @Nullable
    public Long ChallengeId;
    @SerializedName("TeamUserId")
    @Expose
    @Nullable
    public Long TeamUserId;
    @SerializedName("TeamName")
    @Expose
    @Nullable
    public String TeamName;
    @SerializedName("RedirectTo")
    @Expose
    @Nullable
    public String RedirectTo;
    @SerializedName("Title")
    @Expose
    @Nullable
    public String Title;
    @SerializedName("Label")
    @Expose
    @Nullable
    public String label;
    @SerializedName("Subtitle")
    @Expose
    @Nullable
    public String Subtitle;
    @SerializedName("Button")
    @Expose
    @Nullable
    public Button button;
    @SerializedName("UserId")
    @Expose
    @Nullable
    public String UserId;

    /**
     * Primitive int, so it can never be null, and a missing "NotificationId" key leaves 0. Two
     * notifications that both lack the key therefore match on this field.
     */
    @SerializedName("NotificationId")
    @Expose
    @Nullable
    public int NotificationId;

    @SerializedName("NotificationTypeId")
    @Expose
    @Nullable
    public String NotificationTypeId;

    @SerializedName("UserNotificationId")
    @Expose
    @Nullable
    public String UserNotificationId;


    /**
     * Two notifications are equal when NotificationId matches and each of the 14 reference fields
     * listed is equal or both null (Objects.equals). FeedId, PersonGameId, ChallengeId and
     * TeamUserId are ignored, so notifications that differ only in those count as equal, and a
     * HashSet would keep just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also returns false for a null argument, and it lets an instance of a subclass
        // compare equal to a base instance.
        if (!(o instanceof SocialNotification)) return false;
        SocialNotification that = (SocialNotification) o;
        // The int id is compared first with ==, which is the cheapest test, and && stops before
        // any string comparison when the ids differ.
        return NotificationId == that.NotificationId &&
                Objects.equals(NotificationBy, that.NotificationBy) &&
                Objects.equals(Title, that.Title) &&
                Objects.equals(label, that.label) &&
                Objects.equals(Subtitle, that.Subtitle) &&
                Objects.equals(Message, that.Message) &&
                Objects.equals(Icon, that.Icon) &&
                Objects.equals(NotificationByPhoto, that.NotificationByPhoto) &&
                Objects.equals(NotificationByName, that.NotificationByName) &&
                Objects.equals(TeamName, that.TeamName) &&
                Objects.equals(RedirectTo, that.RedirectTo) &&
                Objects.equals(UserNotificationId, that.UserNotificationId) &&
                Objects.equals(UserId, that.UserId) &&
                Objects.equals(NotificationTypeId, that.NotificationTypeId) &&
                Objects.equals(button, that.button);
    }

    @Nullable
    public Button getButton() {
        return button;
    }

    @Nullable
    public Long getChallengeId() {
        return ChallengeId;
    }

    @Nullable
    public String getFeedId() {
        return FeedId;
    }

    public String getIcon() {
        return Icon;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return Message;
    }

    public String getNotificationBy() {
        return NotificationBy;
    }

    public String getNotificationByName() {
        return NotificationByName;
    }

    public String getNotificationByPhoto() {
        return NotificationByPhoto;
    }

    public int getNotificationId() {
        return NotificationId;
    }

    public String getNotificationTypeId() {
        return NotificationTypeId;
    }

    @Nullable
    public Long getPersonGameId() {
        return PersonGameId;
    }

    public String getRedirectTo() {
        return RedirectTo;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getTeamName() {
        return TeamName;
    }

    @Nullable
    public Long getTeamUserId() {
        return TeamUserId;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserNotificationId() {
        return UserNotificationId;
    }

    /**
     * Hashes exactly the fields that equals compares (in a different order), so equal
     * notifications always get equal hashes; a field added to one method must be added to the
     * other. Objects.hash boxes NotificationId and includes the Button's own hashCode, with a null
     * button counting as 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(NotificationBy, Title, label, Subtitle, Message, Icon, NotificationByPhoto, NotificationByName, TeamName, RedirectTo, UserNotificationId, UserId, NotificationId, NotificationTypeId, button);
    }

    /**
     * Setters replace the stored value directly. Changing any field that equals uses after the
     * notification is in a hash-based collection leaves it under the wrong hash, so lookups can
     * miss it.
     */
    public void setButton(@Nullable Button button) {
        this.button = button;
    }

    /**
     * Accepts null to clear the id; this does not change equality or the hash, since ChallengeId
     * is not part of either.
     */
    public void setChallengeId(@Nullable Long challengeId) {
        ChallengeId = challengeId;
    }

    public void setFeedId(@Nullable String feedId) {
        FeedId = feedId;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNotificationBy(String notificationBy) {
        NotificationBy = notificationBy;
    }

    public void setNotificationByName(String notificationByName) {
        NotificationByName = notificationByName;
    }

    public void setNotificationByPhoto(String notificationByPhoto) {
        NotificationByPhoto = notificationByPhoto;
    }

    public void setNotificationId(int notificationId) {
        NotificationId = notificationId;
    }

    public void setNotificationTypeId(String notificationTypeId) {
        NotificationTypeId = notificationTypeId;
    }

    public void setPersonGameId(@Nullable Long personGameId) {
        PersonGameId = personGameId;
    }

    public void setRedirectTo(String redirectTo) {
        RedirectTo = redirectTo;
    }

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
    }


    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public void setTeamUserId(@Nullable Long teamUserId) {
        TeamUserId = teamUserId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserNotificationId(String userNotificationId) {
        UserNotificationId = userNotificationId;
    }

    /**
     * Non-static inner class, so each Button keeps a hidden reference to the SocialNotification
     * that created it. Code outside the class needs an enclosing instance (notification.new
     * Button()) to construct one, and serializing a Button also writes that enclosing
     * notification. All of its ids are Strings, unlike the Long ids on the outer class.
     */
    public class Button implements Serializable {
        @SerializedName("Label")
        @Expose
        @Nullable
        public String label;
        @SerializedName("URL")
        @Expose
        @Nullable
        public String URL;
        @SerializedName("RedirectTo")
        @Expose
        @Nullable
        public String redirectTo;
        @SerializedName("TeamId")
        @Expose
        @Nullable
        public String TeamId;
        @SerializedName("TeamUserId")
        @Expose
        @Nullable
        public String TeamUserId;
        /**
         * Has no getter or setter in this class; it can only be reached through the public field
         * or through Gson.
         */
        @SerializedName("PersonGameId")
        @Expose
        @Nullable
        public String PersonGameId;
        @SerializedName("ChallengeId")
        @Expose
        @Nullable
        public String ChallengeId;
        @SerializedName("FeedId")
        @Expose
        @Nullable
        public String FeedId;
        @SerializedName("DynamicLink")
        @Expose
        @Nullable
        public String DynamicLink;
        /**
         * Kept as the single string received; nothing here splits or parses it.
         */
        @SerializedName("ParameterIds")
        @Expose
        @Nullable
        public String ParameterIds;
        @SerializedName("CalendarChallengeRoute")
        @Expose
        @Nullable
        public String CalendarChallengeRoute;

        /**
         * Two buttons are equal when all 11 fields match or are both null. The enclosing
         * notification is not compared, so buttons belonging to different notifications can be
         * equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Button)) return false;
            Button button = (Button) o;
            return Objects.equals(label, button.label) &&
                    Objects.equals(redirectTo, button.redirectTo) && Objects.equals(TeamId, button.TeamId) &&
                    Objects.equals(TeamUserId, button.TeamUserId) &&
                    Objects.equals(PersonGameId, button.PersonGameId) &&
                    Objects.equals(ChallengeId, button.ChallengeId) &&
                    Objects.equals(FeedId, button.FeedId) &&
                    Objects.equals(DynamicLink, button.DynamicLink) &&
                    Objects.equals(URL, button.URL) &&
                    Objects.equals(ParameterIds, button.ParameterIds) &&
                    Objects.equals(CalendarChallengeRoute, button.CalendarChallengeRoute);
        }

        @Nullable
        public String getCalendarChallengeRoute() {
            return CalendarChallengeRoute;
        }

        @Nullable
        public String getChallengeId() {
            return ChallengeId;
        }

        @Nullable
        public String getDynamicLink() {
            return DynamicLink;
        }

        @Nullable
        public String getFeedId() {
            return FeedId;
        }

        @Nullable
        public String getLabel() {
            return label;
        }

        @Nullable
        public String getParameterIds() {
            return ParameterIds;
        }

        @Nullable
        public String getRedirectTo() {
            return redirectTo;
        }

        @Nullable
        public String getTeamId() {
            return TeamId;
        }

        @Nullable
        public String getTeamUserId() {
            return TeamUserId;
        }

        @Nullable
        public String getURL() {
            return URL;
        }

        /**
         * Uses the same 11 fields as equals, so equal buttons hash alike, which
         * SocialNotification.hashCode relies on when it includes the button.
         */
        @Override
        public int hashCode() {
            return Objects.hash(label, redirectTo, TeamId, TeamUserId, PersonGameId, ChallengeId, FeedId, DynamicLink, URL, ParameterIds, CalendarChallengeRoute);
        }

        public void setCalendarChallengeRoute(@Nullable String calendarChallengeRoute) {
            CalendarChallengeRoute = calendarChallengeRoute;
        }

        public void setChallengeId(@Nullable String challengeId) {
            ChallengeId = challengeId;
        }

        public void setDynamicLink(@Nullable String dynamicLink) {
            DynamicLink = dynamicLink;
        }

        public void setFeedId(@Nullable String feedId) {
            FeedId = feedId;
        }

        public void setLabel(@Nullable String label) {
            this.label = label;
        }

        public void setParameterIds(@Nullable String parameterIds) {
            ParameterIds = parameterIds;
        }

        public void setRedirectTo(@Nullable String redirectTo) {
            this.redirectTo = redirectTo;
        }

        public void setTeamId(@Nullable String teamId) {
            TeamId = teamId;
        }

        public void setTeamUserId(@Nullable String teamUserId) {
            TeamUserId = teamUserId;
        }

        public void setURL(@Nullable String URL) {
            this.URL = URL;
        }
    }
}
