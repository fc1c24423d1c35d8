package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Model class for a member of a team
data class TeamMembers(

    @SerializedName("Label1")
    var label1: String?,
    @SerializedName("Label2")
    var label2: String?,
    @SerializedName("Photo")
    var photo: String?,
    @SerializedName("UserId")
    var userId: Long?,
    @SerializedName("CreatedAt")
    var createdAt: String?,
    @SerializedName("IsOwner")
    var isOwner: String?,
    @SerializedName("IsAdmin")
    var isAdmin: String?,
    @SerializedName("IsMemberPublic")
    var isMemberPublic: String?
) : Serializable
