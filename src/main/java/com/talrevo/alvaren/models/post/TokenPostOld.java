/*
 * Smaller form of the token request with only DeviceId, TokenId, UUID and ValidationToken. Its
 * keys and types match the same fields in TokenPost.
 */
package com.talrevo.alvaren.models.post;

import com.google.gson.annotations.SerializedName;

public class TokenPostOld {

    @SerializedName("DeviceId")
    private String DeviceId;

    /**
     * Both longs default to 0 and are written even when never set.
     */
    @SerializedName("TokenId")
    private long TokenId;

    @SerializedName("UUID")
    private long UUID;

    @SerializedName("ValidationToken")
    private String ValidationToken;

    public String getDeviceId() {
        return DeviceId;
    }

    public long getTokenId() {
        return TokenId;
    }

    public long getUUID() {
        return UUID;
    }

    public String getValidationToken() {
        return ValidationToken;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setTokenId(long tokenId) {
        TokenId = tokenId;
    }

    public void setUUID(long UUID) {
        this.UUID = UUID;
    }

    public void setValidationToken(String validationToken) {
        ValidationToken = validationToken;
    }
}
