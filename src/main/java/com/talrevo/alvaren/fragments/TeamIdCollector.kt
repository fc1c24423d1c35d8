/*
 * Stores each emitted team user id on the fragment, null included, replacing the earlier value,
 * and logs it at error level under the tag DEBUG.
 */
package com.talrevo.alvaren.fragments

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class TeamIdCollector(
    private val fragment: ActiveChallengesFragment
) : FlowCollector<Long?> {

    override suspend fun emit(value: Long?) {
        fragment.teamUserId = value
        Log.e("DEBUG", "cal_team_id: $value")
    }
}
