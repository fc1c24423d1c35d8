/*
 * Request body for a login that carries an access token together with device, app and locale
 * details. Each field is bound to a fixed JSON key through @SerializedName. The members are plain
 * getters and setters with no checks, so every value is serialized exactly as set. Unlike the
 * Serializable models, this class cannot pass through Java object serialization.
 */
package com.talrevo.alvaren.models.post;

import com.google.gson.annotations.SerializedName;

public class FbLoginPost {

    /**
     * Under Gson's default settings a String left null is omitted from the output, so unset fields
     * simply disappear from the JSON.
     */
    @SerializedName("AccessToken")
    private String AccessToken;

    @SerializedName("AppVersion")
    private String AppVersion;

    @SerializedName("DeviceId")
    private String DeviceId;

    @SerializedName("DeviceRegistrationToken")
    private String DeviceRegistrationToken;

    /**
     * The field name is lower-case, but the key stays "DynamicLink", as in the other post classes.
     */
    @SerializedName("DynamicLink")
    private String dynamicLink;

    @SerializedName("Location")
    private String Location;

    @SerializedName("Manufacturer")
    private String Manufacturer;

    @SerializedName("Model")
    private String Model;

    @SerializedName("OSType")
    private String OSType;

    @SerializedName("OSVersion")
    private String OSVersion;

    @SerializedName("Platform")
    private String Platform;

    /**
     * A primitive int, so it is always written and is 0 when never set. UserRegisterPost holds the
     * same key as a long and UserRegisterPostSSO as a String.
     */
    @SerializedName("SignUpTypeId")
    private int SignUpTypeId;

    @SerializedName("TimeZone")
    private String TimeZone;

    /**
     * A String here, while TokenPost and TokenPostOld hold a long under the same "UUID" key.
     */
    @SerializedName("UUID")
    private String UUID;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceRegistrationToken() {
        return DeviceRegistrationToken;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public String getLocation() {
        return Location;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public String getModel() {
        return Model;
    }

    public String getOSType() {
        return OSType;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public String getPlatform() {
        return Platform;
    }

    public int getSignUpTypeId() {
        return SignUpTypeId;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public String getUUID() {
        return UUID;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        DeviceRegistrationToken = deviceRegistrationToken;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setOSType(String OSType) {
        this.OSType = OSType;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setSignUpTypeId(int signUpTypeId) {
        SignUpTypeId = signUpTypeId;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
