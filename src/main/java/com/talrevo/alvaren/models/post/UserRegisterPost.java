/*
 * Registration request body. It combines the user's name, user name and verification code with
 * device, app and locale details and a list of selected company form fields. Each field is bound
 * to a fixed key through @SerializedName, and every member is a plain accessor with no checks, so
 * values are written as given. The no-argument constructor leaves every reference field null and
 * SignUpTypeId at 0.
 */
package com.talrevo.alvaren.models.post;

import com.talrevo.alvaren.models.companysettings.SelectedFormField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRegisterPost {


    @SerializedName("AppVersion")
    private String AppVersion;

    /**
     * Holds the given list itself, so entries added after setCompanySetting still appear when the
     * object is serialized.
     */
    @SerializedName("CompanySetting")
    private List<SelectedFormField> companySetting;


    @SerializedName("DeviceId")
    private String DeviceId;

    @SerializedName("DeviceRegistrationToken")
    private String DeviceRegistrationToken;

    /**
     * The field name is lower-case, but the key is "DynamicLink", the same key FbLoginPost and
     * TokenPost use.
     */
    @SerializedName("DynamicLink")
    private String dynamicLink;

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

    @SerializedName("Platform")
    private String Platform;

    /**
     * A long here, so it is always written and is 0 if never set. FbLoginPost uses int and
     * UserRegisterPostSSO uses String for the same key, so a value moves between them only by
     * conversion.
     */
    @SerializedName("SignUpTypeId")
    private long SignUpTypeId;

    @SerializedName("TimeZone")
    private String TimeZone;

    /**
     * A String, as in FbLoginPost and UserRegisterPostSSO, while the token posts hold UUID as a
     * long.
     */
    @SerializedName("UUID")
    private String UUID;

    @SerializedName("UserName")
    private String UserName;

    /**
     * The lower-case field still maps to "VerificationCode". Under default Gson settings a null
     * value leaves the key out entirely.
     */
    @SerializedName("VerificationCode")
    private String verificationCode;

    /**
     * No args constructor for use in serialization
     *
     */
    public UserRegisterPost() {
    }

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

    public String getName() {
        return Name;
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

    public long getSignUpTypeId() {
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

    public String getVerificationCode() {
        return verificationCode;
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

    public void setName(String name) {
        Name = name;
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

    public void setSignUpTypeId(long signUpTypeId) {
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

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
