/*
 * Exposes one goal's stored details as a StateFlow backed by GoalRepository and writes changed
 * game details back through it. fetchGoalDetails must run before saveGameDetails, because the flow
 * field is lateinit.
 */
package com.talrevo.alvaren.viewmodels

import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.GameDetails
import com.talrevo.alvaren.models.GoalDetailResponse
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class GoalDetailViewModel2 : ApiStateViewModel() {
    lateinit var goalDetailsResponseStateFlow: StateFlow<GoalDetailResponse?>
    var goalId: String? = null
        private set

    fun fetchGoalDetails(goalId: String?) {
        this.goalId = goalId
        // A null goalId is observed as an empty string. Eagerly starts collecting at once in
        // viewModelScope, and the value is null until the repository emits.
        goalDetailsResponseStateFlow = GoalRepository.observeGoalDetail(goalId.orEmpty())
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    suspend fun saveGameDetails(details: GameDetails) {
        // If nothing has loaded yet, nothing is saved. Otherwise the current object is changed in
        // place and then stored.
        goalDetailsResponseStateFlow.value?.let { old ->
            old.game = details
            GoalRepository.saveGoalDetail(old)
        }
    }
}
