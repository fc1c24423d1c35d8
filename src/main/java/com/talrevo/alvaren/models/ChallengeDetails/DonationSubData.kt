package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * DonationSubData
 *
 * Represents a donation-related sub-data block inside the challenge
 * details.
 *
 * This model is used within [DonationChallengeDetails], which groups
 * labels such as Label1 and Label2.
 *
 * @property icon Icon of the donation block.
 * @property sublabel1 First sub-label.
 * @property sublabel2 Second sub-label.
 * @property sublabel3 Third sub-label.
 */
data class DonationSubData(
    @SerializedName("Icon")
    var icon: String?,
    @SerializedName("SubLabel1")
    var sublabel1: String?,
    @SerializedName("SubLabel2")
    var sublabel2: String?,
    @SerializedName("SubLabel3")
    var sublabel3: String?
) : Serializable
