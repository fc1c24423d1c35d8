/*
 * Gson holder for the Feeds object under key "Feeds"; unlike the other reply models here, a setter
 * lets code replace it.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the feeds reply: one labelled group of feed entries.
 */
public class FeedModel {

    @SerializedName("Feeds")
    @Expose
    private Feeds feeds;

    public Feeds getFeeds() {
        return feeds;
    }

    public void setFeeds(Feeds feeds) {
        this.feeds = feeds;
    }
}
