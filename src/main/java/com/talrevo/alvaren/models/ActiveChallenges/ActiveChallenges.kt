/*
 * Gson model pairing a label with the list of active challenges parsed under it.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActiveChallenges(

    @SerializedName("Label")
    var label: String?,

    @SerializedName("Challenges")
    var challenges: List<ActiveListChallenges>?

) : Serializable
