/*
 * Holds one flag saying whether a goal was added.
 */
package com.talrevo.alvaren.models.goal

data class GoalReferenceEvent(val isGoalAdded: Boolean)
