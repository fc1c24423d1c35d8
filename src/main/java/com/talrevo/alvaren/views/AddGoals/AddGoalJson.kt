/*
 * Builds the Gson request body for saving a goal from a Definition plus form inputs. Goals and
 * their parameters are keyed by id, and reward options are copied only when present. Both are
 * wrapped in a Setting object, which sits under an outer body holding the title, the game id and
 * the optional dates.
 */
package com.talrevo.alvaren.views.AddGoals

import com.talrevo.alvaren.models.AddGoal.Definition
import com.talrevo.alvaren.models.AddGoal.Goals
import com.google.gson.JsonObject

fun Definition.toSettingJson(
    title: String?,
    goalList: List<Goals>?,
    startDateFlag: Int?,
    endDateFlag: Int?,
    startDate: String?,
    endDate: String?
): JsonObject {

    val goalsJson = JsonObject()

    // Build goals
    goals?.forEach { goal ->
        val goalId = goal.id?.toString()

        val goalItem = JsonObject()

        // Each parameter becomes an object keyed by its id. The goal's own Selected flag is
        // written inside this loop, so a goal with no parameters gets no Selected key.
        goal.parameter?.forEach { parameter ->
            val parameterId = parameter.id?.toString()
            val parameterJson = JsonObject().apply {
                addProperty("Value", parameter.value)
                addProperty("Selected", parameter.selected)
                addProperty("IsHidden", parameter.isHidden)
            }
            goalItem.add(parameterId,parameterJson)
            goalItem.addProperty("Selected",goal.selected)
        }
        goalsJson.add(goalId, goalItem)

    }

    // Reward json
    val rewardJson = JsonObject()
    reward?.rewardFrequency?.let {
        rewardJson.addProperty("RewardFrequency", it)
    }
    reward?.numberofDays?.let {
        rewardJson.addProperty("NumberofDays", it.toInt())
    }
    reward?.achieveWithOneActivity?.let {
        rewardJson.addProperty("AchieveWithOneActivity", reward?.achieveWithOneActivity)
    }

    // Build setting
    val settingJson = JsonObject().apply {
        add("Reward", rewardJson)
        addProperty("Id", this@toSettingJson.id)
        add("Goals", goalsJson)
    }

    // Build main body
    return JsonObject().apply {
        title?.let {
            addProperty("Title", it)
        }
        this@toSettingJson.id?.let {
            // GameId carries the same id as Setting.Id, but converted to an Int.
            addProperty("GameId", it.toInt())
        }
        // A date is sent only when its flag is exactly 1 and a value exists. A flag of 0 or null,
        // or a null date, omits the key.
        if (startDateFlag == 1 && startDate != null) {
            addProperty("StartDate",startDate)
        }
        if (endDateFlag == 1 && endDate != null) {
            addProperty("EndDate",endDate)
        }
        add("Setting", settingJson)
    }
}
