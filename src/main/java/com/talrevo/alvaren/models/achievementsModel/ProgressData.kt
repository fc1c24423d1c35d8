/*
 * Gson-mapped, Serializable chart payload: a y-axis label, a list of DataAchievements entries, two
 * labels, a target weight and y-axis values.
 */
package com.talrevo.alvaren.models.achievementsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressData(

    @SerializedName("Yaxis")
    var yaxis: String?,

    @SerializedName("Data")
    var data: ArrayList<DataAchievements>?,

    @SerializedName("ParameterId")
    var parameterid: Int?,

    @SerializedName("Label1")
    var label1: String?,

    @SerializedName("Label2")
    var label2: String?,

    @SerializedName("TargetWeight")
    var targetWeight: Int?,

    @SerializedName("YaxisData")
    var YaxisData: List<String?>?,

    ) : Serializable
