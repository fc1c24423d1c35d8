/*
 * Each Unit emission tells the fragment that a toggle was added, always passing true.
 */
package com.talrevo.alvaren.fragments.goaldetails

import kotlinx.coroutines.flow.FlowCollector

class FlagSetCollector(private val fragment: GoalDetailsFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment.onToggleAdded(true)
    }
}
