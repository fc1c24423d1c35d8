/*
 * Gson maps the ProgressValue, IsGoalAchieved and DisplayValue keys onto these nullable fields,
 * and the goal flag arrives as an Int.
 */
package com.talrevo.alvaren.models.achievementsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeamProgress(
	@field:SerializedName("ProgressValue") var progressvalue: String?,
	@field:SerializedName("IsGoalAchieved") var isgoalachieved: Int?,
	@field:SerializedName("DisplayValue") var displayvalue: String?,
) : Serializable
