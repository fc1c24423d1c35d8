/*
 * Room DAO for goal rows: observe one row by personGameId or all rows ordered by their index
 * column, upsert one or many rows, and delete every row whose personGameId is not in a given list.
 */
package com.talrevo.alvaren.dataBase.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.talrevo.alvaren.models.db.GoalDetailSource
import kotlinx.coroutines.flow.Flow

@Dao
interface GoalDao {
    @Query("SELECT * FROM RoomGoalDetails WHERE personGameId = :personGameId")
    fun observeByPersonGameId(personGameId: String): Flow<GoalDetailSource?>

    @Query("SELECT * FROM RoomGoalDetails ORDER BY `index`")
    fun observeAll(): Flow<List<GoalDetailSource?>?>

    @Upsert
    suspend fun upsert(goal: GoalDetailSource)

    @Upsert
    suspend fun upsertAll(goals: List<GoalDetailSource>)

    @Query("DELETE FROM RoomGoalDetails WHERE personGameId NOT IN (:personGameIds)")
    suspend fun deleteAllExcept(personGameIds: List<String>)
}
