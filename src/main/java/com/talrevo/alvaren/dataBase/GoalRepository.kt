/*
 * Keeps goals and keyed settings entries in one Room database and exposes them as flows or as
 * one-off reads taken with first(). Goal rows are keyed by personGameId and carry a sortOrder;
 * stored rows are mapped to GoalDetailResponse on the way out. Every write stamps the current
 * epoch milliseconds as a string. saveGoalDetail adds or updates one goal, while syncGoals
 * replaces the whole set and then records GOALS_LAST_SYNC.
 */
package com.talrevo.alvaren.dataBase

import androidx.room.Room
import com.talrevo.alvaren.AlvaRenApp
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import com.talrevo.alvaren.models.db.DbEntry
import com.talrevo.alvaren.models.db.DbEntryType
import com.talrevo.alvaren.models.db.GoalDetailSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object GoalRepository {
    /**
     * The database is built when the object is first accessed, so AlvaRenApp.appContext must
     * already be set by then.
     */
    private val database: AppDataBase =
        Room.databaseBuilder(
            AlvaRenApp.appContext,
            AppDataBase::class.java,
            "database-alvaren-room"
        ).build()

    suspend fun clearDatabase() = withContext(Dispatchers.IO) {
        database.clearAllTables()
    }

    fun observeDbEntry(dbEntryType: DbEntryType): Flow<DbEntry?> =
        database.dbEntryDao().observe(dbEntryType)

    fun observeGoalDetail(personGameID: String): Flow<GoalDetailResponse?> =
        database.goalDao().observeByPersonGameId(personGameID).map { source ->
            source?.let { GoalDetailResponseMapper.toGoalDetailResponse(it) }
        }

    fun observeGoalDetails(): Flow<List<GoalDetailResponse?>?> =
        database.goalDao().observeAll().map { sources ->
            sources?.map { it?.let { GoalDetailResponseMapper.toGoalDetailResponse(it) } }
        }

    /**
     * Reads the first emission of the full goal list; a null list counts as 0.
     */
    suspend fun countGoals(): Int {
        return database.goalDao().observeAll().first()?.size ?: 0
    }

    suspend fun getGoalsLastSync(): DbEntry? =
        database.dbEntryDao().observe(DbEntryType.GOALS_LAST_SYNC).first()

    suspend fun saveDbEntry(value: String, dbEntryType: DbEntryType) {
        database.dbEntryDao().insert(
            DbEntry(
                entryType = dbEntryType,
                data = value,
                updatedAt = System.currentTimeMillis().toString()
            )
        )
    }

    /**
     * For example, with three goals stored, a new goal gets sortOrder 3, while an existing goal
     * keeps the sortOrder it already has.
     */
    suspend fun saveGoalDetail(response: GoalDetailResponse) {
        // A missing game or id stores the goal under an empty key.
        val personGameId = response.game?.personGameId.orEmpty()
        database.goalDao().upsert(
            GoalDetailSource(
                personGameId = personGameId,
                gameDetails = response.game,
                cardDetails = response.card,
                isFavouriteExist = response.isFavouriteExist,
                updatedAt = System.currentTimeMillis().toString(),
                // Keep the stored position of an existing goal, otherwise append it after the current ones
                sortOrder = database.goalDao().observeByPersonGameId(personGameId).first()?.sortOrder
                    ?: countGoals(),
            )
        )
    }

    /**
     * Takes sortOrder from list position, so [A, B] stores A at 0 and B at 1. Rows whose key is
     * not in the list are deleted after the upsert.
     */
    suspend fun syncGoals(goals: List<GameDetails>) {
        // One timestamp is shared by every row and by the sync entry, so they all match.
        val syncTimestamp = System.currentTimeMillis()
        database.goalDao().upsertAll(
            goals.mapIndexed { index, goal ->
                // Keep the card details and favourite flag already stored for this goal
                val stored = database.goalDao().observeByPersonGameId(goal.personGameId.orEmpty()).first()
                GoalDetailSource(
                    personGameId = goal.personGameId.orEmpty(),
                    gameDetails = goal,
                    cardDetails = stored?.cardDetails,
                    isFavouriteExist = stored?.isFavouriteExist,
                    updatedAt = syncTimestamp.toString(),
                    sortOrder = index,
                )
            }
        )
        // The kept keys are the ones the rows were stored under (orEmpty() above).
        database.goalDao().deleteAllExcept(goals.map { it.personGameId.orEmpty() })

        // The sync time is written to data, which getGoalsLastSync then returns.
        database.dbEntryDao().insert(
            DbEntry(
                entryType = DbEntryType.GOALS_LAST_SYNC,
                data = syncTimestamp.toString(),
                updatedAt = syncTimestamp.toString(),
            )
        )
    }
}
