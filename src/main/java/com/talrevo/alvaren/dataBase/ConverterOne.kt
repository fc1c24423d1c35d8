/*
 * Maps a DbEntryType to its constant name and back; valueOf throws for a stored name that matches
 * no constant.
 */
package com.talrevo.alvaren.dataBase

import androidx.room.TypeConverter
import com.talrevo.alvaren.models.db.DbEntryType

/**
 * Stores a DbEntryType by its name.
 */
class ConverterOne {
    @TypeConverter
    fun fromDbEntryType(type: DbEntryType): String = type.name

    @TypeConverter
    fun toDbEntryType(name: String): DbEntryType = DbEntryType.valueOf(name)
}
