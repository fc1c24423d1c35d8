/*
 * Has the same Label and Button shape as DonationCreate, but with four DonationSubLabel slots,
 * Label1 through Label4, each filled by Gson from its capitalized key.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.dashboard.ButtonLabel
import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are val and nullable, so any of them may be absent.
 */
data class Donations(
    @SerializedName("Label") val label: String?,
    @SerializedName("Label1") val label1: DonationSubLabel?,
    @SerializedName("Label2") val label2: DonationSubLabel?,
    @SerializedName("Label3") val label3: DonationSubLabel?,
    @SerializedName("Label4") val label4: DonationSubLabel?,
    @SerializedName("Button") val button: ButtonLabel?,
) : Serializable
