/*
 * Holds one start-goal record that Gson fills from the JSON keys named in each annotation. Being
 * Serializable lets the whole object go through Java serialization.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable, so an absent key stays null, and the date is kept as a raw, unparsed
 * string.
 */
data class StartGoal(

    @SerializedName("Display")
    var display: Int?,
    @SerializedName("Required")
    var required: Int?,
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Date")
    var date: String?
): Serializable
