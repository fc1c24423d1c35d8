/*
 * Room entity keyed by DbEntryType, so each type holds at most one row of string data and update
 * time.
 */
package com.talrevo.alvaren.models.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbEntry(
    @PrimaryKey val entryType: DbEntryType,
    @ColumnInfo val data: String,
    @ColumnInfo val updatedAt: String
)
