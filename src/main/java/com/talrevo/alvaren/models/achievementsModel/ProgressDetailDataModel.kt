/*
 * Holds a progress detail that Gson reads from the JSON keys Label through Label3, with three
 * nested subData objects.
 */
package com.talrevo.alvaren.models.achievementsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressDetailDataModel(
	@field:SerializedName("Label") var label: String?,
	@field:SerializedName("Label1") var label1: subData?,
	@field:SerializedName("Label2") var label2: subData?,
	@field:SerializedName("Label3") var label3: subData?,
) : Serializable
