/*
 * Holds one leaderboard challenge as parsed by Gson, with each property bound to a PascalCase JSON
 * key through @SerializedName. Every property is nullable, so a missing key yields null instead of
 * an error. Because the class is Serializable, Java serialization also walks its nested goals,
 * participants, buttons and chat settings.
 */
package com.talrevo.alvaren.models.LeaderBoard

import com.talrevo.alvaren.models.Challenges.Buttons
import com.talrevo.alvaren.models.LeaderBoardModel.ChallengeParticipants
import com.talrevo.alvaren.models.chat.ChatSettings
import com.talrevo.alvaren.models.chat.UserChatSettings
import com.talrevo.alvaren.models.dashboard.Donations
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The donations and socialData properties share the Donations type, and isTeamChallenge is a
 * String, not a Boolean. Only searchLabel, allowRewardData, challengeParticipants and
 * teamParticipants are var, so they can be reassigned after parsing. The list elements may
 * themselves be null. GoalsGoals entries are serialized as JSON text through their writeReplace.
 */
data class Challenge(
    @SerializedName("PersonGameId")
    val personGameId: Long?,
    @SerializedName("UserId")
    val userId: Long?,
    @SerializedName("Rank")
    val rank: Int?,
    @SerializedName("TeamUserId")
    val teamUserId: Long?,
    @SerializedName("Label1")
    val label1: String?,
    @SerializedName("Photo")
    val photo: String?,
    @SerializedName("NoParticipantsMessage")
    val noParticipantsMessage: String?,
    @SerializedName("Label2")
    val label2: String?,
    @SerializedName("Label3")
    val label3: String?,
    @SerializedName("TopBar")
    val topBar: List<TopBar>?,
    @SerializedName("Goals")
    val goals: List<GoalsGoals?>?,
    @SerializedName("Donations")
    val donations: Donations?,
    @SerializedName("SocialData")
    val socialData: Donations?,
    @SerializedName("Buttons")
    val buttons: Buttons?,
    @SerializedName("SearchLabel")
    var searchLabel: String?,
    @SerializedName("ChatSettings")
    val chatSettings: ChatSettings?,
    @SerializedName("UserChatSettings")
    val userChatSettings: UserChatSettings?,
    @SerializedName("ChallengeId")
    val challengeId: Long?,
    @SerializedName("GameId")
    val gameId: Int?,
    @SerializedName("AllowRewardData")
    var allowRewardData: Int?,
    @SerializedName("IsTeamChallenge")
    val isTeamChallenge: String?,
    @SerializedName("ChallengeParticipants")
    var challengeParticipants: List<ChallengeParticipants?>?,
    @SerializedName("TeamParticipants")
    var teamParticipants: List<ChallengeParticipants?>?
) : Serializable
