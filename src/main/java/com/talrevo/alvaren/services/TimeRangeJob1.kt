package com.talrevo.alvaren.services

import java.time.Instant
import kotlinx.coroutines.CoroutineScope

class TimeRangeJob1 (
    private val worker: UploadHealthConnectWorker,
    private val pair: Pair<Long, Long>
) {
    // The pair holds the range end first and the range start second.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both values are epoch milliseconds; a pair (5000, 2000) queries from 2000 ms to 5000 ms
        // after the epoch for exercise.
        val startTime = Instant.ofEpochMilli(pair.second)
        val endTime = Instant.ofEpochMilli(pair.first)
        worker.fetchExerciseFrom(startTime, endTime)
    }
}
