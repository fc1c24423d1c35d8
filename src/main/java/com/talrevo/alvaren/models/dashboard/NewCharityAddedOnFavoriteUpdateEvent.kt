/*
 * Wraps a single boolean flag, isAddednew, in a value type.
 */
package com.talrevo.alvaren.models.dashboard

data class NewCharityAddedOnFavoriteUpdateEvent(val isAddednew: Boolean)
