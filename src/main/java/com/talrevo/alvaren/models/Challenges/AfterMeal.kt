/*
 * Pairs an integer display value with an integer progress value.
 */
package com.talrevo.alvaren.models.Challenges

data class AfterMeal(
    val DisplayValue: Int,
    val ProgressValue: Int
)
