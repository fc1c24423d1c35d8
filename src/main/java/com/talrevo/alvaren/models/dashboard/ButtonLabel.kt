/*
 * Pairs a button's text with its redirect target, both read from JSON keys and nullable.
 */
package com.talrevo.alvaren.models.dashboard

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ButtonLabel(

    @SerializedName("Label")
    val label: String?,
    @SerializedName("RedirectTo")
    val redirectTo: String?

) : Serializable
