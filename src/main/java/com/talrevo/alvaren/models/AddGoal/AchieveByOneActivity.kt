/*
 * Gson maps the JSON keys IsHidden and Label onto this serializable pair; IsHidden arrives as an
 * Int, not a Boolean.
 */
package com.talrevo.alvaren.models.AddGoal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AchieveByOneActivity(@SerializedName("IsHidden")
                                var IsHidden: Int,
                                @SerializedName("Label")
                                  var Label: String
):Serializable{

}
