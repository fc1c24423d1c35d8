/*
 * Wraps a nullable sponsors flow so collectors get only non-null values; each collect re-collects
 * the source through NonNullSponsorsCollector.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.GetSponsors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredSponsorsFlow(
    private val source: Flow<GetSponsors?>
) : Flow<GetSponsors> {

    override suspend fun collect(collector: FlowCollector<GetSponsors>) {
        source.collect(NonNullSponsorsCollector(collector))
    }
}
