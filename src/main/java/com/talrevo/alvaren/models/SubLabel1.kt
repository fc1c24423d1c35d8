/*
 * Has the same four keys and fields as SubLabel.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It is a separate type, so a SubLabel cannot be passed where this one is expected.
 */
data class SubLabel1(
	@SerializedName("SubLabel1")
	var subLabel1: String?,
	@SerializedName("SubLabel2")
	var subLabel2: String?,
	@SerializedName("SubLabel3")
	var subLabel3: String?,
	@SerializedName("SubLabel4")
	var subLabel4: String?
) : Serializable
