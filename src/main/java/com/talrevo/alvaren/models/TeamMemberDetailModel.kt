/*
 * Gathers one team member's details as Gson parses them: info, user details, challenge and button
 * lists, and two Donations-typed blocks.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.ChallengeParticipants.UserDetails
import com.talrevo.alvaren.models.dashboard.Donations
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TeamMemberDetailModel (

    @SerializedName("Info") var info: Info?,
    @SerializedName("UserDetails") var userDetails: UserDetails?,
    @SerializedName("SocialData") var socialData: Donations?,
    @SerializedName("Donations") var donations: Donations?,
    @SerializedName("Challenges") var challenges: List<ChallengesTeam>?,
    @SerializedName("Buttons") var buttons: List<Buttons>?

): Serializable
