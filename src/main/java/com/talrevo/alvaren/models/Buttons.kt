/*
 * A nullable label and action pair from JSON; Serializable, as Activity holds one.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Buttons(
    @SerializedName("Label")
    var label: String?,
    @SerializedName("Action")
    var action: String?
) : Serializable
