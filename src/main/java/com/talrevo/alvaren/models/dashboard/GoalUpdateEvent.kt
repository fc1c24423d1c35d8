/*
 * Carries one flag saying whether a goal was updated; it is not Serializable.
 */
package com.talrevo.alvaren.models.dashboard

data class GoalUpdateEvent(val isGoalUpdated: Boolean)
