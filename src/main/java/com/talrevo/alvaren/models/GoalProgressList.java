/*
 * Flat form of game progress. The "GameProgress" array becomes a single list of
 * DetailData.GameProgress instead of the keyed maps used in GoalProgress, and "Timestamp" is kept
 * as raw text. The list is null, not empty, when its key is missing.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.goal.DetailData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoalProgressList implements Serializable {
    @Expose
    @SerializedName("GameProgress")
    private List<DetailData.GameProgress> gameProgress = null;
    @Expose
    @SerializedName("Timestamp")
    private String timestamp;

    public List<DetailData.GameProgress> getGameProgress() {
        return gameProgress;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setGameProgress(List<DetailData.GameProgress> gameProgress) {
        this.gameProgress = gameProgress;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
