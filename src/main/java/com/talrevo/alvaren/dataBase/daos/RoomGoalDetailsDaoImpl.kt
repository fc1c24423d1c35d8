/*
 * Implements GoalDao by hand on the RoomCalls helpers. bindValues is shared by the insert and
 * update halves of one EntityUpsertionAdapter, so both statements bind the same six columns in the
 * same order. readRow turns the current cursor row back into a GoalDetailSource through
 * ConverterTwo. Reads are flows requeried on every change to RoomGoalDetails, and writes run
 * inside a transaction on the query executor.
 */
package com.talrevo.alvaren.dataBase.daos

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import com.talrevo.alvaren.dataBase.ConverterTwo
import com.talrevo.alvaren.models.db.GoalDetailSource
import kotlinx.coroutines.flow.Flow

/**
 * GoalDao as Room generates it: the RoomGoalDetails table (personGameId, gameDetails, cardDetails,
 * isFavouriteExist, updatedAt, index).
 */
class RoomGoalDetailsDaoImpl(private val __db: RoomDatabase) : GoalDao {
    private val __converterTwo = ConverterTwo()

    /**
     * Binds positions 1 to 6 in the column order of both statements. Null JSON or flag values
     * become SQL NULL, while personGameId and updatedAt are bound as they are.
     */
    private fun bindValues(statement: SupportSQLiteStatement, entity: GoalDetailSource) {
        statement.bindString(1, entity.personGameId)
        val gameDetails = __converterTwo.fromGameDetails(entity.gameDetails)
        if (gameDetails == null) statement.bindNull(2) else statement.bindString(2, gameDetails)
        val cardDetails = __converterTwo.fromCardDetails(entity.cardDetails)
        if (cardDetails == null) statement.bindNull(3) else statement.bindString(3, cardDetails)
        val isFavouriteExist = entity.isFavouriteExist
        if (isFavouriteExist == null) statement.bindNull(4) else statement.bindLong(4, isFavouriteExist.toLong())
        statement.bindString(5, entity.updatedAt)
        // The sortOrder property is stored in the column named index, which the SQL quotes because
        // index is a keyword.
        statement.bindLong(6, entity.sortOrder.toLong())
    }

    /**
     * Room's upsert tries the insert first and runs the update only when the insert fails on a key
     * conflict.
     */
    private val __upsertionAdapterOfGoalDetailSource = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<GoalDetailSource>(__db) {
            override fun createQuery(): String =
                "INSERT INTO `RoomGoalDetails` (`personGameId`,`gameDetails`,`cardDetails`,`isFavouriteExist`,`updatedAt`,`index`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement?, entity: GoalDetailSource) = bindValues(statement!!, entity)
        },
        object : EntityDeletionOrUpdateAdapter<GoalDetailSource>(__db) {
            override fun createQuery(): String =
                "UPDATE `RoomGoalDetails` SET `personGameId` = ?,`gameDetails` = ?,`cardDetails` = ?,`isFavouriteExist` = ?,`updatedAt` = ?,`index` = ? WHERE `personGameId` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: GoalDetailSource) {
                bindValues(statement, entity)
                // The seventh placeholder is the WHERE key, so the update finds the row by its
                // personGameId.
                statement.bindString(7, entity.personGameId)
            }
        }
    )

    /**
     * Column indexes are looked up by name, so the select's column order does not matter.
     * getColumnIndexOrThrow throws if a column is missing.
     */
    private fun readRow(_cursor: Cursor): GoalDetailSource {
        val _cursorIndexOfIsFavouriteExist = getColumnIndexOrThrow(_cursor, "isFavouriteExist")
        val _cursorIndexOfGameDetails = getColumnIndexOrThrow(_cursor, "gameDetails")
        val _cursorIndexOfCardDetails = getColumnIndexOrThrow(_cursor, "cardDetails")
        // A NULL gameDetails, cardDetails or isFavouriteExist comes back as null. The JSON columns
        // go through Gson, and the flag is read as an int.
        return GoalDetailSource(
            _cursor.getString(getColumnIndexOrThrow(_cursor, "personGameId")),
            __converterTwo.toGameDetails(
                if (_cursor.isNull(_cursorIndexOfGameDetails)) null else _cursor.getString(_cursorIndexOfGameDetails)),
            __converterTwo.toCardDetails(
                if (_cursor.isNull(_cursorIndexOfCardDetails)) null else _cursor.getString(_cursorIndexOfCardDetails)),
            if (_cursor.isNull(_cursorIndexOfIsFavouriteExist)) null else _cursor.getInt(_cursorIndexOfIsFavouriteExist),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "updatedAt")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "index"))
        )
    }

    override fun observeByPersonGameId(personGameId: String): Flow<GoalDetailSource?> =
        __db.createFlow(arrayOf("RoomGoalDetails")) {
            val _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomGoalDetails WHERE personGameId = ?", 1)
            _statement.bindString(1, personGameId)
            val _cursor = query(__db, _statement, false, null)
            try {
                // At most one row is read; no match emits null.
                if (_cursor.moveToFirst()) readRow(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        }

    override fun observeAll(): Flow<List<GoalDetailSource?>?> = __db.createFlow(arrayOf("RoomGoalDetails")) {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomGoalDetails ORDER BY `index`", 0)
        val _cursor = query(__db, _statement, false, null)
        try {
            // The list is presized to the cursor's row count, and rows arrive in index order
            // because of the ORDER BY.
            val _result = ArrayList<GoalDetailSource?>(_cursor.count)
            while (_cursor.moveToNext()) _result.add(readRow(_cursor))
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override suspend fun upsert(goal: GoalDetailSource) = __db.execute {
        __db.beginTransaction()
        try {
            __upsertionAdapterOfGoalDetailSource.upsert(goal)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override suspend fun upsertAll(goals: List<GoalDetailSource>) = __db.execute {
        __db.beginTransaction()
        try {
            // All goals are upserted in one transaction, so a failure partway through rolls back
            // the rows this call already wrote.
            __upsertionAdapterOfGoalDetailSource.upsert(goals)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override suspend fun deleteAllExcept(personGameIds: List<String>) = __db.execute {
        // The IN list gets one placeholder per id, so three ids give NOT IN (?,?,?); the ids are
        // then bound from position 1.
        val _stringBuilder = newStringBuilder()
        _stringBuilder.append("DELETE FROM RoomGoalDetails WHERE personGameId NOT IN (")
        appendPlaceholders(_stringBuilder, personGameIds.size)
        _stringBuilder.append(")")
        val _stmt = __db.compileStatement(_stringBuilder.toString())
        personGameIds.forEachIndexed { index, id -> _stmt.bindString(index + 1, id) }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
