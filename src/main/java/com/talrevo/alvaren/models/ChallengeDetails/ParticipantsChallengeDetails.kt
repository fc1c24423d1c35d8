/*
 * Groups a participants label with a list of ParticipantsData entries, read from JSON through
 * Gson.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ParticipantsChallengeDetails (
    @SerializedName("Label") var label: String?,
    @SerializedName("Data") var data: ArrayList<ParticipantsData>?
) : Serializable
