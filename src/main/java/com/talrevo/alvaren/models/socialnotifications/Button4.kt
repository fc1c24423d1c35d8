/*
 * Holds the same four nullable button fields as Button, under the same JSON keys.
 */
package com.talrevo.alvaren.models.socialnotifications

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are in a different Kotlin order than in Button, so positional construction and componentN
 * calls differ.
 */
data class Button4(
    @SerializedName("Label")
    val label: String?,
    @SerializedName("PersonGameId")
    val personGameId: Long?,
    @SerializedName("RedirectTo")
    val redirectTo: String?,
    @SerializedName("ChallengeId")
    val challengeId: Long?
):Serializable
