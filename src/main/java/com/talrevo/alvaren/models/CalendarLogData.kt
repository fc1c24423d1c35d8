/*
 * Gson parses one day's goal list, date string and AllowLogActivity integer into these nullable
 * fields; missing keys stay null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CalendarLogData(

    @SerializedName("Goals")
    var goalsList: List<CalenderGoals>?,

    @SerializedName("Date")
    var date: String?,

    @SerializedName("AllowLogActivity")
    var allowLogActivity: Int?,

    ) : Serializable
