/*
 * Models the challenge-details JSON that Gson reads. Each property binds to a capitalised key
 * through @SerializedName and holds a nested section object, such as the charities list.
 */
package com.talrevo.alvaren.models.ChallengeDetails

import com.talrevo.alvaren.models.Challenges.Buttons
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are nullable because a missing JSON key leaves its section null. Java
 * serialization also needs every non-null nested section to be serializable.
 */
data class ChallengesDetails (
    @SerializedName("ChallengeId")
    var challengeid: Long? ,
    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Goal")
    var goal: GoalChallengeDetails?,
    @SerializedName("Charities")
    var charities: CharitiesChallengeDetails?,
    @SerializedName("Donations")
    var donations: DonationChallengeDetails?,
    @SerializedName("UserMessage")
    var usermessasges: UserMessageChallengeDetails?,
    @SerializedName("Participants")
    var participants: ParticipantsChallengeDetails?,
    @SerializedName("Achievements")
    var achievements: AchievementsChallengeDetails?,
    @SerializedName("Gallery")
    var gallery: GalleryChallengeDetails?,
    @SerializedName("Buttons")
    var buttons: Buttons?,
    @SerializedName("Game")
    var game: GameChallengeDetails?,


) : Serializable
