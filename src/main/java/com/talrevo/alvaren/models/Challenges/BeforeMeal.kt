/*
 * Holds the same display and progress pair, but as strings.
 */
package com.talrevo.alvaren.models.Challenges

data class BeforeMeal(
    val DisplayValue: String,
    val ProgressValue: String
)
