/*
 * Describes one setting of a goal, which Gson maps from capitalised JSON keys; Goals carries a
 * list of these.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Value, Min, Max and Interval are strings, so any numeric use must parse them first; IsHidden and
 * Selected are integers.
 */
data class Parameter(
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Value")
    var value: String?,
    @SerializedName("Min")
    var min: String?,
    @SerializedName("Max")
    var max: String?,
    @SerializedName("Interval")
    var interval: String?,
    @SerializedName("IsHidden")
    var isHidden: Int?,
    @SerializedName("Selected")
    var selected: Int?,
    @SerializedName("Metric")
    var metric: String?
): Serializable
