/*
 * Gson-mapped goal detail response; every field is nullable and read from the JSON key in its
 * annotation.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only game lacks a default, so Kotlin callers must supply it, while the other six fields start as
 * null.
 */
data class GoalDetailResponse(
    @SerializedName("GameDetails") var game: GameDetails?,
    @SerializedName("Card") var card: CardDetails? = null,
    @SerializedName("IsFavouriteExist") var isFavouriteExist: Int?  = null,
    @SerializedName("RedirectTo") var redirectTo: String?  = null,
    @SerializedName("SelectDevice") var selectDevice: Int?  = null,
    @SerializedName("IsDataSourceExisted") var IsDataSourceExisted: Int?  = null,
    @SerializedName("localUpdatedAt") var localUpdatedAt: String?  = null
):Serializable
