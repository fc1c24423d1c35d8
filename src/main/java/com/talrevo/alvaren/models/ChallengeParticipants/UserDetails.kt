/*
 * Holds one user's challenge record parsed by Gson, mapping each JSON key named in an annotation
 * to a nullable property, so absent keys read as null.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.talrevo.alvaren.models.dashboard.Donations
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The SocialData and Donations keys both parse into the Donations type. The Goals and GoalsData
 * lists may be null or hold null entries, so callers must check both levels.
 */
data class UserDetails(
    @SerializedName("UserId")
    val userId: Long?,
    @SerializedName("PersonGameId")
    val personGameId: Long?,
    @SerializedName("ChallengeId")
    val challengeId: Long?,
    @SerializedName("Label1")
    val label1: String?,
    @SerializedName("Photo")
    val photo: String?,
    @SerializedName("Label2")
    val label2: String?,
    @SerializedName("Label3")
    val label3: String?,
    @SerializedName("SocialData")
    val socialData: Donations?,
    @SerializedName("Goals")
    val goals: List<Goals?>?,
    @SerializedName("GoalsData")
    val goalsData: List<GoalsData?>?,
    @SerializedName("Donations")
    val donations: Donations?,
    @SerializedName("Buttons")
    val buttons: ButtonsParticipants?
): Serializable
