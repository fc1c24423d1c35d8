/*
 * Gson fills these nested holders from the charity search reply: the top-level "data" object
 * becomes Data, whose Info and Organization list are reached through getters only. No setters
 * exist, so values come only from deserialization, and any key missing from the reply leaves its
 * field null.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of the charity search reply: the list's Info (its title is the search hint) and one page
 * of organizations.
 */
public class CharitiesSupported {

    /**
     * Null when the reply has no "data" key, so callers must check before reading Info or the
     * organizations.
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("Info")
        private Info info;
        @Expose
        @SerializedName("Organization")
        private ArrayList<Organization> organization;

        public Info getInfo() {
            return info;
        }

        /**
         * Returns the deserialized list itself, not a copy, so a caller that edits it changes this
         * reply's page.
         */
        public ArrayList<Organization> getOrganization() {
            return organization;
        }
    }

    /**
     * One charity. Id arrives as a number and is kept as its text, the key the favourites and the
     * goal's organizations are matched under.
     */
    public static class Organization {
        @Expose
        @SerializedName("Id")
        private String id;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Logo")
        private String logo;
        @Expose
        @SerializedName("Website")
        private String website;
        @Expose
        @SerializedName("PhoneNumber")
        private String phoneNumber;
        @Expose
        @SerializedName("Description")
        private String description;
        /**
         * Keyword holds a JSON array of strings; an absent key leaves it null rather than empty.
         */
        @Expose
        @SerializedName("Keyword")
        private List<String> keyword;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getWebsite() {
            return website;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getKeyword() {
            return keyword;
        }
    }
}
