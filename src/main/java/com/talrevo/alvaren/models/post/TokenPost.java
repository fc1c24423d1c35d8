/*
 * Request body carrying a token id and validation token, plus device id, UUID, user name, an
 * optional dynamic link and a verification code. It holds TokenPostOld's four keys with the same
 * names and types, and adds DynamicLink, UserName and VerificationCode.
 */
package com.talrevo.alvaren.models.post;

import com.google.gson.annotations.SerializedName;

public class TokenPost {

    @SerializedName("DeviceId")
    private String DeviceId;

    @SerializedName("DynamicLink")
    private String dynamicLink;

    /**
     * TokenId and UUID are primitive longs, so they are always written and hold 0 until set. The
     * String fields, by contrast, are dropped by Gson's default settings while null.
     */
    @SerializedName("TokenId")
    private long TokenId;

    @SerializedName("UUID")
    private long UUID;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("ValidationToken")
    private String ValidationToken;

    @SerializedName("VerificationCode")
    private String verificationCode;

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    public long getTokenId() {
        return TokenId;
    }

    public long getUUID() {
        return UUID;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidationToken() {
        return ValidationToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public void setTokenId(long tokenId) {
        TokenId = tokenId;
    }

    public void setUUID(long UUID) {
        this.UUID = UUID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidationToken(String validationToken) {
        ValidationToken = validationToken;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
