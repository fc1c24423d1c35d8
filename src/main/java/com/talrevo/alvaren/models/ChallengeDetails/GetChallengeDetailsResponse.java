/*
 * Holds a challenge-details reply whose fields Gson fills from the keys named in @SerializedName.
 * Notifications stays an untyped JSON tree, and the getters and setters only read and write the
 * public fields.
 */
package com.talrevo.alvaren.models.ChallengeDetails;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talrevo.alvaren.models.JsonText;

import java.io.Serializable;

public class GetChallengeDetailsResponse implements Serializable {

    @SerializedName("ChallengeDetails")
    @Expose
    public ChallengesDetails challengeDetails;

    @SerializedName("Label")
    @Expose
    public String label;

    @SerializedName("Notifications")
    @Expose
    public JsonElement notifications;

    public ChallengesDetails getChallengeDetails() {
        return challengeDetails;
    }

    public String getLabel() {
        return label;
    }

    public JsonElement getNotifications() {
        return notifications;
    }

    public void setChallengeDetails(ChallengesDetails challengeDetails) {
        this.challengeDetails = challengeDetails;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNotifications(JsonElement notifications) {
        this.notifications = notifications;
    }

    // JsonElement is not Serializable, so the reply is written as its JSON text.
    private Object writeReplace() {
        // A plain new Gson() does not skip fields that lack @Expose, so every non-transient field
        // goes into the text, and the class is passed along with it.
        return new JsonText(new Gson().toJson(this), getClass());
    }
}
