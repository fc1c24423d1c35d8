/*
 * Plain pair of two non-null strings, with no JSON name mapping.
 */
package com.talrevo.alvaren.models.StackedBarData

data class AchievementsCumulativeModel(
    val value1 :String,
    val value2 : String

)
