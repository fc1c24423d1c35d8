/*
 * Wraps the "GameProgress" key as a list of maps, each map going from a string key to a list of
 * DetailData.GameProgress entries. Gson reads the generic field type to build each level, so
 * [{"a":[{...}]}] gives one map with key "a" holding one entry.
 */
package com.talrevo.alvaren.models;

import com.talrevo.alvaren.models.goal.DetailData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class GoalProgress {

    @Expose
    @SerializedName("GameProgress")
    ArrayList<HashMap<String, ArrayList<DetailData.GameProgress>>> gameProgress;

    public ArrayList<HashMap<String, ArrayList<DetailData.GameProgress>>> getGameProgress() {
        return gameProgress;
    }

    public void setGameProgress(ArrayList<HashMap<String, ArrayList<DetailData.GameProgress>>> gameProgress) {
        this.gameProgress = gameProgress;
    }
}
