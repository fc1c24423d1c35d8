package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Challenge details containing Details Donation data.
 *
 * Fields:
 * - Label1: [DonationSubData]
 * - Label2: [DonationSubData]
 */
data class DonationChallengeDetails(
    @SerializedName("Label1")
    var label1: DonationSubData?,
    @SerializedName("Label2")
    var label2: DonationSubData?
) : Serializable
