/*
 * Holds one flag saying whether goal list data should be deleted.
 */
package com.talrevo.alvaren.models.goal

data class GoalListRemoveEvent(val isDataToBeDeleted: Boolean)
