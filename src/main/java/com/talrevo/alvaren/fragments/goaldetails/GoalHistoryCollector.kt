/*
 * Receives goal history responses for a GoalDetailsFragment and ignores nulls. A non-null response
 * is stored on the fragment. If no requests are pending, the date header may be refreshed and then
 * applyPosition(1) is called. Otherwise onDataLoaded is called.
 */
package com.talrevo.alvaren.fragments.goaldetails

import com.talrevo.alvaren.models.GoalHistoryResponse
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class GoalHistoryCollector(
    private val fragment: GoalDetailsFragment
) : FlowCollector<GoalHistoryResponse?> {

    override suspend fun emit(response: GoalHistoryResponse?) {
        if (response != null) {
            fragment.goalHistory = response
            if (fragment.pendingRequests == 0) {
                // The header changes only when readPageSize returns 36. If the first tab's goal
                // carries a noDataMessage, the fallback subtitle is shown instead of a date.
                if (fragment.readPageSize() == 36) {
                    if (fragment.goalHistory?.detailData?.tab1?.goal?.noDataMessage == null) {
                        val formatter =
                            SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                        val todayPattern = formatter.format(Calendar.getInstance().time)
                        // selectedDate must be in the same English MMM dd yyyy form to match. A
                        // match disables the right arrow and prefixes Today. Any other date
                        // enables the arrow and shows the converted string.
                        if (todayPattern == fragment.selectedDate) {
                            fragment.binding.igvRightarrow.isEnabled = false
                            fragment.binding.tvDate.text =
                                "Today, ${fragment.selectedDate}"
                        } else {
                            fragment.binding.igvRightarrow.isEnabled = true
                            fragment.binding.tvDate.text = fragment.convertDateString(
                                fragment.selectedDate ?: "",
                            )
                        }
                    } else {
                        fragment.updateSubtitle(fragment.fallbackSubtitle)
                    }
                }
                fragment.applyPosition(1)
            } else {
                fragment.onDataLoaded()
            }
        }
    }
}
