package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Model class for retrieving the user teams list
data class UserTeamsListResponse(

    @SerializedName("Teams")
    var teams: List<Teams>?

) : Serializable
