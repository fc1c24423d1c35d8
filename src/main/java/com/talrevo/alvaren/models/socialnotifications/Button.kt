/*
 * Describes a notification button that Gson reads from JSON keys starting with capitals.
 */
package com.talrevo.alvaren.models.socialnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, and Serializable lets a whole button be passed as one object.
 */
data class Button(
    @SerializedName("Label")
    val label: String?,
    @SerializedName("RedirectTo")
    val redirectTo: String?,
    @SerializedName("PersonGameId")
    val personGameId: Long?,
    @SerializedName("ChallengeId")
    val challengeId: Long?
): Serializable
