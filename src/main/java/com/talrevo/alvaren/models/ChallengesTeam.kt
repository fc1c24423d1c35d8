/*
 * Gson maps a team challenge entry's label, ids, icon, goals and buttons onto nullable fields.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization succeeds only if GoalsTeam and the nested Buttons type are Serializable
 * whenever those fields are non-null.
 */
data class ChallengesTeam (
    @SerializedName("Label")
    var label: String?,

    @SerializedName("PersonGameId")
    var personGameId: Long?,

    @SerializedName("Icon")
    var icon: String?,

    @SerializedName("GameId")
    var gameId: Int?,

    @SerializedName("Goals")
    var goals: GoalsTeam?,

    @SerializedName("Buttons")
    var buttons: com.talrevo.alvaren.models.Challenges.Buttons?
) : Serializable
