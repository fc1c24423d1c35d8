/*
 * Holds one day's history point from JSON. ProgressValue arrives as text rather than a number, and
 * all three fields may be null.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName

data class WeightDaysHistory(@SerializedName("Day")
    val day:String?,
    @SerializedName("ProgressValue")
    val progressvalue:String?,
    @SerializedName("DisplayValue")
    val displayvalue:String?):java.io.Serializable
