/*
 * Holds one flag saying whether the goal is a team goal.
 */
package com.talrevo.alvaren.models.goal

data class TypeOfGoalEvent(val isTeamGoal: Boolean)
