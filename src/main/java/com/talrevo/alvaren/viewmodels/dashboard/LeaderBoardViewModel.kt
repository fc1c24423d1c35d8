/*
 * Turns the repository's LEADERBOARD entry into LiveData of a parsed LeaderBoardResponse.
 * Observers receive a fresh value whenever the stored entry changes.
 */
package com.talrevo.alvaren.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.LeaderBoardModel.LeaderBoardResponse
import com.talrevo.alvaren.models.db.DbEntryType
import com.google.gson.Gson
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

class LeaderBoardViewModel : ViewModel() {
    /**
     * When no entry exists, observers get null. asLiveData collects the flow only while the
     * LiveData has active observers.
     */
    @ExperimentalCoroutinesApi
    val leaderBoardData: LiveData<LeaderBoardResponse?> = GoalRepository
        .observeDbEntry(DbEntryType.LEADERBOARD)
        .mapLatest { entry -> entry?.let { Gson().fromJson(it.data, LeaderBoardResponse::class.java) } }
        .asLiveData()
}
