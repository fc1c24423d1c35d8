/*
 * Gson fills this from the keys Icon and SubLabel1 to SubLabel3, and ProgressDetailDataModel holds
 * three instances of it.
 */
package com.talrevo.alvaren.models.achievementsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class subData(
	@field:SerializedName("Icon") var icon: String?,
	@field:SerializedName("SubLabel1") var subLabel1: String?,
	@field:SerializedName("SubLabel2") var subLabel2: String?,
	@field:SerializedName("SubLabel3") var subLabel3: String?,
) : Serializable
