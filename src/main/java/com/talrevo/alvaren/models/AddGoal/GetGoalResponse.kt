/*
 * Root response model whose single nullable field wraps the Game object.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetGoalResponse(

    @SerializedName("Game")
    var game: Game?

):Serializable
