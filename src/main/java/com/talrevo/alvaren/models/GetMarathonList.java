/*
 * Gson maps the marathon reply onto code, status and data, where Data wraps the list of Marathon
 * entries and each Marathon lists its Type distances. Every class implements Serializable and its
 * fields are Strings, Integers, ints or Lists of these classes, so a whole reply or a single race
 * can go through Java serialization. All values are read-only through getters and stay null, or 0
 * for code, when their keys are missing.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of the marathon list and marathon details calls: data.Marathon holds the races.
 */
public class GetMarathonList implements Serializable {
    /**
     * Primitive int, so a reply without "code" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("code")
    private int code;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("status")
    private String status;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Must stay Serializable along with Marathon and Type, or serializing the envelope throws
     * NotSerializableException.
     */
    public static class Data implements Serializable {
        @Expose
        @SerializedName("Marathon")
        private List<Marathon> marathon;

        public List<Marathon> getMarathon() {
            return marathon;
        }
    }

    public static class Marathon implements Serializable {
        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("Title")
        private String title;
        @Expose
        @SerializedName("City")
        private String city;
        @Expose
        @SerializedName("State")
        private String state;
        /**
         * Date and MarathonDateString are both kept as the raw text received; nothing here parses
         * them.
         */
        @Expose
        @SerializedName("Date")
        private String date;
        @Expose
        @SerializedName("MarathonDateString")
        private String marathonDateString;
        /**
         * Coordinates arrive as text; callers must parse them and handle null or non-numeric
         * values.
         */
        @Expose
        @SerializedName("Latitude")
        private String latitude;
        @Expose
        @SerializedName("Longitude")
        private String longitude;
        @Expose
        @SerializedName("Type")
        private List<Type> type;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getDate() {
            return date;
        }

        public String getMarathonDateString() {
            return marathonDateString;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<Type> getType() {
            return type;
        }
    }

    /**
     * One distance a race offers, e.g. a full or half marathon.
     */
    public static class Type implements Serializable {
        /**
         * Boxed Integer, so a distance without an Id stays null.
         */
        @Expose
        @SerializedName("Id")
        private Integer id;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("RunDistance")
        private String runDistance;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRunDistance() {
            return runDistance;
        }
    }
}
