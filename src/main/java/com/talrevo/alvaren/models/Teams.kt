package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Model class for a team entry in the user teams list
data class Teams(

    @SerializedName("TeamId")
    var teamId: Long?,
    @SerializedName("TeamUserId")
    var teamUserId: Long?,
    @SerializedName("AdminUserId")
    var adminUserId: Long?,
    @SerializedName("ListData")
    var listData: ListData?

) : Serializable
