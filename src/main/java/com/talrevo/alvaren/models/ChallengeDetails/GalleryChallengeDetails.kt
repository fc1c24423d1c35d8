/*
 * Holds a gallery challenge's label and image strings, which Gson reads from the "Label" and
 * "Images" JSON keys.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GalleryChallengeDetails(
    @SerializedName("Label")
    var label: String?,
    @SerializedName("Images")
    var images: List<String>?,
) : Serializable
