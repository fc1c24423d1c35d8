/*
 * Groups a named goal and its selection flag with the parameters found under the JSON key
 * Parameter, all decoded by Gson.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class parameterGoals(
    @SerializedName("Id"        ) var id        : Int?,
    @SerializedName("Name"      ) var name      : String?,
    @SerializedName("Selected"  ) var selected  : Int?,
    @SerializedName("Parameter" ) var Parameter : List<paraMeter>?,
): Serializable
