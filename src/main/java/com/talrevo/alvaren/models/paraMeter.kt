/*
 * Gson maps each capitalized JSON key to a nullable property of one parameter, and Serializable
 * allows Java serialization.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Max, Min and Value stay strings, so numeric use needs parsing, and keys absent from the JSON
 * leave their properties null.
 */
data class paraMeter(
    @SerializedName("Id"       ) var id       : Int?,
    @SerializedName("Max"      ) var max      : String?,
    @SerializedName("Min"      ) var min      : String?,
    @SerializedName("Name"     ) var name     : String?,
    @SerializedName("Value"    ) var value    : String?,
    @SerializedName("Interval" ) var interval : Int?,
    @SerializedName("IsHidden" ) var isHidden : Int?,
    @SerializedName("Selected" ) var selected : Int?,
    @SerializedName("Metric"   ) var metric   : String?,
): Serializable
