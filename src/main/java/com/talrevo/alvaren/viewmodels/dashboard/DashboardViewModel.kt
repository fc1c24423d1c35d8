package com.talrevo.alvaren.viewmodels.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.DashBoardResponse
import com.talrevo.alvaren.models.achievementsModel.AchievementsResponse
import com.talrevo.alvaren.models.db.DbEntryType
import com.google.gson.Gson
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DashboardViewModel() :
    ViewModel() {


    /**
     * Runs before the property initialisers below it; it only starts coroutines, which assign the
     * fields later.
     */
    init {
        loadDashboardGoalId()
        loadTeamGoalFlag()
    }

    /**
     * Re-emits whenever the stored achievements entry changes; a missing entry maps to null.
     */
    val achievements = GoalRepository.observeDbEntry(DbEntryType.ACHIEVEMENTS)
        .map {
            it?.let { dbEntry ->
                Gson().fromJson(dbEntry.data, AchievementsResponse::class.java)
            }
        }
        .asLiveData()

    var dashboardGoalId: Int? = null
    fun loadDashboardGoalId() {
        viewModelScope.launch {
            // Takes just the first emission, so it reads the stored dashboard once and does not
            // follow later updates; stays null when nothing is stored or the stored entry lacks
            // the nested fields, which is caught here, inside the coroutine.
            try {
                dashboardGoalId = GoalRepository.observeDbEntry(DbEntryType.DASHBOARD)
                    .map {
                        it?.let { dbEntry ->
                            Gson().fromJson(dbEntry.data, DashBoardResponse::class.java)
                                .dashboard.challengeDetails.tab1.goalId
                        }
                    }
                    .firstOrNull()
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    var teamGoalFlag: Int? = null
    fun loadTeamGoalFlag() {
        // The try is inside the coroutine, so an exception thrown while parsing is caught here and
        // the flag stays null.
        viewModelScope.launch {
            try {
                teamGoalFlag = GoalRepository.observeDbEntry(DbEntryType.DASHBOARD)
                    .map {
                        it?.let { dbEntry ->
                            Gson().fromJson(dbEntry.data, DashBoardResponse::class.java)
                                .dashboard.challengeDetails.tab1.goal?.IsTeam
                        }
                    }
                    .firstOrNull()
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


}
