/*
 * Holds the nullable Id and TypeId of the Marathon object nested inside Definition.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefMarathon(

    @SerializedName("Id")
    var id:Int?,
    @SerializedName("TypeId")
    var typeId:Int?

):Serializable
