/*
 * Exposes one goal's details as a StateFlow built from the goal GoalRepository observes, and
 * writes game details back into it. loadGoalDetails must run before saveGameDetails, because the
 * flow is lateinit.
 */
package com.talrevo.alvaren.viewmodels

import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class GoalDetailViewModel : ApiStateViewModel() {
    lateinit var goalDetailsResponseStateFlow: StateFlow<GoalDetailResponse?>
    var goalId: String? = null
        private set

    /**
     * Each call replaces the flow. Eager sharing starts collecting at once in viewModelScope, and
     * the value stays null until the repository emits.
     */
    fun loadGoalDetails(goalId: String?) {
        this.goalId = goalId
        goalDetailsResponseStateFlow =
            GoalRepository.observeGoalDetail(goalId ?: "")
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Eagerly,
                    initialValue = null
                )
    }

    /** A failed save ends loading. */
    fun onError() = hideLoading()

    /**
     * Nothing is saved while the current value is null. Otherwise the held response object is
     * changed in place and then saved.
     */
    suspend fun saveGameDetails(details: GameDetails?) {
        goalDetailsResponseStateFlow.value?.let {
            it.game = details
            GoalRepository.saveGoalDetail(it)
        }
    }
}
