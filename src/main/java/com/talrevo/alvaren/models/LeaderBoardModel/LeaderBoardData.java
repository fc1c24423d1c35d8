/*
 * Carries one leaderboard payload: the challenge and game ids, a label, a button and the list of
 * participants, each mapped by Gson from the JSON key in its @SerializedName. The getters and
 * setters read and write the fields directly, so a list passed in or handed out is the same
 * instance the object holds.
 */
package com.talrevo.alvaren.models.LeaderBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderBoardData implements Serializable {

    @SerializedName("Button")
    @Expose
    private Buttons button;
    /**
     * Stored as a long while gameId is an int, so the two ids are not interchangeable without a
     * cast.
     */
    @SerializedName("ChallengeId")
    @Expose
    private long challengeId;
    /**
     * Java serialization of this object also writes the button and participant objects, so it only
     * succeeds if those classes are Serializable or the values are null.
     */
    @SerializedName("ChallengeParticipants")
    @Expose
    private ArrayList<ChallengeParticipants> challengeParticipants;
    @SerializedName("GameId")
    @Expose
    private int gameId;
    @SerializedName("Label")
    @Expose
    private String label;

    /**
     * @return The button
     */
    public Buttons getButton() {
        return button;
    }

    /**
     * @return The challengeId
     */
    public long getChallengeId() {
        return challengeId;
    }

    /**
     * @return The challengeParticipants
     */
    public ArrayList<ChallengeParticipants> getChallengeParticipants() {
        return challengeParticipants;
    }

    /**
     * @return The gameId
     */
    public int getGameId() {
        return gameId;
    }

    /**
     * @return The label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param button The Button
     */
    public void setButton(Buttons button) {
        this.button = button;
    }

    /**
     * @param challengeId The ChallengeId
     */
    public void setChallengeId(long challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * @param challengeParticipants The ChallengeParticipants
     */
    public void setChallengeParticipants(ArrayList<ChallengeParticipants> challengeParticipants) {
        this.challengeParticipants = challengeParticipants;
    }

    /**
     * @param gameId The GameId
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * @param label The Label
     */
    public void setLabel(String label) {
        this.label = label;
    }
}
