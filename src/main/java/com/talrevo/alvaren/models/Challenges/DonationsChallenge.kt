/*
 * Holds two optional labels mapped from the JSON keys Label1 and Label2.
 */
package com.talrevo.alvaren.models.Challenges

import com.talrevo.alvaren.models.dashboard.DonationSubLabel
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both labels use the dashboard DonationSubLabel type, not DonationChallengeSubLabel.
 */
data class DonationsChallenge(
    @SerializedName("Label1")
    val label1: DonationSubLabel?,
    @SerializedName("Label2")
    val label2: DonationSubLabel?
): Serializable
