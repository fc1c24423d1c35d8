/*
 * Gson model with four top-level fields and a nested Data that holds one id; the accessors only
 * read and write fields, with no validation.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Actions {

    @SerializedName("Data")
    @Expose
    private Data data;

    @SerializedName("DefaultActionInd")
    @Expose
    private boolean defaultActionInd;

    @SerializedName("Title")
    @Expose
    private String title;

    @SerializedName("Type")
    @Expose
    private String type;


    public Data getData() {
        return data;
    }

    /**
     * A missing DefaultActionInd key leaves the primitive at false, which cannot be told apart
     * from an explicit false.
     */
    public boolean getDefaultActionInd() {
        return defaultActionInd;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDefaultActionInd(boolean defaultActionInd) {
        this.defaultActionInd = defaultActionInd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Inner, not static, so each Data is tied to an enclosing Actions; personGameId maps from
     * PersonGameId or personGameId and stays 0 if absent.
     */
    public class Data {

        @SerializedName(value = "PersonGameId", alternate = {"personGameId"})
        @Expose
        private long personGameId;

        public long getPersonGameId() {
            return personGameId;
        }

        public void setPersonGameId(long personGameId) {
            this.personGameId = personGameId;
        }
    }
}
