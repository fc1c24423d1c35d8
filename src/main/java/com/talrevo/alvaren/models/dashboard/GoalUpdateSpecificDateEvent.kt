/*
 * Holds a from-date string paired with a person-game id as one value.
 */
package com.talrevo.alvaren.models.dashboard

data class GoalUpdateSpecificDateEvent(
    val fromDate: String,
    val personGameId: Long
)
