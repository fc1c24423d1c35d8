/*
 * Has the same shape and JSON keys as TeamProgress, so Gson parses it the same way, with the goal
 * flag as an Int.
 */
package com.talrevo.alvaren.models.achievementsModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserProgress(
	@field:SerializedName("ProgressValue") var progressvalue: String?,
	@field:SerializedName("IsGoalAchieved") var isgoalachieved: Int?,
	@field:SerializedName("DisplayValue") var displayvalue: String?,
) : Serializable
