/*
 * Holds one leaderboard row; every field is nullable, so readers must handle null.
 */
package com.talrevo.alvaren.models.Challenges

data class LeaderBoard(
    val number: Int?,
    val image: String?,
    val name: String?,
    val stepscount: Int?,
    val steps: String?,
    val goalvalue: String?
)
