/*
 * Caches the latest goal list from GoalRepository, collected from init while the view model lives.
 * Lookups by personGameId are answered from that cache, and three signals are fired in order.
 */
package com.talrevo.alvaren.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class GoalDetailsViewModel : ViewModel() {

    var goals: List<GoalDetailResponse?>? = null
    var loadSignal = MutableSharedFlow<Unit>()
    var refreshSignal = MutableSharedFlow<Unit>()
    var doneSignal = MutableSharedFlow<Unit>()

    fun findGoalDetail(personGameId: String?): GoalDetailResponse? {
        // Returns null until the first list arrives; a null id also matches entries whose game or
        // personGameId is null.
        return goals?.firstOrNull { it?.game?.personGameId == personGameId }
    }

    fun findGameDetails(personGameId: String?): GameDetails? {
        return goals?.firstOrNull { it?.game?.personGameId == personGameId }?.game
    }

    fun emitSignals() {
        viewModelScope.launch {
            // Each emit waits for the current collectors, so refresh and done follow load in
            // order; with no collectors a signal is dropped.
            loadSignal.emit(Unit)
            refreshSignal.emit(Unit)
            doneSignal.emit(Unit)
        }
    }

    init {
        viewModelScope.launch {
            GoalRepository.observeGoalDetails().collect { goalList ->
                goals = goalList
            }
        }
    }
}
