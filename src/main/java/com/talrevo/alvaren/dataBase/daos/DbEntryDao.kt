/*
 * Room DAO over DbEntry rows. observe emits the row for one type, or null when there is none, and
 * emits again after every change to the table; insert writes a row.
 */
package com.talrevo.alvaren.dataBase.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrevo.alvaren.models.db.DbEntry
import com.talrevo.alvaren.models.db.DbEntryType
import kotlinx.coroutines.flow.Flow

@Dao
interface DbEntryDao {
    @Query("SELECT * FROM DbEntry WHERE entryType = :entryType")
    fun observe(entryType: DbEntryType): Flow<DbEntry?>

    /** Saving a type again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entry: DbEntry)
}
