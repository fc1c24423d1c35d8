/*
 * Singleton collector that discards every Unit emission it receives.
 */
package com.talrevo.alvaren.fragments.goaldetails

import kotlinx.coroutines.flow.FlowCollector

object NoOpUnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        //do nothing
    }
}
