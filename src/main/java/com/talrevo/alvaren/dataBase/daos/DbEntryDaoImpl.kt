/*
 * Implements DbEntryDao by hand on the RoomCalls helpers. insert runs one INSERT OR REPLACE inside
 * a transaction on the query executor. observe reruns its single-row select through createFlow
 * whenever the DbEntry table is invalidated. ConverterOne turns the entry type into the text of
 * the entryType column and back, both when binding and when reading.
 */
package com.talrevo.alvaren.dataBase.daos

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.talrevo.alvaren.dataBase.ConverterOne
import com.talrevo.alvaren.models.db.DbEntry
import com.talrevo.alvaren.models.db.DbEntryType
import kotlinx.coroutines.flow.Flow

/**
 * DbEntryDao as Room generates it: the DbEntry table (entryType, data, updatedAt).
 */
class DbEntryDaoImpl(private val __db: RoomDatabase) : DbEntryDao {
    private val __converterOne = ConverterOne()

    private val __insertionAdapterOfDbEntry = object : EntityInsertionAdapter<DbEntry>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `DbEntry` (`entryType`,`data`,`updatedAt`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: DbEntry) {
            // Values bind by 1-based position, in the column order written in createQuery.
            statement!!.bindString(1, __converterOne.fromDbEntryType(entity.entryType))
            statement.bindString(2, entity.data)
            statement.bindString(3, entity.updatedAt)
        }
    }

    override suspend fun insert(entry: DbEntry) = __db.execute {
        // The insert commits only if setTransactionSuccessful is reached. An exception skips that
        // call, and endTransaction then rolls the write back.
        __db.beginTransaction()
        try {
            __insertionAdapterOfDbEntry.insert(entry)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun observe(entryType: DbEntryType): Flow<DbEntry?> = __db.createFlow(arrayOf("DbEntry")) {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM DbEntry WHERE entryType = ?", 1)
        _statement.bindString(1, __converterOne.fromDbEntryType(entryType))
        val _cursor = query(__db, _statement, false, null)
        try {
            // Only the first matching row is read; no match yields null.
            if (_cursor.moveToFirst()) {
                DbEntry(
                    __converterOne.toDbEntryType(_cursor.getString(getColumnIndexOrThrow(_cursor, "entryType"))),
                    _cursor.getString(getColumnIndexOrThrow(_cursor, "data")),
                    _cursor.getString(getColumnIndexOrThrow(_cursor, "updatedAt"))
                )
            } else {
                null
            }
        } finally {
            // The cursor and the statement are released even when reading throws.
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
