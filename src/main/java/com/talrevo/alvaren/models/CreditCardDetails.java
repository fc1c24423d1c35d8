/*
 * Maps a JSON response made of a numeric code, a status string and a data object. Data nests a
 * CardDetails object (Brand, ExpireDate, Last4, Name) and an Info title and description. Gson
 * fills each field from the key in its @SerializedName. The classes only store values and carry no
 * logic.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other models in this package, neither this class nor its nested types implement
 * Serializable.
 */
public class CreditCardDetails {

    /**
     * Primitive int, so a response without a "code" key reads as 0.
     */
    @Expose
    @SerializedName("code")
    private int code;
    /**
     * Null when the response carries no data object, so getData() needs checking before use.
     */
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
     * Inner class, so each instance holds a reference to an enclosing CreditCardDetails. All four
     * values are Strings kept as received, including ExpireDate and Last4.
     */
    public class CardDetails {

        @Expose
        @SerializedName("Brand")
        private String brand;
        @Expose
        @SerializedName("ExpireDate")
        private String expireDate;
        @Expose
        @SerializedName("Last4")
        private String last4;
        @Expose
        @SerializedName("Name")
        private String name;

        public String getBrand() {
            return brand;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getLast4() {
            return last4;
        }

        public String getName() {
            return name;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setLast4(String last4) {
            this.last4 = last4;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Middle layer between the envelope and the card fields. Either nested object may be null when
     * its key is absent.
     */
    public class Data {

        @Expose
        @SerializedName("CardDetails")
        private CardDetails cardDetails;
        @Expose
        @SerializedName("Info")
        private Info info;

        public CardDetails getCardDetails() {
            return cardDetails;
        }

        public Info getInfo() {
            return info;
        }

        public void setCardDetails(CardDetails cardDetails) {
            this.cardDetails = cardDetails;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

    }

    /**
     * Separate type from the Info classes in CommonData and DashBoardResponse, although it maps
     * the same two keys.
     */
    public class Info {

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

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
