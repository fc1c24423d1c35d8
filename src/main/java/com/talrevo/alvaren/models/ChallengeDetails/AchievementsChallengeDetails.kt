/*
 * Maps a challenge's achievements JSON into a label, a list of sub-label entries read from "Data",
 * and three single sub-label entries, all of the same nested type.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * AchievementsSubLabels is also Serializable, so this whole tree can be serialized. A missing
 * "Data" key leaves the list null rather than empty.
 */
data class AchievementsChallengeDetails(

    @SerializedName("Label")
    var label : String?,
    @SerializedName("Data")
    var achievementsData : List<AchievementsSubLabels>?,
    @SerializedName("Label1")
    var label1 : AchievementsSubLabels?,
    @SerializedName("Label2")
    var label2 : AchievementsSubLabels?,
    @SerializedName("Label3")
    var label3 : AchievementsSubLabels?
) : Serializable
