/*
 * Describes the device for Gson serialization, writing each field under the PascalCase key given
 * by its SerializedName. Only deviceId and deviceRegistrationToken lack defaults, so callers must
 * always pass them, and the token may be null.
 */
package com.talrevo.alvaren.models.device

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Defaults are read each time an instance is built, so they reflect the current device and time
 * zone. A null Build value or time zone falls back to an empty string, and OSVersion holds the SDK
 * level as text.
 */
data class DeviceDetails(
    @SerializedName("AppVersion") val appVersion: String = "362",
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("DeviceName") val deviceName: String = Build.DEVICE ?: "",
    @SerializedName("DeviceRegistrationToken") val deviceRegistrationToken: String?,
    @SerializedName("Manufacturer") val manufacturer: String = Build.MANUFACTURER ?: "",
    @SerializedName("Model") val model: String = Build.MODEL ?: "",
    @SerializedName("OSType") val oSType: String = "Android",
    @SerializedName("OSVersion") val oSVersion: String = Build.VERSION.SDK_INT.toString(),
    @SerializedName("Platform") val platform: String = "Android",
    @SerializedName("TimeZone") val timeZone: String = TimeZone.getDefault()?.id ?: ""
)
