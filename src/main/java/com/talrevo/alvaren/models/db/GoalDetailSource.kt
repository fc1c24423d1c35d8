package com.talrevo.alvaren.models.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talrevo.alvaren.models.CardDetails
import com.talrevo.alvaren.models.GameDetails

/**
 * One cached goal (table RoomGoalDetails): its details and card as JSON, and sortOrder, its place
 * in the goals list, stored in the column "index".
 */
@Entity(tableName = "RoomGoalDetails")
data class GoalDetailSource(
    @PrimaryKey val personGameId: String,
    @ColumnInfo val gameDetails: GameDetails?,
    @ColumnInfo val cardDetails: CardDetails?,
    @ColumnInfo val isFavouriteExist: Int?,
    @ColumnInfo val updatedAt: String,
    @ColumnInfo(name = "index") val sortOrder: Int,
)
