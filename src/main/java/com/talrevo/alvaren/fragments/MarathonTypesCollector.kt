/*
 * Applies goal type 4 to the add-goal fragment whenever a non-null marathon types response is
 * emitted, without reading the response's contents.
 */
package com.talrevo.alvaren.fragments

import com.talrevo.alvaren.models.MarathonTypesResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MarathonTypesCollector(
    private val fragment: AddNewGoalFragment
) : FlowCollector<MarathonTypesResponse?> {

    override suspend fun emit(response: MarathonTypesResponse?) {
        if (response != null) {
            println("this is called test for defination viewVisibility called line no 532")
            fragment.applyGoalType(4)
        }
    }

}
