/*
 * Holds one participant's leaderboard entry as Gson reads it, each property taking the JSON key
 * named in its @SerializedName, so "UserId" fills userid. It is Serializable, so Java
 * serialization of an instance also writes the nested donation, social and stats objects, and
 * those types must be serializable too.
 */
package com.talrevo.alvaren.models.LeaderBoardModel

import com.talrevo.alvaren.models.Challenges.DonationsChallenge
import com.talrevo.alvaren.models.dashboard.Donations
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only label1, rank and donationsChallenge are var and can change after parsing. Gson sets fields
 * reflectively, so a payload without "ChallengeStats" leaves challengeStats null despite its
 * non-null type.
 */
data class ChallengeParticipants(
        @SerializedName("UserId") val userid: Long?,
        @SerializedName("Label1") var label1:Int?,
        @SerializedName("Rank") var rank:Int?,
        @SerializedName("Label2") val label2:String?,
        @SerializedName("IsHideProgress")val hideprogress:Int?,
        @SerializedName("UserPhoto")val userphoto:String?,
        @SerializedName("ProgressPercentage")val progresspercentage:String?,
        @SerializedName("MyRecord")val myrecord:Int?,
        @SerializedName("PersonGameId")val persongameid:Long?,
        @SerializedName("Label3")val label3:String?,
        @SerializedName("Label4")val label4:String?,
        @SerializedName("Label5")val label5:String?,
        @SerializedName("Label6")val label6:String?,
        @SerializedName("Donations")var donationsChallenge:DonationsChallenge?,
        @SerializedName("SocialData")val socialdata: Donations?,
        @SerializedName("SocialActivity")val socialActivity: SocialActivity?,
        @SerializedName("HasTeamAccess")val hasTeamAccess: Int?,
        @SerializedName("IsHideRank")val isHideRank: Int?,
        @SerializedName("GameId")val gameId: Int?,
        @SerializedName("Photo")val photo: String?,
        @SerializedName("ChallengeStats")val challengeStats: List<ChallengeStats>
):Serializable
