/*
 * Models a goals response parsed by Gson, which nests NoActiveGoals, ActiveGoalsList and
 * CardDetails objects under their JSON keys. Any missing key leaves its field null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeeGoalsResponse(
    @SerializedName("TeamUserId")
    var teamUserId: Long?,
    @SerializedName("NoActiveGoals")
    var noActiveGoals: NoActiveGoals?,
    @SerializedName("ActiveGoals")
    var activeGoals: ActiveGoalsList?,
    @SerializedName("Card")
    var card: CardDetails?,
    @SerializedName("IsFavouriteExist")
    var isFavouriteExist: Int?
) : Serializable
