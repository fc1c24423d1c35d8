/*
 * Wraps a single integer flag value, with no Gson mapping or serialization.
 */
package com.talrevo.alvaren.models.TotalWellbeingAchievements

data class DailyresultModel(
    val valueflag : Int
)
