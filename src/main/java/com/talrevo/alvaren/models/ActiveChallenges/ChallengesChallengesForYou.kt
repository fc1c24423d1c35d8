/*
 * Holds one challenge entry as parsed by Gson: a numeric id plus one nullable section per JSON
 * key, each section typed by its own details model. Sections missing from the JSON stay null, so
 * readers must null-check each one before use. Being Serializable, the entry can be
 * Java-serialized along with its sections, provided each nested type is Serializable too.
 */
package com.talrevo.alvaren.models.ActiveChallenges

import com.talrevo.alvaren.models.ChallengeDetails.AchievementsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.CharitiesChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.DonationChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.GalleryChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.GameChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.GoalChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.ParticipantsChallengeDetails
import com.talrevo.alvaren.models.ChallengeDetails.UserMessageChallengeDetails
import com.talrevo.alvaren.models.Challenges.Buttons
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChallengesChallengesForYou(
    @SerializedName("ChallengeId")
    var challengeId: Long?,
    @SerializedName("Goal")
    var goalChallengeDetails: GoalChallengeDetails?,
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
    var game: GameChallengeDetails?
): Serializable
