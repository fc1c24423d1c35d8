/*
 * Uploads health data for a list of time ranges in two phases on the IO dispatcher, then logs and
 * starts the dump upload. First, TimeRangeJob2 through TimeRangeJob8 run concurrently, one
 * coroutine per job and pair. Only after all of them finish does TimeRangeJob1 run for each pair.
 */
package com.talrevo.alvaren.services

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * An empty list launches no jobs and goes straight to the log and dump upload.
 */
internal suspend fun CoroutineScope.uploadPairsCoroutine(
    pairs: List<Pair<Long, Long>>,
    worker: UploadHealthConnectWorker
) {
    // With n pairs this starts 7n coroutines at once; for example, 3 pairs start 21.
    listOf(
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob2(worker, it)(this)
            }
        },
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob3(worker, it)(this)
            }
        },
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob4(worker, it)(this)
            }
        },
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob5(worker, it)(this)
            }
        },
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob6(worker, it)(this)
            }
        },
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob7(worker, it)(this)
            }
        },
        pairs.map {
            async(Dispatchers.IO) {
                com.talrevo.alvaren.services.TimeRangeJob8(worker, it)(this)
            }
        }
    ).flatten().awaitAll() // Waits for every job of the seven groups

    // Only then runs the remaining job for each pair
    pairs.map {
        async(Dispatchers.IO) {
            com.talrevo.alvaren.services.TimeRangeJob1(worker, it)(this)
        }
    }.awaitAll()

    UploadHealthConnectWorker.logServiceHit(
        worker,
        "coroutine completed and proceed for service hit "
    )
    // Passes the current time in milliseconds, taken after both phases have finished.
    UploadHealthConnectWorker.uploadDumpFrom(worker, Calendar.getInstance().timeInMillis)

}
