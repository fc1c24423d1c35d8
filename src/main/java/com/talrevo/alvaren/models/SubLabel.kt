/*
 * Maps a JSON object with keys SubLabel1 to SubLabel4 onto four strings.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any of the four may be null.
 */
data class SubLabel(
	@SerializedName("SubLabel1")
	var subLabel1: String?,
	@SerializedName("SubLabel2")
	var subLabel2: String?,
	@SerializedName("SubLabel3")
	var subLabel3: String?,
	@SerializedName("SubLabel4")
	var subLabel4: String?
) : Serializable
