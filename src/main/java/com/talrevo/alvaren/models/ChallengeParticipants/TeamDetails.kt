/*
 * Holds one team's record parsed by Gson, with each property filled from the JSON key named in its
 * annotation; every property is nullable, so a key absent from the response leaves null.
 */
package com.talrevo.alvaren.models.ChallengeParticipants

import com.talrevo.alvaren.models.dashboard.Donations
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance requires any non-null Donations, Tab1 and Tab2 values to be
 * Serializable as well, otherwise it throws.
 */
data class TeamDetails(
    @SerializedName("TeamUserId")
    val teamUserId: Long?,
    @SerializedName("PersonGameId")
    val personGameId: Long?,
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
    @SerializedName("Tab1")
    val tab1: Tab1?,
    @SerializedName("Tab2")
    val tab2: Tab2?
): Serializable
