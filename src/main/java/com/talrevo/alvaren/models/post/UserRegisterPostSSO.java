/*
 * Registration request body for single sign-on. It carries the same device, app, locale and
 * company form fields as UserRegisterPost, plus a picture URL, a free-form SSOMetadata JSON object
 * and two tokens. It has no DynamicLink or VerificationCode key, and SignUpTypeId is a String
 * rather than a number. Each field is bound to its key through @SerializedName and is read or
 * written only through plain accessors.
 */
package com.talrevo.alvaren.models.post;

import com.talrevo.alvaren.models.companysettings.SelectedFormField;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRegisterPostSSO {

    @SerializedName("AppVersion")
    private String AppVersion;

    /**
     * Holds the given list itself, so entries added to it after setCompanySetting are still
     * present when the object is serialized.
     */
    @SerializedName("CompanySetting")
    private List<SelectedFormField> companySetting;


    @SerializedName("DeviceId")
    private String DeviceId;

    @SerializedName("DeviceRegistrationToken")
    private String DeviceRegistrationToken;

    @SerializedName("Location")
    private String Location;

    @SerializedName("Manufacturer")
    private String Manufacturer;

    @SerializedName("Model")
    private String Model;


    @SerializedName("Name")
    private String Name;

    @SerializedName("OSType")
    private String OSType;

    @SerializedName("OSVersion")
    private String OSVersion;

    /**
     * The key "pictureURL" starts with a lower-case letter, unlike the capitalized keys around it,
     * so changing its spelling changes the JSON the server receives.
     */
    @SerializedName("pictureURL")
    private String pictureURL;

    @SerializedName("Platform")
    private String Platform;

    /**
     * The Gson JsonObject is embedded as a nested object, so whatever members it holds are written
     * as they are, with no fixed schema.
     */
    @SerializedName("SSOMetadata")
    private JsonObject SSOMetadata;

    /**
     * A String, so it is written as a JSON string and omitted while null. The other post classes
     * hold this key as a number.
     */
    @SerializedName("SignUpTypeId")
    private String SignUpTypeId;

    @SerializedName("TimeZone")
    private String TimeZone;

    @SerializedName("UUID")
    private String UUID;

    @SerializedName("UserName")
    private String UserName;

    /**
     * The field SSOToken is written under the key "AccessToken". getSSOToken and setSSOToken read
     * and write that key's value.
     */
    @SerializedName("AccessToken")
    private String SSOToken;

    /**
     * The field id_token is written under the key "RefreshToken", so the value set through
     * setId_token is sent as RefreshToken.
     */
    @SerializedName("RefreshToken")
    private String id_token;

    public String getAppVersion() {
        return AppVersion;
    }

    public List<SelectedFormField> getCompanySetting() {
        return companySetting;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceRegistrationToken() {
        return DeviceRegistrationToken;
    }

    public String getId_token() {
        return id_token;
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

    public String getName() {
        return Name;
    }

    public String getOSType() {
        return OSType;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getPlatform() {
        return Platform;
    }

    public JsonObject getSSOMetadata() {
        return SSOMetadata;
    }

    public String getSSOToken() {
        return SSOToken;
    }

    public String getSignUpTypeId() {
        return SignUpTypeId;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public String getUUID() {
        return UUID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setCompanySetting(List<SelectedFormField> companySetting) {
        this.companySetting = companySetting;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceRegistrationToken(String deviceRegistrationToken) {
        DeviceRegistrationToken = deviceRegistrationToken;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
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

    public void setName(String name) {
        Name = name;
    }

    public void setOSType(String OSType) {
        this.OSType = OSType;
    }

    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public void setSSOMetadata(JsonObject SSOMetadata) {
        this.SSOMetadata = SSOMetadata;
    }

    public void setSSOToken(String SSOToken) {
        this.SSOToken = SSOToken;
    }

    public void setSignUpTypeId(String signUpTypeId) {
        SignUpTypeId = signUpTypeId;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
