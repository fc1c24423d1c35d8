/*
 * Gson-mapped, Serializable entry for one day of achievement data: date and day strings, two
 * integer flags, and nested user and team progress.
 */
package com.talrevo.alvaren.models.achievementsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataAchievements(
    @SerializedName("Date")
    var date: String?,

    @SerializedName("Day")
    var day: String?,

    @SerializedName("IsPresentday")
    var ispresentday: Int?,

    @SerializedName("UserProgress")
    var userProgress: UserProgress?,

    @SerializedName("TeamProgress")
    var teamProgress: TeamProgress?,

    @SerializedName("Status")
    var status: Int?
) : Serializable
