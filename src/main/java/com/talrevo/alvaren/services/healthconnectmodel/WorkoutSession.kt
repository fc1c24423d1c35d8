/*
 * Holds one workout record for JSON mapping with Gson, binding each property to a capitalized key
 * through @SerializedName, with an optional nested DeviceDetails object.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * keeps these defaults for keys missing from the JSON; steps alone defaults to null, which keeps
 * an absent count apart from zero.
 */
data class WorkoutSession(
    @SerializedName("Activity")
    var activity: String = "",
    @SerializedName("Distance")
    var distance: Double = 0.0,
    @SerializedName("DistanceUnit")
    var distanceUnit: String = "",
    @SerializedName("EndDate")
    var endDate: Long = 0,
    @SerializedName("Energy")
    var energy: Double = 0.0,
    @SerializedName("EnergyUnit")
    var energyUnit: String = "",
    @SerializedName("Field")
    var field: String = "",
    @SerializedName("Source")
    var source: String = "",
    @SerializedName("StartDate")
    var startDate: Long = 0,
    @SerializedName("StepsUnit")
    var stepsUnit: String = "",
    @SerializedName("Steps")
    var steps: Int? = null,
    @SerializedName("TimeZone")
    var timeZone: String = "",
    @SerializedName("Unit")
    var unit: String = "",
    @SerializedName("Value")
    var value: Double = 0.0,
    @SerializedName("WasUserEntered")
    var wasUserEntered: Int = 0,
    @SerializedName("DeviceDetails")
    var DeviceDetails: DeviceDetails? = null,
)
