/*
 * Maps one activity record from JSON, each field bound to a capitalized key by @SerializedName;
 * every field is nullable. Because the class is Serializable, a non-null progress list or button
 * is serialized with it.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Activity(
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Label3")
    var label3: String?,
    @SerializedName("InputType")
    var InputType: String?,
    @SerializedName("AllowLogActivity")
    var allowLogActivity: Int?,
    @SerializedName("Progress")
    var progress: List<Progress>?,
    @SerializedName("Button")
    var button: Buttons?,
    @SerializedName("ParameterId")
    var ParameterId: Int?,
    @SerializedName("Status")
    var status: Int?
) : Serializable
