/*
 * Room database with two tables, DbEntry and GoalDetailSource; the two converters map field types
 * Room cannot store directly, and Room generates the DAO implementations.
 */
package com.talrevo.alvaren.dataBase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.talrevo.alvaren.dataBase.daos.DbEntryDao
import com.talrevo.alvaren.dataBase.daos.GoalDao
import com.talrevo.alvaren.models.db.DbEntry
import com.talrevo.alvaren.models.db.GoalDetailSource
import com.talrevo.alvaren.dataBase.ConverterOne
import com.talrevo.alvaren.dataBase.ConverterTwo

@TypeConverters(ConverterOne::class,ConverterTwo::class)
@Database(entities = [DbEntry::class, GoalDetailSource::class], exportSchema = true, version = 1)
abstract class AppDataBase :RoomDatabase(){
    abstract fun dbEntryDao():DbEntryDao
    abstract fun goalDao():GoalDao
}
