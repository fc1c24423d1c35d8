/*
 * Holds one pending challenge action that Gson fills by the SerializedName keys, and it is
 * Serializable so it can be passed whole.
 */
package com.talrevo.alvaren.models.Challenges

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PendingAction(
    @SerializedName("Label")
    var label:String,
    @SerializedName("ChallengeId")
    var ChallengeId:Long,
    @SerializedName("IsJoined")
    var IsJoined:String,
    @SerializedName("PersonGameId")
    var PersonGameId:Long,
    @SerializedName("TeamId")
    var TeamId:Long,
    @SerializedName("Data")
    var data:PendingActionData,
    @SerializedName("InvitationId")
    var invitationId:Long,
):Serializable
