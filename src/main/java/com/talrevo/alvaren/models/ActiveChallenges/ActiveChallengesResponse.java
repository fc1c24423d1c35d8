/*
 * Models a JSON object with the keys ActiveChallenges, Notifications, ChallengesForYou and Label.
 * Gson fills each field from the key named in its SerializedName, and the getters and setters only
 * read or assign those fields.
 */
package com.talrevo.alvaren.models.ActiveChallenges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActiveChallengesResponse implements Serializable {

    /**
     * Fields are public as well as wrapped by accessors, so code may assign them directly; any key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("ActiveChallenges")
    @Expose
    public ActiveChallenges activeChallenges;

    /**
     * Read from the JSON key Notifications even though the Java name says
     * ActiveNotificationsDetails.
     */
    @SerializedName("Notifications")
    @Expose
    public List<ActiveNotificationsDetails> activeNotificationsDetails;

    @SerializedName("ChallengesForYou")
    @Expose
    public ChallengesForYou challengesForYou;

    @SerializedName("Label")
    @Expose
    public String label;

    public ActiveChallenges getActiveChallenges() {
        return activeChallenges;
    }

    public void setActiveChallenges(ActiveChallenges activeChallenges) {
        this.activeChallenges = activeChallenges;
    }

    public List<ActiveNotificationsDetails> getActiveNotificationsDetails() {
        return activeNotificationsDetails;
    }

    public void setActiveNotificationsDetails(List<ActiveNotificationsDetails> notificationsDetails) {
        this.activeNotificationsDetails = notificationsDetails;
    }

    public ChallengesForYou getChallengesForYou() {
        return challengesForYou;
    }

    public void setChallengesForYou(ChallengesForYou challengesForYou) {
        this.challengesForYou = challengesForYou;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
