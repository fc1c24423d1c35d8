package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//Model class for the response to a log activity update
data class UpdateLogActivityResponse(

    @SerializedName("message")
    var message: String?

) : Serializable
