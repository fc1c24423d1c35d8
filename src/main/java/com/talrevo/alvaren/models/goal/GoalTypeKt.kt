/*
 * Checks a nullable Int against the total well-being goal id: null gives false and 20 gives true.
 */
@file:JvmName("GoalTypeKt")

package com.talrevo.alvaren.models.goal

fun Int?.isTotalWellBeing(): Boolean = this != null && this == GoalType.TOTAL_WELL_BEING.id
