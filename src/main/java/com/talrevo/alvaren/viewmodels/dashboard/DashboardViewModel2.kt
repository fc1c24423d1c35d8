/*
 * Exposes the stored dashboard entry as LiveData. The repository flow for the DASHBOARD entry is
 * parsed into a DashBoardResponse on each change.
 */
package com.talrevo.alvaren.viewmodels.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.DashBoardResponse
import com.talrevo.alvaren.models.db.DbEntryType
import com.google.gson.Gson
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

class DashboardViewModel2 : ViewModel() {
    /**
     * A missing entry is emitted as null, not skipped. mapLatest cancels an unfinished parse once
     * a newer entry arrives.
     */
    @ExperimentalCoroutinesApi
    val dashboardData: LiveData<DashBoardResponse?> = GoalRepository
        .observeDbEntry(DbEntryType.DASHBOARD)
        .mapLatest { entry -> entry?.let { Gson().fromJson(it.data, DashBoardResponse::class.java) } }
        .asLiveData()
}
