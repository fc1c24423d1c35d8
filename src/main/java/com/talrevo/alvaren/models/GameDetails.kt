/*
 * Gson maps the JSON record for one game onto this class: each @SerializedName gives the
 * PascalCase JSON key, and a key missing from the JSON leaves its property null.
 */
package com.talrevo.alvaren.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also writes the nested detaildata and listData objects, so
 * their classes must also be Serializable or writing fails with NotSerializableException.
 */
data class GameDetails(
    @SerializedName("PersonGameId")
    var personGameId: String?,
    @SerializedName("TeamUserId")
    var teamUserId: Long?,
    @SerializedName("GoalId")
    var goalId: Int?,
    @SerializedName("IsTeamGoal")
    var isTeamGoal: Int?,
    @SerializedName("DetailData")
    var detaildata: DetailDataGoalDetails?,
    @SerializedName("ListData")
    var listData: ListDataTeam?,
    @SerializedName("UserDate")
    var UserDate: String?
) : Serializable {

}
