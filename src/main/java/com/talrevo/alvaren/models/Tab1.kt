/*
 * Holds one tab's payload as Gson reads it. Each property is bound to the JSON key named in its
 * SerializedName annotation, not to the property name. A property can therefore be renamed in
 * Kotlin, but its annotation string must still match the key the server sends. Being Serializable,
 * the object can be passed whole between components.
 */
package com.talrevo.alvaren.models

import com.talrevo.alvaren.models.AddGoal.AchieveByOneActivity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only GameMessage and achieveByOneActivity are declared non-null. Every other property is
 * nullable, so callers must handle null where a key is absent. Sponsors is typed as
 * java.util.ArrayList rather than List.
 */
data class Tab1 (
        @SerializedName("Label")
        var label: String?,

        @SerializedName("Label1")
        var label1: String?,

        @SerializedName("Label2")
        var label2: String?,

        @SerializedName("Label3")
        var label3: String?,

        @SerializedName("Label4")
        var label4: String?,

        @SerializedName("Label5")
        var label5: String?,


        @SerializedName("Goal")
        var goal: Goal1?,

        @SerializedName("GoalCoordinates")
        var goalCoordinates: List<GoalCoordinate>?,

        @SerializedName("GameSetting")
        var gameSetting: GameSetting?,

        @SerializedName("Donations")
        var donations: Donations?,

        @SerializedName("Organizations")
    var organizations: List<Organizations>?,

        @SerializedName("Sponsors")
    var sponsors: ArrayList<Sponsors>?,

        @SerializedName("Pledge")
    var pledge: Pledge?,

        @SerializedName("GameActivity")
    var gameActivity: GameActivity?,

        @SerializedName("GameMessage")
    var GameMessage: String,

        @SerializedName("AchieveByOneActivity")
        var achieveByOneActivity: AchieveByOneActivity


): Serializable
