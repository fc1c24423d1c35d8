/*
 * Pairs a plain message text with a GameDetails object read from the GameDetails key.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PledgedResponse implements Serializable {


    /**
     * Has no annotations, so Gson skips it when unexposed fields are excluded and otherwise
     * matches it to the key message. It is package-private, so same-package code can set it
     * directly.
     */
    String message;
    @Expose
    @SerializedName("GameDetails")
    GameDetails gameDetail;

    public GameDetails getGameDetail() {
        return gameDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setGameDetail(GameDetails gameDetail) {
        this.gameDetail = gameDetail;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
