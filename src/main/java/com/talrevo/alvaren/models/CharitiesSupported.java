package com.talrevo.alvaren.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Charities a goal can support: the screen's info text and one page of organizations.
 */
public class CharitiesSupported implements Serializable {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("Info")
        private Info info;
        @SerializedName("Organization")
        private List<Organization> organization;

        public Info getInfo() {
            return info;
        }

        public List<Organization> getOrganization() {
            return organization;
        }
    }

    public static class Info implements Serializable {
        @SerializedName("Title")
        private String title;
        @SerializedName("Description")
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class Organization implements Serializable {
        @SerializedName("Id")
        private String id;
        @SerializedName("Name")
        private String name;
        @SerializedName("Logo")
        private String logo;
        @SerializedName("Website")
        private String website;
        @SerializedName("PhoneNumber")
        private String phoneNumber;
        @SerializedName("Description")
        private String description;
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
