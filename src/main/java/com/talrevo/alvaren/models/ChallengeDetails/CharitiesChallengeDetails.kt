/*
 * Holds a challenge's charities section: a label plus the "Data" list of charities, which stays
 * null when that key is absent.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CharitiesChallengeDetails (
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Data")
    var data: ArrayList<DataCharitiesChallengeDetails>?


) : Serializable
