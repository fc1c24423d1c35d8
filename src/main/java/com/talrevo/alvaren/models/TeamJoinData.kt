/*
 * Models a team join response: info, list data and the membership's numeric ids.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TeamJoinData(

    @SerializedName("Info" ) var info     : Info?,
    @SerializedName("ListData" ) var listData : ListData?,
    @SerializedName("TeamUserId" ) var teamUserId : Long?,
    @SerializedName("TeamId" ) var teamId     : Long?

):Serializable
