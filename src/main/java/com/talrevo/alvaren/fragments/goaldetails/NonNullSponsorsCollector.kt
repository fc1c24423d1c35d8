/*
 * Passes non-null sponsors responses to the wrapped downstream collector and skips nulls;
 * FilteredSponsorsFlow uses it to narrow the type.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.GetSponsors
import kotlinx.coroutines.flow.FlowCollector

class NonNullSponsorsCollector(
    private val downstream: FlowCollector<GetSponsors>
) : FlowCollector<GetSponsors?> {

    override suspend fun emit(value: GetSponsors?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
