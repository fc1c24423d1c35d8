package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Model class for creating a team
data class createTeam(

    @SerializedName("TeamUserId")
    var teamUserId: Long?,
    @SerializedName("TeamId")
    var teamId: Long?,
    @SerializedName("ListData")
    var listData: ListDatacreate?,
    @SerializedName("DetailData")
    var detailData: DetailsData?

) : Serializable
