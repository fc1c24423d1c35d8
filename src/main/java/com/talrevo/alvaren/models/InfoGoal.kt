/*
 * Carries a goal's title, description and two invitation messages, each nullable and matched by
 * Gson to the capitalised JSON key in its annotation.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfoGoal(@SerializedName("Title") var title : String? ,
                    @SerializedName("Description") var description : String?,
                    @SerializedName("InvitationMessage") var invitationMessage: String?,
                    @SerializedName("UserTeamInvitationMessage")
                    var  userTeamInvitationMessage: String?): Serializable
