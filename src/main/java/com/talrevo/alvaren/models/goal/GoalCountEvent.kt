/*
 * Holds the goal count as text, so callers parse it before doing arithmetic.
 */
package com.talrevo.alvaren.models.goal

data class GoalCountEvent(val goalCount:String)
