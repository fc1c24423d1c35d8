/*
 * Holds one heart reading for JSON through Gson, with each property bound by its SerializedName
 * annotation to a capitalized key.
 */
package com.talrevo.alvaren.services.healthconnectmodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; DeviceDetails
 * stays null unless set, and wasUserEntered is an Int, not a Boolean.
 */
data class HeartSession(
		@SerializedName("EndDate")
		var endDate: Long = 0L,
		@SerializedName("Source")
		var source: String = "",
		@SerializedName("StartDate")
		var startDate: Long = 0L,
		@SerializedName("TimeZone")
		var timeZone: String = "",
		@SerializedName("Value")
		var value: Int = 0,
		@SerializedName("WasUserEntered")
		var wasUserEntered: Int = 0,
		@SerializedName("DeviceDetails")
		var DeviceDetails: DeviceDetails? = null
)
