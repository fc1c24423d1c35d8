/*
 * Maps a dashboard JSON response with welcome message strings, a Dashboard object, an Info title
 * and description, and an IsHideDonations flag. The outer fields are public, so code can read them
 * directly or through the accessors.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DashBoardResponse implements Serializable {

    @Expose
    @SerializedName("DashBoardWelcomeMessages")
    public List<String> dashBoardWelcomeMessages;
    @Expose
    @SerializedName("Dashboard")
    public Dashboard dashboard;
    @Expose
    @SerializedName("Info")
    public Info info;
    /**
     * Public int with no accessor, read as the field itself. It stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("IsHideDonations")
    public int IsHideDonations;

    public List<String> getDashBoardWelcomeMessages() {
        return dashBoardWelcomeMessages;
    }

    public Dashboard getDashboard() {
        return dashboard;
    }

    public Info getInfo() {
        return info;
    }

    public void setDashBoardWelcomeMessages(List<String> dashBoardWelcomeMessages) {
        this.dashBoardWelcomeMessages = dashBoardWelcomeMessages;
    }

    public void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public class Info implements Serializable {
        @SerializedName("Description")
        public String Description;
        @SerializedName("Title")
        public String Title;

        public String getDescription() {
            return Description;
        }

        public String getTitle() {
            return Title;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
