package com.talrevo.alvaren.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.CardDetails
import com.talrevo.alvaren.models.FavouriteOrganizationObject
import com.talrevo.alvaren.models.UserGoalsList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GoalCardViewModel : ViewModel() {

    // Card detail
    private val cardDetails = MutableStateFlow<CardDetails?>(null)
    fun getCardDetails(): MutableStateFlow<CardDetails?> = cardDetails

    // Refresh Signal
    private var refreshSignal = MutableSharedFlow<Unit>()
    fun getRefreshSignal(): MutableSharedFlow<Unit> = refreshSignal
    /**
     * Replacing the shared flow leaves earlier collectors on the old instance, so they miss
     * signals emitted afterwards.
     */
    fun setRefreshSignal(refreshSignal: MutableSharedFlow<Unit>) {
        this.refreshSignal = refreshSignal
    }

    // Favourite Organizations
    private val favouriteOrganizations = MutableStateFlow<List<FavouriteOrganizationObject>?>(null)
    fun getFavouriteOrganizations(): MutableStateFlow<List<FavouriteOrganizationObject>?> = favouriteOrganizations

    // Part of Attach Card
    fun attachCard(card: UserGoalsList.Card?, goalId: String?) {

        // Just safety check to make sure goal id is not null
        if (goalId != null) {

            // The database update runs later in a coroutine, while the in-memory card below is set
            // at once; a null card still overwrites the stored card with empty fields.
            viewModelScope.launch {

                // Getting existing one
                val existingGoal = GoalRepository.observeGoalDetail(goalId).first()

                // If that is not null
                if (existingGoal != null) {

                    // Only update the specific field
                    existingGoal.card = CardDetails(card?.lastFour, card?.cardId)

                    // Save in the local database
                    GoalRepository.saveGoalDetail(existingGoal)
                }
            }
        }

        // A null card leaves the previous in-memory card untouched, unlike the stored goal above.
        card?.let {
            cardDetails.value = CardDetails(it.lastFour, it.cardId)
        }
    }
}
