/*
 * Gson decodes this payload of three labels, a list of NoGoals entries and a button typed as
 * LeaderBoardModel.Buttons; unlike its neighbours, it does not implement Serializable.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

data class NoActiveGoals(
    @SerializedName("Label1")
    var label1: String?,

    @SerializedName("Label2")
    var label2: String?,

    @SerializedName("Label3")
    var label3: String?,

    @SerializedName("Goals")
    var noGoals: List<NoGoals>?,

    @SerializedName("Button")
    var button: com.talrevo.alvaren.models.LeaderBoardModel.Buttons?,
)
