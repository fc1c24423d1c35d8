/*
 * Maps a JSON object with Label, Label1, Label2 and Button keys onto read-only nullable properties
 * through Gson.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.dashboard.ButtonLabel
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property may be null, so callers must check each one before use.
 */
data class DonationCreate(
    @SerializedName("Label") val label: String?,
    @SerializedName("Label1") val label1: DonationSubLabel?,
    @SerializedName("Label2") val label2: DonationSubLabel?,
    @SerializedName("Button") val button: ButtonLabel?,
) : Serializable
