package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Model class for web display info
data class WebInfo(

    @SerializedName("Title")
    var title: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("GoalDescription")
    var goalDescription: String?,
    @SerializedName("SponsorshipMessage")
    var sponsorshipMessage: String?,
    @SerializedName("IsOrganizationHidden")
    var isOrganizationHidden: String?

) : Serializable
