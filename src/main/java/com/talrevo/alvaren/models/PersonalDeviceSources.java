/*
 * Holds a person's list of data sources together with a title and description block, read from the
 * JSON keys Info and PersonDataSources through Gson annotations. The outer object owns one Info
 * and a list of PersonDataSources entries. Both are non-static inner classes, so each instance
 * keeps a reference to an enclosing PersonalDeviceSources, and Java serialization of an entry also
 * writes that enclosing object. Each entry has three step host and URL pairs, a protocol, a
 * callback URL and two long ids, plus many unannotated fields. Every method here only reads or
 * writes one field.
 */
package com.talrevo.alvaren.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonalDeviceSources implements Serializable {
    /*  * Info data set*/
    @Expose
    @SerializedName("Info")
    private Info info;
    /**
     * The field has the same name as the inner type PersonDataSources. In the type argument on
     * this line the name resolves to the type, and inside the accessor bodies it resolves to this
     * field. The explicit null matches the default, so a response without the key leaves it null,
     * and callers must check for null before iterating.
     */
    @Expose
    @SerializedName("PersonDataSources")
    private List<PersonDataSources> PersonDataSources = null;

    public Info getInfo() {
        return info;
    }

    public List<PersonDataSources> getPersonDataSources() {
        return PersonDataSources;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getPersonDataSources.
     */
    public void setPersonDataSources(List<PersonDataSources> personDataSources) {
        this.PersonDataSources = personDataSources;
    }

    /**
     * Title and description pair read from the Info key. It is a separate type from the Info
     * classes in ProfileDetails and SearchGoals, and values cannot be assigned between them.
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

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * One data source entry. To build one outside Gson, Java needs an enclosing instance, written
     * as outer.new PersonDataSources().
     */
    public class PersonDataSources implements Serializable {
        /**
         * Step1 to Step3 each pair a host with a URL, and Protocol is one shared String. Nothing
         * in this class joins them into a full address.
         */
        @Expose
        @SerializedName("Step1_Host")
        private String step1Host;

        @Expose
        @SerializedName("Step1_Url")
        private String step1Url;
        /**
         * Primitive long, so a missing PersonDeviceId key leaves 0, which looks the same as a 0
         * that was actually sent.
         */
        @Expose
        @SerializedName("PersonDeviceId")
        private long PersonDeviceId;
        @Expose
        @SerializedName("PersonDataSourceId")
        private long PersonDataSourceId;
        @Expose
        @SerializedName("CallBackURL")
        private String CallBackURL;
        @Expose
        @SerializedName("Step2_Host")
        private String step2Host;
        @Expose
        @SerializedName("Step2_Url")
        private String step2Url;
        @Expose
        @SerializedName("Step3_Host")
        private String step3Host;
        @Expose
        @SerializedName("Protocol")
        private String protocol;
        @Expose
        @SerializedName("Step3_Url")
        private String step3Url;


        private String ClientSecret;
        private String LastSyncAt;
        /**
         * DeviceTypeId, DataSourceId and DeviceId are int, while the two ids above are long. A
         * value above 2147483647 under one of these keys does not fit, and Gson fails the parse
         * instead of truncating it.
         */
        private int DeviceTypeId;
        private String CreatedAt;
        private String Logo;
        private String AuthorizationURL;
        private String Version;
        private int Delete;
        private String ErrorMessage;
        private String ClientID;
        /**
         * The two flags have different types. IsDeviceError is an int that defaults to 0.
         * IsTokenExpired below is a String that defaults to null, and Gson stores a JSON number or
         * boolean there as its text, so true arrives as "true".
         */
        private int IsDeviceError;
        private String Description;
        private String Name;
        private String IsTokenExpired;
        private int DataSourceId;
        private int Goals;
        private int DeviceId;
        private String DataSourceName;

        public String getStep1Host() {
            return step1Host;
        }

        public String getStep1Url() {
            return step1Url;
        }

        public long getPersonDeviceId() {
            return PersonDeviceId;
        }

        public long getPersonDataSourceId() {
            return PersonDataSourceId;
        }

        public String getCallBackURL() {
            return CallBackURL;
        }

        public String getStep2Host() {
            return step2Host;
        }

        public String getStep2Url() {
            return step2Url;
        }

        public String getStep3Host() {
            return step3Host;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getStep3Url() {
            return step3Url;
        }

        public String getClientSecret() {
            return ClientSecret;
        }

        public String getLastSyncAt() {
            return LastSyncAt;
        }

        public int getDeviceTypeId() {
            return DeviceTypeId;
        }

        public String getCreatedAt() {
            return CreatedAt;
        }

        public String getLogo() {
            return Logo;
        }

        public String getAuthorizationURL() {
            return AuthorizationURL;
        }

        public String getVersion() {
            return Version;
        }

        public int getDelete() {
            return Delete;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public String getClientID() {
            return ClientID;
        }

        public int getIsDeviceError() {
            return IsDeviceError;
        }

        public String getDescription() {
            return Description;
        }

        public String getName() {
            return Name;
        }

        public String getIsTokenExpired() {
            return IsTokenExpired;
        }

        public int getDataSourceId() {
            return DataSourceId;
        }

        public int getGoals() {
            return Goals;
        }

        public int getDeviceId() {
            return DeviceId;
        }

        public String getDataSourceName() {
            return DataSourceName;
        }

        public void setStep1Host(String step1Host) {
            this.step1Host = step1Host;
        }

        public void setStep1Url(String step1Url) {
            this.step1Url = step1Url;
        }

        public void setPersonDeviceId(long personDeviceId) {
            PersonDeviceId = personDeviceId;
        }

        public void setPersonDataSourceId(long personDataSourceId) {
            PersonDataSourceId = personDataSourceId;
        }

        public void setCallBackURL(String callBackURL) {
            CallBackURL = callBackURL;
        }

        public void setStep2Host(String step2Host) {
            this.step2Host = step2Host;
        }

        public void setStep2Url(String step2Url) {
            this.step2Url = step2Url;
        }

        public void setStep3Host(String step3Host) {
            this.step3Host = step3Host;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setStep3Url(String step3Url) {
            this.step3Url = step3Url;
        }

        public void setClientSecret(String clientSecret) {
            ClientSecret = clientSecret;
        }

        public void setLastSyncAt(String lastSyncAt) {
            LastSyncAt = lastSyncAt;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            DeviceTypeId = deviceTypeId;
        }

        public void setCreatedAt(String createdAt) {
            CreatedAt = createdAt;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public void setAuthorizationURL(String authorizationURL) {
            AuthorizationURL = authorizationURL;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public void setDelete(int delete) {
            Delete = delete;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public void setClientID(String clientID) {
            ClientID = clientID;
        }

        public void setIsDeviceError(int isDeviceError) {
            IsDeviceError = isDeviceError;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setIsTokenExpired(String isTokenExpired) {
            IsTokenExpired = isTokenExpired;
        }

        public void setDataSourceId(int dataSourceId) {
            DataSourceId = dataSourceId;
        }

        public void setGoals(int goals) {
            Goals = goals;
        }

        public void setDeviceId(int deviceId) {
            DeviceId = deviceId;
        }

        public void setDataSourceName(String dataSourceName) {
            DataSourceName = dataSourceName;
        }
    }
}
