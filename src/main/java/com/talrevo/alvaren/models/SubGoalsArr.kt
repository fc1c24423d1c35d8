/*
 * Holds one sub-goal read by Gson from the JSON keys GoalId, Icon, Label1 to Label3, Status and
 * Progress.
 */
package com.talrevo.alvaren.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The labels stay as untyped JsonElement, so any JSON shape is accepted; a missing key leaves its
 * field null.
 */
data class SubGoalsArr(
	@SerializedName("GoalId")
	var goalId: Int?,
	@SerializedName("Icon")
	var icon: String?,
	@SerializedName("Label1")
	var label1: JsonElement?,
	@SerializedName("Label2")
	var label2: JsonElement?,
	@SerializedName("Label3")
	var label3: JsonElement?,
	@SerializedName("Status")
	var status: Int?,
	@SerializedName("Progress")
	var progress: Int?
) : Serializable
