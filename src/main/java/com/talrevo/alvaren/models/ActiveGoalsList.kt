/*
 * Gson fills goals from the JSON key Goals; the list is nullable.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActiveGoalsList(
        @SerializedName("Goals")
        var goals: List<GameDetails>?

) : Serializable
