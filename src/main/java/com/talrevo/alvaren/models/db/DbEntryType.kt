/*
 * Five keys naming the rows a DbEntry can hold, one row per key.
 */
package com.talrevo.alvaren.models.db

enum class DbEntryType {
    DASHBOARD,
    PROFILE,
    LEADERBOARD,
    ACHIEVEMENTS,
    GOALS_LAST_SYNC
}
