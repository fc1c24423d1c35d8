/*
 * Handles a goal-details response for the view model. It hides the loader, parses the body's data
 * member into a GoalDetailResponse, saves it on the view model and in GoalRepository, and records
 * whether a card is on file. Failures and unsuccessful responses go back to the view model.
 */
package com.talrevo.alvaren.viewmodels

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talrevo.alvaren.dataBase.GoalRepository
import com.talrevo.alvaren.models.GoalDetailResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoalDetailsCallback(
    private val viewModel: GoalDetailsViewModel2
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.hideLoading()
        viewModel.postError(t)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        viewModel.hideLoading()
        if (response.isSuccessful) {
            // If the body or its data member is missing, Kotlin's nullable toString yields the
            // text "null" here.
            val jsonResp = response.body()?.getAsJsonObject("data").toString()
            viewModel.viewModelScope.launch {
                viewModel.goalDetails = Gson().fromJson(jsonResp, GoalDetailResponse::class.java)
                viewModel.goalDetails?.let {
                    GoalRepository.saveGoalDetail(it)
                    viewModel.startDate?.let { viewModel.cardAddedStatus.postValue(true) }
                }
                val card = viewModel.goalDetails?.card?.lastFour
                // cardAdded is true only when the parsed details carry a card lastFour. A missing
                // goal or card leaves it false.
                viewModel.cardAdded = card != null
                Log.w("DEBUG", "showAddCard: $card isCardAddedAlready ${viewModel.cardAdded}")
            }
        } else {
            viewModel.postResponse(response)
            viewModel.hideLoading()
        }
    }
}
