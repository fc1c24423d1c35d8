/*
 * Holds one goal as Gson reads or writes it under capitalised JSON keys, along with its nested
 * list of Parameter objects.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class Goals(
    @SerializedName("Name")
    var name: String?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Selected")
    var selected: Int ?,
    @SerializedName("Parameter")
    var parameter: ArrayList<Parameter>?
): Serializable
