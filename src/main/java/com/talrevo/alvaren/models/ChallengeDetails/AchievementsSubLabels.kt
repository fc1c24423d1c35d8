/*
 * Describes one achievement entry of up to five text values. The parent details model uses it both
 * as list items and as its three single labels.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills a field only when its annotated key, such as "SubLabel1", matches exactly. Otherwise
 * the field stays null.
 */
data class AchievementsSubLabels(

    @SerializedName("SubLabel1")
    var subLabel1 : String?,
    @SerializedName("SubLabel2")
    var subLabel2 : String?,
    @SerializedName("SubLabel3")
    var subLabel3 : String?,
    @SerializedName("Label1")
    var label1 : String?,
    @SerializedName("Label2")
    var label2 : String?

) : Serializable
