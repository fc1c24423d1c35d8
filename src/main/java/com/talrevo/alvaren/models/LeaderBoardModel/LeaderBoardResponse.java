/*
 * Wraps the LeaderBoardData that Gson reads from the top-level LeaderBoardData key. The field is
 * public, so callers can bypass the accessors, and it stays null when the key is absent.
 */
package com.talrevo.alvaren.models.LeaderBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaderBoardResponse implements Serializable{

    @SerializedName("LeaderBoardData")
    @Expose
    public LeaderBoardData leaderBoardData;

    /**
     *
     * @return
     * The leaderBoardData
     */
    public LeaderBoardData getLeaderBoardData() {
        return leaderBoardData;
    }

    /**
     *
     * @param leaderBoardData
     * The LeaderBoardData
     */
    public void setLeaderBoardData(LeaderBoardData leaderBoardData) {
        this.leaderBoardData = leaderBoardData;
    }
}
