/*
 * Wraps one non-null string name, with no Gson mapping or serialization.
 */
package com.talrevo.alvaren.models.TotalWellbeingAchievements

data class DialyResultTextModel(
    val valuename : String
)
