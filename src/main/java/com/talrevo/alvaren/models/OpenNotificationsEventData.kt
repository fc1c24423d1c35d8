/*
 * Plain event payload with non-null fields and no Gson annotations, so every value must be
 * supplied at construction.
 */
package com.talrevo.alvaren.models

data class OpenNotificationsEventData(
    val openNotification: Boolean,
    val goalName: String,
    val personGameId: String
)
