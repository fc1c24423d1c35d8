/*
 * Forwards each non-null team list to the wrapped collector and skips nulls, so downstream
 * collectors never receive null.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.UserTeamsListResponse
import kotlinx.coroutines.flow.FlowCollector

class TeamsMappingCollector(
    private val collector: FlowCollector<UserTeamsListResponse>
) : FlowCollector<UserTeamsListResponse?> {
    override suspend fun emit(value: UserTeamsListResponse?) {
        value?.let { collector.emit(it) }
    }
}
