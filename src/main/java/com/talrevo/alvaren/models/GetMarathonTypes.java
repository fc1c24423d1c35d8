/*
 * Response envelope for marathon types. Gson fills code, status and a data object whose
 * "MarathonTypes" array becomes a list of MarathonType entries, each an id with run distance and
 * type text. Callers reach the entries through getData().getMarathonTypes(), and either step can
 * return null when its key is missing.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMarathonTypes {
    /**
     * Primitive int, so a response without "code" reads as 0 rather than null.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The list stays null, not empty, when "MarathonTypes" is absent.
     */
    public class Data {
        @Expose
        @SerializedName("MarathonTypes")
        private List<MarathonType> marathonTypes = null;

        public List<MarathonType> getMarathonTypes() {
            return marathonTypes;
        }

        public void setMarathonTypes(List<MarathonType> marathonTypes) {
            this.marathonTypes = marathonTypes;
        }

    }
    public class MarathonType {

        @Expose
        @SerializedName("Id")
        private int id;
        /**
         * Stored as text, not a number, so any arithmetic on the distance needs parsing by the
         * caller.
         */
        @Expose
        @SerializedName("RunDistance")
        private String RunDistance;
        @Expose
        @SerializedName("Type")
        private String type;

        public int getId() {
            return id;
        }

        public String getRunDistance() {
            return RunDistance;
        }

        public String getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRunDistance(String runDistance) {
            RunDistance = runDistance;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
