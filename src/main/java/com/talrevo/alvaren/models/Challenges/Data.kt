/*
 * Groups one dated day's readings, an Int present-day flag and user progress.
 */
package com.talrevo.alvaren.models.Challenges

/**
 * Systolic and Diastolic reuse the AfterMeal and BeforeMeal types.
 */
data class Data
    (
    val AfterMeal: AfterMeal,
    val BeforeMeal: BeforeMeal,
    val Date: String,
    val Day: String,
    val IsPresentday: Int,
    val Systolic: AfterMeal,
    val Diastolic: BeforeMeal,
    val UserProgress: WeightloosData
)
