/*
 * Wraps the JSON "MarathonTypes" array; the list stays null when that key is absent.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MarathonTypesResponse(
    @SerializedName("MarathonTypes") var marathonTypes: List<MarathonTypes>?
) : Serializable
