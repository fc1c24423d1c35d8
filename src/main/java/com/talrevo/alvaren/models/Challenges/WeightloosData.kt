/*
 * Without SerializedName, Gson matches JSON keys to these exact property names.
 */
package com.talrevo.alvaren.models.Challenges

data class WeightloosData(
    val DisplayValue: String,
    val ProgressValue: String,
    val Target:String
)
