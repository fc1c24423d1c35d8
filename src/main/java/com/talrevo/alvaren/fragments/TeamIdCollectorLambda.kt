/*
 * Handles each team id by setting it on the fragment, saving it under TeamIdPro and logging it.
 */
package com.talrevo.alvaren.fragments

import android.util.Log
import com.talrevo.alvaren.utils.PreferenceUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TeamIdCollectorLambda(private val fragment: LeaderBoardFragment) :
    FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        fragment.setTeamId(value)
        PreferenceUtils.saveLong(
            fragment.requireContext(),
            "TeamIdPro",
            value ?: 0L
        )
        Log.e("DEBUG", "cal_team_id: $value")
    }
}
