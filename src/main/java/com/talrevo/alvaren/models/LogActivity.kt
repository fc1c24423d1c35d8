/*
 * Holds one log-activity response decoded by Gson: log entries, calendar entries, a date range,
 * numeric settings, game ids, auto-convert lists and confirmation messages. Serializable lets the
 * object and its nested lists be written by Java serialization, which works only if every nested
 * type is serializable.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson matches keys case-sensitively, so noOfDaysToDisplayInLogActivity still reads the key
 * spelled NoOfDaysToDisplayInLogactivity. Changing a key string stops that field from decoding,
 * while renaming a property does not.
 */
data class  LogActivity(
    @SerializedName("Label1") var label1: String?,
    @SerializedName("LogData") var logData: List<LogData>?,
    @SerializedName("CalendarLogData") var calendarLogData: List<CalendarLogData>?,
    @SerializedName("Label2") var label2: String?,
    @SerializedName("Note") var note: String?,
    @SerializedName("FromDate") var fromDate: String?,
    @SerializedName("ToDate") var toDate: String?,
    @SerializedName("AllowLogActivity") var allowLogActivity: Int?,
    @SerializedName("AllowFutureDateNavigation") var allowFutureDateNavigation: Int?,
    @SerializedName("NoOfDaysToDisplayInLogactivity") var noOfDaysToDisplayInLogActivity: Int?,
    @SerializedName("PersonGameId") var personGameId: Long?,
    @SerializedName("GameId") var gameId: Int?,
    @SerializedName("IsAutoConvertEnabled") var isAutoConvertEnabled: Int?,
    @SerializedName("AutoConvertActivitiesList")
    var autoConvertActivitiesList: ArrayList<AutoConvertActivitiesList>,
    @SerializedName("AutoConvertedActivities")
    var AutoConvertedActivities: ArrayList<AutoConvertedActivities>,
    @SerializedName("ConfirmationMessages")
    var confirmationMessages: ConfirmationMessages
) : Serializable
