/*
 * Pairs an Info title and description with the list under the "Sponsors" key. Gson fills both from
 * the annotated keys, and either stays null when its key is missing.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSponsors implements Serializable {


    @SerializedName("Info")
    public Info Info;
    @SerializedName("Sponsors")
    public ArrayList<Sponsor> sponsors;

    public Info getInfo() {
        return Info;
    }

    public ArrayList<Sponsor> getSponsors() {
        return sponsors;
    }

    public void setInfo(Info info) {
        Info = info;
    }

    public void setSponsors(ArrayList<Sponsor> sponsors) {
        this.sponsors = sponsors;
    }

    /**
     * Its own Info type, separate from the same-shaped ones in GetGoal and GetNotifications.
     * Values cannot be passed between them without copying field by field.
     */
    public class Info implements Serializable {

        @SerializedName("Description") public String Description;
        @SerializedName("Title") public String Title;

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
