/*
 * Carries one marathon record that Gson maps from JSON keys such as "Id" and "Latitude".
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields are read-only and nullable; latitude, longitude and dates stay strings, so callers must
 * parse them, and Serializable lets the record be written with Java serialization.
 */
data class Marathon(
    @SerializedName("Id") val id: Int?,
    @SerializedName("TypeId") val typeId: Int?,
    @SerializedName("Title") val title: String?,
    @SerializedName("City") val city: String?,
    @SerializedName("State") val state: String?,
    @SerializedName("Type") val Type: String?,
    @SerializedName("StateShortCode") val stateShortCode: String?,
    @SerializedName("Date") val date: String?,
    @SerializedName("Latitude") val latitude: String?,
    @SerializedName("Longitude") val longitude: String?,
    @SerializedName("IsUserEntry") val IsUserEntry: Int?,
    @SerializedName("MarathonDateString") val MarathonDateString: String?
) : Serializable {

}
