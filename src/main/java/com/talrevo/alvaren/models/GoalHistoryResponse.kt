/*
 * Wraps the JSON GameProgress object as detailData, nullable and Serializable.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoalHistoryResponse(
    @SerializedName("GameProgress") var detailData: DetailDataGoalDetails?,
):Serializable
