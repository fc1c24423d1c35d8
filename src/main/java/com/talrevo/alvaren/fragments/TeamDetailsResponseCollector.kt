/*
 * Connects the team details view model's response flow to AppUtils.handleApiError for the team
 * details fragment; it keeps no state of its own.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.utils.AppUtils
import com.google.gson.JsonObject

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Passes each non-null API response to the app's error handling.
 */
internal class TeamDetailsResponseCollector(private val fragment: TeamDetailsFragment) : FlowCollector<Response<JsonObject>?> {
    override suspend fun emit(value: Response<JsonObject>?) {
        // Every non-null response goes to handleApiError, successful or not; requireContext throws
        // when detached.
        value?.let { resp -> AppUtils.handleApiError(fragment.requireContext(), resp) }
    }
}
