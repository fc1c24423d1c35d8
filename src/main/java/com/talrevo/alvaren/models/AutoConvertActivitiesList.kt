/*
 * Holds one activity entry Gson parses by JSON key; it is not Serializable. Gson skips Kotlin's
 * null checks, so a missing key leaves label null or an Int field 0.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

data class AutoConvertActivitiesList(
        @SerializedName("Id")
        var Id:Int?,
        @SerializedName("Name")
        var Name:String?,
        @SerializedName("Metric")
        var Metric:String?,
        @SerializedName("Icon")
        var Icon:String?,
        @SerializedName("EquivalentSteps")
        var EquivalentSteps:String?,
        @SerializedName("IsAutoConvertEnabled")
        var isAutoConvertEnabled:Int,
        @SerializedName("IsDecimalAllowed")
        var isDecimalAllowed:Int,
        @SerializedName("Label")
        var label:String
)
