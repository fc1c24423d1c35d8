/*
 * Gson fills Description and Title from the Info block, and both stay null when their keys are
 * absent. Serializable, so it passes through Java serialization with the objects that hold it.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Info block (title and description) that goal definitions, teams and lists carry.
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
}
